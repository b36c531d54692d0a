/*
 * Submits an OrderUseraddScWineOrderBody through HttpUtils.tocApi and passes back the typed
 * DataDTO result on success. Errors of any kind are folded into a ResponseResult with code -1, so
 * the caller never sees an exception from this call.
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

suspend fun orderUseraddScWineOrderApi(
    body: OrderUseraddScWineOrderBody
): ResponseResult<OrderUseraddScWineOrderEntity.DataDTO> {
    return try {
        HttpUtils.tocApi.orderUseraddScWineOrder(body)
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        // Branches are tested top to bottom; an exception that matches none falls back to its own
        // message, or to a fixed unknown-error text when that message is null.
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
