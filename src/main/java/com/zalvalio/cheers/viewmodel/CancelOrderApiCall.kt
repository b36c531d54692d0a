/*
 * Cancels an order through the shared HttpUtils.tocApi client and turns any thrown error into a
 * ResponseResult, so callers handle one result type instead of catching. cancelOrderApiCall sends
 * the request, and on failure the file's own errorResult picks a message from the exception type
 * or HTTP status, always with code -1.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.google.gson.JsonParseException
import com.zalvalio.cheers.entity.OrderCodeBody
import com.zalvalio.cheers.http.HttpUtils
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

/**
 * 取消订单 API 调用（挂起协程版本，利用 HttpUtils.tocApi 的接口）
 */
suspend fun cancelOrderApiCall(body: OrderCodeBody): ResponseResult<Any> {
    // Every Throwable other than cancellation is caught here, so a failed request never reaches the
    // caller as an exception.
    return try {
        HttpUtils.tocApi.cancelOrder(body)
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        errorResult<Any>(e)
    }
}

private fun <T> errorResult(e: Throwable): ResponseResult<T> {
    return when (e) {
        is HttpException -> when (e.code()) {
            // Only 401, 404, 414 and 500 have fixed messages; any other status, for example 403,
            // falls to else and gives "网络错误: 403".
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
