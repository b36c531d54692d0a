/*
 * Asks the server to validate the user for an order number and maps every failure to a
 * ResponseResult with -1 and a message, so the caller only inspects the returned result.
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

suspend fun validateUserApi(orderno: String): ResponseResult<Any> {
    return try {
        HttpUtils.tocApi.validateUser(orderno)
    } catch (throwable: Throwable) {
        // A throwable matching no branch keeps its own message, or the fallback text when that
        // message is null.
        when (throwable) {
            is CancellationException -> throw throwable
            // 处理 HTTP 错误状态码 401 404 414 500 ...
            is HttpException -> {
                // Only 401, 404, 414 and 500 get fixed texts; e.g. 502 yields the network-error
                // text ending in 502.
                when (val code = throwable.code()) {
                    401 -> ResponseResult(-1,"未授权访问")
                    404 -> ResponseResult(-1,"资源不存在")
                    414 -> ResponseResult(-1,"请求数据过大，请简化查询条件")
                    500 -> ResponseResult(-1,"服务器内部错误")
                    else -> ResponseResult(-1,"网络错误: $code")
                }
            }

            // 网络相关异常
            is UnknownHostException -> ResponseResult(-1,"网络异常")
            is ConnectException -> ResponseResult(-1,"网络异常")
            is SocketException -> ResponseResult(-1,"服务异常")
            is SocketTimeoutException -> ResponseResult(-1,"响应超时")

            // 数据解析异常
            is JsonParseException -> ResponseResult(-1,"数据解析错误")

            // 默认异常处理
            else -> ResponseResult(-1,throwable.message ?: "未知错误")
        }
    }
}
