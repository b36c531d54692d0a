/*
 * Requests a wine-order share for an OrderCodeBody through tocApi.scWineOrderShare and catches
 * every Throwable other than cancellation. HTTP errors, connection failures, timeouts and parse
 * failures each come back as a ResponseResult with code -1.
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

suspend fun scWineOrderShareApiCall(body: OrderCodeBody): ResponseResult<Any> {
    return try {
        HttpUtils.tocApi.scWineOrderShare(body)
    } catch (e: Throwable) {
        when (e) {
            is CancellationException -> throw e
            is HttpException -> {
                val errorMsg = when (e.code()) {
                    401 -> "未授权访问"
                    404 -> "资源不存在"
                    414 -> "请求数据过大，请简化查询条件"
                    500 -> "服务器内部错误"
                    else -> "网络错误: ${e.code()}"
                }
                ResponseResult(-1, errorMsg)
            }

            is UnknownHostException, is ConnectException -> {
                ResponseResult(-1, "网络异常")
            }

            is SocketException -> {
                ResponseResult(-1, "服务异常")
            }

            is SocketTimeoutException -> {
                ResponseResult(-1, "响应超时")

            }

            is JsonParseException -> {
                // Gson raises JsonParseException when a reply arrives but cannot be deserialized
                // into the response type.
                ResponseResult(-1, "数据解析错误")
            }

            else -> {
                // Anything not matched above passes its own message through, or the fallback text
                // when that message is null.
                ResponseResult(-1, e.message ?: "未知错误")
            }
        }
    }
}
