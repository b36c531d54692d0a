/*
 * Calls the payment endpoint with the given body and returns its untyped result when the request
 * succeeds. Any thrown error becomes a ResponseResult with code -1 and a message, so the caller
 * only has to check the result. The mapping is the same as in the other API call helpers in this
 * package.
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

/**
 * 请求支付接口，异常时转换为失败结果
 */
suspend fun payWineUserOrderApiCall(body: PayWineUserOrderBody): ResponseResult<Any> {
    return try {
        // Only the failure path is translated; a successful response is passed through as-is.
        HttpUtils.tocApi.payWineUserOrder(body)
    } catch (e: Throwable) {
        when (e) {
            is CancellationException -> throw e
            is HttpException -> when (e.code()) {
                // Only these four statuses get fixed texts; any other status code is put into the
                // generic network-error message.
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
