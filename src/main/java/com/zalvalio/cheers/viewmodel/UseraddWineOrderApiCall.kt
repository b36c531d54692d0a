/*
 * Sends an order body through HttpUtils.tocApi.useraddWineOrder and always hands the caller a
 * ResponseResult instead of an exception. On success the server's result is returned unchanged.
 * Any thrown Throwable becomes a ResponseResult with state -1, with its message chosen by
 * exception type, or by HTTP status for HttpException.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult

import com.google.gson.JsonParseException
import com.zalvalio.cheers.entity.OrdernoBody
import com.zalvalio.cheers.http.HttpUtils

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

import retrofit2.HttpException

internal suspend fun useraddWineOrderApiCall(body: OrdernoBody): ResponseResult<Any> {
    return try {
        HttpUtils.tocApi.useraddWineOrder(body)
    } catch (e: Throwable) {
        // Branch order matters: ConnectException is a subclass of SocketException, so it must be
        // tested first or it would get the SocketException message.
        when (e) {
            is CancellationException -> throw e
            is HttpException -> {
                // Only the status code is used and the error body is never read; a 403, for
                // example, falls to else and yields a message ending in 403.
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
