/*
 * Sends a UserCodeBody to the relationdisabled call of HttpUtils.tocApi and returns its
 * ResponseResult. Every throwable other than cancellation is caught and mapped to a ResponseResult
 * with code -1 and a message, so nothing propagates to the caller.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.google.gson.JsonParseException
import com.zalvalio.cheers.entity.UserCodeBody
import com.zalvalio.cheers.http.HttpUtils
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

suspend fun relationdisabled(body: UserCodeBody): ResponseResult<Any> {
    return try {
        HttpUtils.tocApi.relationdisabled(body)
    } catch (e: Throwable) {
        // Branches are checked from the top; ConnectException is a subclass of SocketException, so
        // it must stay above that branch to keep its own message.
        when (e) {
            is CancellationException -> throw e
            is HttpException -> {
                when (e.code()) {
                    401 -> ResponseResult<Any>(-1, "未授权访问")
                    404 -> ResponseResult<Any>(-1, "资源不存在")
                    414 -> ResponseResult<Any>(-1, "请求数据过大，请简化查询条件")
                    500 -> ResponseResult<Any>(-1, "服务器内部错误")
                    else -> ResponseResult<Any>(-1, "网络错误: ${e.code()}")
                }
            }

            is UnknownHostException -> ResponseResult<Any>(-1, "网络异常")
            is ConnectException -> ResponseResult<Any>(-1, "网络异常")
            is SocketException -> ResponseResult<Any>(-1, "服务异常")
            is SocketTimeoutException -> ResponseResult<Any>(-1, "响应超时")
            is JsonParseException -> ResponseResult<Any>(-1, "数据解析错误")
            else -> ResponseResult<Any>(-1, e.message ?: "未知错误")
        }

    }
}
