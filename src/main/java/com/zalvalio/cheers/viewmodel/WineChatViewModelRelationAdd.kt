/*
 * Sends a UserCodeBody to the relationadd call of HttpUtils.tocApi and returns its ResponseResult.
 * Any throwable becomes a ResponseResult with code -1 and a message, so the caller gets a value in
 * place of an exception.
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

suspend fun relationadd(body: UserCodeBody): ResponseResult<Any> {
    return try {
        HttpUtils.tocApi.relationadd(body)
    } catch (e: Throwable) {
        when (e) {
            is CancellationException -> throw e
            is HttpException -> {
                // Only the four listed HTTP statuses get fixed messages; any other status, for
                // example 403, gives a message that ends in that number.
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
