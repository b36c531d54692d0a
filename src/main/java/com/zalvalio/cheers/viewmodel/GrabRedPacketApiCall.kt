/*
 * Submits a GrabRedPacketBody to grabRedPacket and returns the server's ResponseResult as it is
 * when the request completes. HTTP, connection, timeout and Gson parsing failures are turned into
 * code -1 results with fixed messages, so callers can branch on the result code alone.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.google.gson.JsonParseException
import com.zalvalio.cheers.entity.GrabRedPacketBody
import com.zalvalio.cheers.http.HttpUtils
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

suspend fun grabRedPacketApiCall(body: GrabRedPacketBody): ResponseResult<Any> {
    // A completed response whose own result reports a failure is not caught here; only thrown
    // errors are converted.
    return try {
        HttpUtils.tocApi.grabRedPacket(body)
    } catch (t: Throwable) {
        // Any other Throwable reaches the last branch, which uses its own message, or the
        // unknown-error text when that message is null.
        when (t) {
            is CancellationException -> throw t
            is HttpException -> {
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
