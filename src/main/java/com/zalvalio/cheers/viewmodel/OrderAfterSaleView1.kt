/*
 * Loads the after-sale information for an order as Orderaftersaleview1Entity.DataDTO. The request
 * goes through HttpUtils.tocApi, and any exception is turned into a failed ResponseResult by
 * errorResult. The caller only has to check the result's code.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.google.gson.JsonParseException
import com.zalvalio.cheers.entity.Orderaftersaleview1Entity
import com.zalvalio.cheers.http.HttpUtils
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

//获取订单售后信息
suspend fun orderaftersaleview1(
    orderCode: String,
): ResponseResult<Orderaftersaleview1Entity.DataDTO> {
    return try {
        HttpUtils.tocApi.orderaftersaleview1(orderCode)
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        // Because errorResult is generic in T, it can build a failure of the same
        // ResponseResult<DataDTO> type that the success path returns.
        errorResult(e)
    }
}

private fun <T> errorResult(e: Throwable): ResponseResult<T> {
    // The when checks its branches from top to bottom and the first match wins, so a more specific
    // exception type must come before its supertype.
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
