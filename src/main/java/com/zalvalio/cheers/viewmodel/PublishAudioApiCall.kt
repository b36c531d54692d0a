/*
 * Publishes an audio body through HttpUtils.tocApi.publishAudio and turns any failure into a
 * ResponseResult with code -1, so callers branch on the result rather than catching exceptions.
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

suspend fun publishAudioApiCall(body:PublishAudioBody): ResponseResult<Any> {
    // Branch order in the handler matters: ConnectException is a subclass of SocketException, so
    // it is matched first and reports the network message rather than the service message.
    return try {
        val response = HttpUtils.tocApi.publishAudio(body)
        // The server's own result is returned as is, so its code may still signal an
        // application-level error that the caller must check.
        response
    } catch (e: Throwable) {
        // Any failure is turned into an error result instead of being rethrown
        when (e) {
            is CancellationException -> throw e
            is HttpException -> {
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
