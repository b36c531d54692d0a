/*
 * Voids a refund application by sending a RefundCodeBody through HttpUtils.tocApi. Any thrown
 * failure is caught and converted by errorResult into a ResponseResult with code -1 and a readable
 * message, so the caller always gets a result object back.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.google.gson.JsonParseException
import com.zalvalio.cheers.entity.RefundCodeBody
import com.zalvalio.cheers.http.HttpUtils
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

//退款申请作废
suspend fun orderaftersaledisable(
    body: RefundCodeBody,
): ResponseResult<Any> {
    return try {
        // The body is passed to the API as given.
        HttpUtils.tocApi.orderaftersaledisable(body)
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        // Catching Throwable means HTTP errors, network errors and JSON parsing errors all end up
        // here.
        errorResult(e)
    }
}

private fun <T> errorResult(e: Throwable): ResponseResult<T> {
    return when (e) {
        is HttpException -> {
            when (e.code()) {
                401 -> ResponseResult(-1, "未授权访问")

                404 -> ResponseResult(-1, "资源不存在")

                414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")

                500 -> ResponseResult(-1, "服务器内部错误")

                else -> ResponseResult(-1, "网络错误: ${e.code()}")
            }
        }

        is UnknownHostException -> ResponseResult(-1, "网络异常")

        is ConnectException -> ResponseResult(-1, "网络异常")

        is SocketException -> ResponseResult(-1, "服务异常")

        is SocketTimeoutException -> ResponseResult(-1, "响应超时")

        is JsonParseException -> ResponseResult(-1, "数据解析错误")

        else -> ResponseResult(-1, e.message ?: "未知错误")
    }
}
