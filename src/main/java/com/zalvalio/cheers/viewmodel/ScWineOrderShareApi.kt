/*
 * Sends the order-share request and turns any thrown failure into a ResponseResult built with -1
 * and a readable message, so callers never catch exceptions. A successful call returns the
 * server's result unchanged.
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

suspend fun scWineOrderShareApi(body: OrderCodeBody): ResponseResult<Any> {
    return try {
        HttpUtils.tocApi.scWineOrderShare(body)
    } catch (throwable: Throwable) {
        // Branches are tested top to bottom, so ConnectException, a SocketException subclass, must
        // stay above the SocketException branch to keep its own message.
        when (throwable) {
            is CancellationException -> throw throwable
            // 处理 HTTP 错误状态码 401 404 414 500 ...
            is HttpException -> {
                // Codes without their own branch fall to the generic text; e.g. a 403 gives the
                // network-error message ending in 403.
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
