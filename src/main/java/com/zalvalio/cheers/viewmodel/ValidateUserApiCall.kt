/*
 * Asks the server to validate a user for the given order number through
 * HttpUtils.tocApi.validateUser and turns any failure into a ResponseResult rather than letting it
 * propagate. Every failure result carries state -1, with a message picked from the exception type
 * or HTTP status.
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

internal suspend fun validateUserApiCall(orderno: String): ResponseResult<Any> {
    return try {
        HttpUtils.tocApi.validateUser(orderno)
    } catch (e: Throwable) {
        // A Throwable matching none of the branches keeps its own message, or gets a fixed
        // fallback when that message is null.
        when (e) {
            is CancellationException -> throw e
            is HttpException -> {
                // Statuses 401, 404, 414 and 500 get fixed messages; any other code is embedded in
                // the text, so a 502 yields a message ending in 502.
                when (e.code()) {
                    401 -> ResponseResult<Any>(state = -1, message = "未授权访问")
                    404 -> ResponseResult<Any>(state = -1, message = "资源不存在")
                    414 -> ResponseResult<Any>(
                        state = -1,
                        message = "请求数据过大，请简化查询条件"
                    )

                    500 -> ResponseResult<Any>(state = -1, message = "服务器内部错误")
                    else -> ResponseResult<Any>(state = -1, message = "网络错误: ${e.code()}")
                }
            }

            is UnknownHostException -> ResponseResult<Any>(state = -1, message = "网络异常")// 网络异常
            is ConnectException -> ResponseResult<Any>(state = -1, message = "网络异常")// 连接异常
            is SocketException -> ResponseResult<Any>(state = -1, message = "服务异常")// 服务异常
            is SocketTimeoutException -> ResponseResult<Any>(state = -1, message = "响应超时")// 响应时间异常
            is JsonParseException -> ResponseResult<Any>(state = -1, message = "数据解析错误")// 解析异常
            else -> ResponseResult<Any>(state = -1, message = e.message ?: "未知错误")
        }
    }
}
