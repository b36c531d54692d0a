/*
 * Posts a PayWineUserOrderBody to the payWineUserOrder endpoint and returns its untyped
 * ResponseResult. Failures become a ResponseResult with code -1 carrying a message mapped from the
 * exception, so a failed call reports through the same result shape as a success.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.google.gson.JsonParseException
import com.zalvalio.cheers.entity.PayWineUserOrderBody
import com.zalvalio.cheers.http.HttpUtils
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

suspend fun payWineUserOrderApi(
    body: PayWineUserOrderBody
): ResponseResult<Any> {
    return try {
        HttpUtils.tocApi.payWineUserOrder(body)
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        // Unknown hosts and refused connections share one message, while a timeout, which is not a
        // SocketException, reaches its own branch.
        val msg = when (e) {
            is HttpException -> {
                when (e.code()) {
                    404 -> "资源不存在"
                    401 -> "未授权访问"
                    500 -> "服务器内部错误"
                    414 -> "请求数据过大，请简化查询条件"
                    else -> "网络错误: ${e.code()}"
                }
            }

            is UnknownHostException, is ConnectException -> "网络异常"
            is SocketException -> "服务异常"
            is SocketTimeoutException -> "响应超时"
            is JsonParseException -> "数据解析错误"
            else -> e.message ?: "未知错误"
        }
        ResponseResult(code = -1, msg = msg)
    }
}
