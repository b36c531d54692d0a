/*
 * Fetches a page of the user order list through HttpUtils.tocApi and turns every thrown failure
 * into an error result rather than letting it propagate. Failures are matched by type, and the
 * first matching branch wins.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult

import com.google.gson.JsonParseException
import com.zalvalio.cheers.entity.ScWineOrderUserlistEntity
import com.zalvalio.cheers.http.HttpUtils

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import retrofit2.HttpException

/**
 * Any failure of the request is turned into a ResponseResult with code -1.
 */
suspend fun scWineOrderUserlistApiCall(
    pageNum:Int,
    pageSize: Int,
    userName: String,
    orderCode: String
): ResponseResult<ScWineOrderUserlistEntity.DataDTO> {
    return kotlin.runCatching {
        HttpUtils.tocApi.scWineOrderUserlist(pageNum,pageSize,userName,orderCode)
    }.getOrElse { exception ->
        when(exception){
            is HttpException ->{
                // Only four statuses get their own text. Any other status, such as 403, gives the
                // generic text followed by 403.
                when(exception.code()){
                    401 -> ResponseResult(-1,"未授权访问")
                    404 -> ResponseResult(-1,"资源不存在")
                    414 -> ResponseResult(-1,"请求数据过大，请简化查询条件")
                    500 -> ResponseResult(-1,"服务器内部错误")
                    else -> ResponseResult(-1,"网络错误: ${exception.code()}")
                }
            }
            is UnknownHostException, is ConnectException ->{
                ResponseResult(-1,"网络异常")
            }
            is SocketException ->{
                // ConnectException is a SocketException, so the earlier branch catches it first.
                // Only other socket errors arrive here.
                ResponseResult(-1,"服务异常")
            }
            is SocketTimeoutException ->{
                ResponseResult(-1,"响应超时")
            }
            is JsonParseException ->{
                ResponseResult(-1,"数据解析错误")
            }
            else ->{
                // Uses the exception's own message, or a fixed text when that message is null.
                ResponseResult(-1,exception.message ?: "未知错误")
            }
        }
    }
}
