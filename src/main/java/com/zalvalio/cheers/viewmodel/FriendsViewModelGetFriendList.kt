/*
 * Fetches one page of friends filtered by userName from HttpUtils.tocApi.getFriendList. Any thrown
 * error becomes a ResponseResult with code -1 and a fixed message, so callers check the code
 * instead of catching.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.google.gson.JsonParseException
import com.zalvalio.cheers.entity.UserEntity
import com.zalvalio.cheers.http.HttpUtils
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

suspend fun getFriendListCall(pageNum:Int,
                              pageSize:Int,
                              userName:String): ResponseResult<UserEntity.DataDTO> {
    return try {
        // 正常响应处理
        HttpUtils.tocApi.getFriendList(pageNum,pageSize,userName)
    } catch (e: Throwable) {
        // 异常统一处理
        when (e) {
            is CancellationException -> throw e
            is HttpException -> {
                // 网络错误
                when (e.code()) {
                    401 -> ResponseResult(-1, "未授权访问")
                    404 -> ResponseResult(-1, "资源不存在")
                    500 -> ResponseResult(-1, "服务器内部错误")
                    414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                    else -> ResponseResult(-1, "网络错误: ${e.code()}")
                }
            }
            is UnknownHostException, is ConnectException -> {
                ResponseResult(-1, "网络异常")
            }
            is SocketException -> {
                ResponseResult(-1, "服务异常")
            }
            is SocketTimeoutException -> {
                ResponseResult(-1, "响应超时")
            }
            is JsonParseException -> {
                ResponseResult(-1, "数据解析错误")
            }
            else -> {
                // Any error not matched above returns its own message, or a fixed fallback when
                // that message is null.
                ResponseResult(-1, e.message?:"未知错误")
            }
        }
    }
}
