/*
 * Marks goods as delivered for an order by sending an OrderCodeBody through tocApi. Network, HTTP
 * and JSON failures become code -1 results with a fixed message, so the coroutine caller always
 * gets a ResponseResult back.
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
 * 发货 API 调用（挂起协程版本，利用 HttpUtils.tocApi 的接口）
 */
suspend fun deliveryGoodsApiCall(body: OrderCodeBody): ResponseResult<Any> {
    return try {
        // A suspend call, so this must run inside a coroutine; the try block also covers failures
        // raised while it is suspended.
        HttpUtils.tocApi.deliveryGoods(body)
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        errorResult<Any>(e)
    }
}

private fun <T> errorResult(e: Throwable): ResponseResult<T> {
    // Anything outside the listed types uses its own message; one with a null message, such as a
    // bare RuntimeException, gets "未知错误".
    return when (e) {
        is HttpException -> when (e.code()) {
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
