/*
 * Sends the order-creation body through HttpUtils.tocApi and returns the server's result
 * unchanged. If the call throws, it builds a failure ResponseResult with code -1 and a readable
 * message instead, so callers get a value rather than an exception. HTTP status errors are mapped
 * by status code; network and Gson parse errors are mapped by exception type.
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

/**
 * 请求下单接口，异常时转换为失败结果
 */
suspend fun orderUseraddScWineOrderApiCall(body: OrderUseraddScWineOrderBody): ResponseResult<OrderUseraddScWineOrderEntity.DataDTO> {
    return try {
        HttpUtils.tocApi.orderUseraddScWineOrder(body)
    } catch (e: Throwable) {
        // Order matters here: ConnectException is a subclass of SocketException, so it must be
        // tested before SocketException to get its own message.
        when (e) {
            is CancellationException -> throw e
            is HttpException -> when (e.code()) {
                // For example, a 404 response gives code -1 with the not-found message, while an
                // unlisted status such as 403 falls to else and shows the number.
                401 -> ResponseResult(-1, "未授权访问")
                404 -> ResponseResult(-1, "资源不存在")
                414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                500 -> ResponseResult(-1, "服务器内部错误")
                else -> ResponseResult(-1, "网络错误: ${e.code()}")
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
