/*
 * Loads an order's details by its order code and returns them typed as
 * FindOrderDetailEntity.DataDTO. On any exception, errorResult builds a result of that same type
 * with code -1 and a message, so success and failure share one return type.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.google.gson.JsonParseException
import com.zalvalio.cheers.entity.FindOrderDetailEntity
import com.zalvalio.cheers.http.HttpUtils
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

/**
 * 查询订单明细 API 调用（挂起协程版本，利用 HttpUtils.tocApi 的接口）
 */
suspend fun findOrderDetailApiCall(orderCode: String): ResponseResult<FindOrderDetailEntity.DataDTO> {
    return try {
        HttpUtils.tocApi.findOrderDetail(orderCode)
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        // The explicit type argument makes errorResult produce
        // ResponseResult<FindOrderDetailEntity.DataDTO>, which matches the function's declared
        // return type.
        errorResult<FindOrderDetailEntity.DataDTO>(e)
    }
}

private fun <T> errorResult(e: Throwable): ResponseResult<T> {
    // SocketTimeoutException does not extend SocketException, so it still reaches its own branch
    // even though it is listed after SocketException.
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
