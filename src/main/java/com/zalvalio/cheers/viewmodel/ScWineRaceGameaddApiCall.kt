/*
 * Submits a ScWineRaceGameaddBody to HttpUtils.tocApi to add a race game and returns the service
 * result. Any exception raised by the request becomes an error result instead of propagating. The
 * when expression tests types in order and stops at the first match.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult

import com.google.gson.JsonParseException
import com.zalvalio.cheers.entity.ScWineRaceGameaddBody
import com.zalvalio.cheers.entity.ScWineRaceGameaddEntity
import com.zalvalio.cheers.http.HttpUtils

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import retrofit2.HttpException

/**
 * Any failure of the request is turned into a ResponseResult with code -1.
 */
suspend fun scWineRaceGameaddApiCall(
    body: ScWineRaceGameaddBody
): ResponseResult<ScWineRaceGameaddEntity.DataDTO> {
    return kotlin.runCatching {
        // The body is sent as given, and nothing here validates it before the request.
        HttpUtils.tocApi.scWineRaceGameadd(body)
    }.getOrElse { exception ->
        when(exception){
            is HttpException ->{
                when(exception.code()){
                    401 -> ResponseResult(-1,"未授权访问")
                    404 -> ResponseResult(-1,"资源不存在")
                    414 -> ResponseResult(-1,"请求数据过大，请简化查询条件")
                    500 -> ResponseResult(-1,"服务器内部错误")
                    else -> ResponseResult(-1,"网络错误: ${exception.code()}")
                }
            }
            is UnknownHostException, is ConnectException ->{
                // Host lookup and connection failures share one message. ConnectException must be
                // tested here, ahead of the SocketException branch that is its supertype.
                ResponseResult(-1,"网络异常")
            }
            is SocketException ->{
                ResponseResult(-1,"服务异常")
            }
            is SocketTimeoutException ->{
                ResponseResult(-1,"响应超时")
            }
            is JsonParseException ->{
                // Covers Gson failures to parse the response into the expected result type.
                ResponseResult(-1,"数据解析错误")
            }
            else ->{
                ResponseResult(-1,exception.message ?: "未知错误")
            }
        }
    }
}
