/*
 * Submits a PublishAudioAllBody through HttpUtils.tocApi.publishAudioAll as a suspend call. It
 * returns the server's ResponseResult on success, or a locally built result with code -1 when the
 * call throws. Callers therefore tell local failures from server replies only by the code and
 * message.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.google.gson.JsonParseException
import com.zalvalio.cheers.entity.PublishAudioAllBody
import com.zalvalio.cheers.http.HttpUtils
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

suspend fun publishAudioAllApiCall(body:PublishAudioAllBody): ResponseResult<Any> {
    // Exceptions outside the listed types fall back to their own message, or to a fixed
    // unknown-error message when that message is null.
    return try {
        HttpUtils.tocApi.publishAudioAll(body)
    } catch (e: Throwable) {
        // Any failure is turned into an error result instead of being rethrown
        when (e) {
            is CancellationException -> throw e
            is HttpException -> {
                // e.code() is the HTTP status of the failed call: a 404 becomes the
                // resource-missing message, while an unlisted status such as 502 becomes the
                // generic network message with 502 appended.
                when (e.code()) {
                    404 -> ResponseResult(-1, "资源不存在")
                    401 -> ResponseResult(-1, "未授权访问")
                    500 -> ResponseResult(-1, "服务器内部错误")
                    414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                    else -> ResponseResult(-1, "网络错误: ${e.code()}")
                }
            }
            is UnknownHostException -> ResponseResult(-1, "网络异常")
            is ConnectException -> ResponseResult(-1, "网络异常")
            is SocketException -> ResponseResult(-1, "服务异常")
            is SocketTimeoutException -> ResponseResult(-1, "响应超时")
            is JsonParseException -> ResponseResult(-1, "数据解析错误")
            else -> ResponseResult(-1, e.message ?: "未知错误")
        }
    }
}
