/*
 * Publishes a video by sending a PublishAudioBody to HttpUtils.tocApi.publishVideo. Every thrown
 * error is converted into a ResponseResult with code -1, so the caller always receives a result
 * object and never an exception.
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

suspend fun publishVideoApiCall(body: PublishAudioBody): ResponseResult<Any> {
    // Gson parse failures surface as JsonParseException and map to the data-parse message.
    // SocketTimeoutException is not a SocketException subclass, so timeouts reach their own
    // branch.
    return try {
        val response = HttpUtils.tocApi.publishVideo(body)
        response  
    } catch (e: Throwable) {
        // Any failure is turned into an error result instead of being rethrown
        when (e) {
            is CancellationException -> throw e
            is HttpException -> {
                // Only the status code is used here; the error body of the failed HTTP response is
                // never read.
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
