/*
 * Sends an OffDrinkingBody to the offDrinking endpoint and returns the server's ResponseResult
 * unchanged when the call succeeds. On any throwable it returns a ResponseResult with code -1
 * instead of rethrowing, with the message picked from the exception type.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.google.gson.JsonParseException
import com.zalvalio.cheers.entity.OffDrinkingBody
import com.zalvalio.cheers.http.HttpUtils
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

suspend fun offDrinkingApi(
    body: OffDrinkingBody
): ResponseResult<Any> {
    return try {
        HttpUtils.tocApi.offDrinking(body)
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        val msg = when (e) {
            is HttpException -> {
                // Only 404, 401, 500 and 414 have fixed texts; any other status, such as 403,
                // yields the generic text with the number appended.
                when (e.code()) {
                    404 -> "资源不存在"
                    401 -> "未授权访问"
                    500 -> "服务器内部错误"
                    414 -> "请求数据过大，请简化查询条件"
                    else -> "网络错误: ${e.code()}"
                }
            }

            is UnknownHostException, is ConnectException -> "网络异常"
            is SocketException -> "服务异常"
            is SocketTimeoutException -> "响应超时"
            is JsonParseException -> "数据解析错误"
            else -> e.message ?: "未知错误"
        }
        ResponseResult(code = -1, msg = msg)
    }
}
