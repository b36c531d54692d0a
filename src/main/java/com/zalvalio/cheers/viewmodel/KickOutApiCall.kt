/*
 * Sends a PublishAudioBody to the kick-out endpoint and, like the other calls here, maps every
 * thrown error to a ResponseResult whose code is -1 and whose message names the cause.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.google.gson.JsonParseException
import com.zalvalio.cheers.entity.PublishAudioBody
import com.zalvalio.cheers.http.HttpUtils
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

/**
 * The body is passed through as given, with no field checked before sending.
 */
internal suspend fun kickOutApiCall(
    bodyEntity: PublishAudioBody
): ResponseResult<Any> {
    return try {
        HttpUtils.tocApi.kickOut(bodyEntity)
    } catch (throwable: Throwable) {
        // Every failure branch uses the same code -1, so a caller can tell a timeout from a parse
        // error only by the message text.
        when (throwable) {
            is CancellationException -> throw throwable
            is HttpException -> {
                when (throwable.code()) {
                    401 -> ResponseResult(-1, "未授权访问")
                    404 -> ResponseResult(-1, "资源不存在")
                    414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                    500 -> ResponseResult(-1, "服务器内部错误")
                    else -> ResponseResult(-1, "网络错误: ${throwable.code()}")
                }
            }
            is UnknownHostException -> ResponseResult(-1, "网络异常")
            is ConnectException -> ResponseResult(-1, "网络异常")
            is SocketException -> ResponseResult(-1, "服务异常")
            is SocketTimeoutException -> ResponseResult(-1, "响应超时")
            is JsonParseException -> ResponseResult(-1, "数据解析错误")
            else -> ResponseResult(-1, throwable.message ?: "未知错误")
        }
    }
}
