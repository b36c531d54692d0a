/*
 * Fetches the payment result for one order and never lets a failure other than cancellation escape
 * as an exception. getOrderPayResult calls HttpUtils.tocApi. Anything that call throws goes to
 * errorResult, which returns a ResponseResult with code -1 and a Chinese message chosen by the kind
 * of failure.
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

//获取支付结果
suspend fun getOrderPayResult(
    orderCode: String,
): ResponseResult<Any> {
    return try {
        // On success the API's ResponseResult is returned unchanged.
        HttpUtils.tocApi.getOrderPayResult(orderCode)
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        errorResult(e)
    }
}

private fun <T> errorResult(e: Throwable): ResponseResult<T> {
    return when (e) {
        is HttpException -> {
            // Only 401, 404, 414 and 500 get fixed messages; any other status, such as 403, gives
            // "网络错误: 403".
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
