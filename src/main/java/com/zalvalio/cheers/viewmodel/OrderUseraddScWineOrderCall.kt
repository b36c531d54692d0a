/*
 * Submits a wine order through tocApi and turns every thrown failure into a ResponseResult with
 * code -1 and a readable Chinese message. Callers therefore check one result instead of catching
 * exceptions. The when branches are tested top to bottom, so the first matching exception type
 * picks the message.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.google.gson.JsonParseException
import com.zalvalio.cheers.entity.OrderUseraddScWineOrderBody
import com.zalvalio.cheers.entity.OrderUseraddScWineOrderEntity
import com.zalvalio.cheers.http.HttpUtils
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

suspend fun orderUseraddScWineOrderCall(body: OrderUseraddScWineOrderBody): ResponseResult<OrderUseraddScWineOrderEntity.DataDTO> =
    try {
        HttpUtils.tocApi.orderUseraddScWineOrder(body)
    } catch (e: Throwable) {
        // Any exception type not listed falls to else, which uses the exception's own message or a
        // fixed fallback.
        when (e) {
            is CancellationException -> throw e
            // 网络请求异常
            is HttpException ->
                when (e.code()) {
                    // Only these four HTTP statuses get fixed texts; for example, a 503 yields the
                    // generic network-error message ending in 503.
                    500 -> ResponseResult(-1, "服务器内部错误")
                    414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                    401 -> ResponseResult(-1, "未授权访问")
                    404 -> ResponseResult(-1, "资源不存在")
                    else -> ResponseResult(-1, "网络错误: ${e.code()}")
                }
            // 网络异常
            is UnknownHostException -> ResponseResult(-1, "网络异常")
            is ConnectException -> ResponseResult(-1, "网络异常")
            // 服务异常
            is SocketException -> ResponseResult(-1, "服务异常")
            is SocketTimeoutException -> ResponseResult(-1, "响应超时")

            is JsonParseException -> ResponseResult(-1, "数据解析错误")

            else -> ResponseResult(-1, e.message ?: "未知错误")
        }
    }
