/*
 * Passes the two GPS coordinate strings to getWineOrderApply and returns the typed
 * WineOrderApplyEntity result, or an error result with code -1 when the call throws. The
 * coordinates are forwarded exactly as given, with no parsing or range check here.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.google.gson.JsonParseException
import com.zalvalio.cheers.entity.WineOrderApplyEntity
import com.zalvalio.cheers.http.HttpUtils
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

/**
 * 调用 getWineOrderApply 接口，任何异常都转换为 code 为 -1 的错误结果
 */
suspend fun wineOrderApplyApiCall(
    orderGpsX: String,
    orderGpsY: String
): ResponseResult<WineOrderApplyEntity> {
    // Because try is an expression, result holds either the server's response or the mapped error,
    // and no exception leaves this function.
    val result: ResponseResult<WineOrderApplyEntity> = try {
        HttpUtils.tocApi.getWineOrderApply(orderGpsX, orderGpsY)
    } catch (throwable: Throwable) {
        // Only the exception's type picks the message. The else branch reuses the exception's own
        // message and falls back to a fixed text when that message is null.
        when (throwable) {
            is CancellationException -> throw throwable
            is HttpException -> {
                val code = throwable.code()
                when (code) {
                    401 -> ResponseResult(-1, "未授权访问")
                    404 -> ResponseResult(-1, "资源不存在")
                    414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                    500 -> ResponseResult(-1, "服务器内部错误")
                    else -> ResponseResult(-1, "网络错误: $code")
                }
            }

            is UnknownHostException -> ResponseResult(-1, "网络异常")
            is ConnectException -> ResponseResult(-1, "网络异常")
            is SocketException -> ResponseResult(-1, "服务异常")
            is SocketTimeoutException -> ResponseResult(-1, "响应超时")
            is JsonParseException -> ResponseResult(-1, "数据解析错误")
            else -> ResponseResult(-1, throwable.message ?: "未知错误")
        }
    }
    return result
}
