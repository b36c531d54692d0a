/*
 * Requests getGameResult for rgCode through HttpUtils.tocApi. The untyped payload is returned on
 * success, and every thrown failure becomes a ResponseResult built from -1 and a message.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult

import com.google.gson.JsonParseException
import com.zalvalio.cheers.http.HttpUtils

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

import retrofit2.HttpException

suspend fun gameResultApiCall(rgCode: String): ResponseResult<Any> {
    return try {
        // Whatever the server sends back is passed through as-is.
        HttpUtils.tocApi.getGameResult(rgCode)
    } catch (t: Throwable) {
        // Only the first matching branch runs. Throwables that match no listed type use their own
        // message, or a fixed fallback text when that message is null.
        when (t) {
            is CancellationException -> throw t
            is UnknownHostException -> ResponseResult(-1, "网络异常")
            is ConnectException -> ResponseResult(-1, "网络异常")
            is SocketException -> ResponseResult(-1, "服务异常")
            is SocketTimeoutException -> ResponseResult(-1, "响应超时")
            is JsonParseException -> ResponseResult(-1, "数据解析错误")
            is HttpException -> {
                // Only 401, 404, 414 and 500 get dedicated texts. For any other status, such as
                // 502, the status code is embedded in the message.
                when (t.code()) {
                    401 -> ResponseResult(-1, "未授权访问")
                    404 -> ResponseResult(-1, "资源不存在")
                    414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                    500 -> ResponseResult(-1, "服务器内部错误")
                    else -> ResponseResult(-1, "网络错误: ${t.code()}")
                }
            }
            else -> ResponseResult(-1, t.message ?: "未知错误")
        }
    }
}
