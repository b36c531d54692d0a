/*
 * Sends a PublishAudioBody to the kickOut endpoint and returns the resulting ResponseResult<Any>.
 * Failures are not rethrown: HTTP status, DNS, connection, socket, timeout and JSON parse errors
 * each become a code -1 result with a fixed message or one that carries the status code.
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
import retrofit2.HttpException

suspend fun kickOutApiCall(body: PublishAudioBody): ResponseResult<Any> {
    return try {
        // The body is passed straight through, and its contents are not checked before sending.
        HttpUtils.tocApi.kickOut(body)
    } catch (t: Throwable) {
        when (t) {
            is HttpException -> {
                // For example, a 414 gets its own message, while a 502 reaches else and carries
                // 502 in the text.
                when (t.code()) {
                    401 -> ResponseResult(-1, "未授权访问")
                    404 -> ResponseResult(-1, "资源不存在")
                    414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                    500 -> ResponseResult(-1, "服务器内部错误")
                    else -> ResponseResult(-1, "网络错误: ${t.code()}")
                }
            }
            is UnknownHostException -> ResponseResult(-1, "网络异常")
            is ConnectException -> ResponseResult(-1, "网络异常")
            is SocketException -> ResponseResult(-1, "服务异常")
            is SocketTimeoutException -> ResponseResult(-1, "响应超时")
            is JsonParseException -> ResponseResult(-1, "数据解析错误")
            else -> ResponseResult(-1, t.message ?: "未知错误")
        }
    }
}
