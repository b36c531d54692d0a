/*
 * Requests getDrinkingUser for raceno through HttpUtils.tocApi. Any thrown failure becomes a
 * ResponseResult built from -1 and a message, so the caller always gets a result rather than an
 * exception.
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

suspend fun drinkingUserApiCall(raceno: String): ResponseResult<Int> {
    return try {
        // A successful response is returned unchanged. Only thrown failures reach the mapping
        // below.
        HttpUtils.tocApi.getDrinkingUser(raceno)
    } catch (t: Throwable) {
        // Branches are checked in order, so ConnectException must stay above SocketException, its
        // superclass, or it would get the SocketException message.
        when (t) {
            is CancellationException -> throw t
            is UnknownHostException -> ResponseResult(-1, "网络异常")
            is ConnectException -> ResponseResult(-1, "网络异常")
            is SocketException -> ResponseResult(-1, "服务异常")
            is SocketTimeoutException -> ResponseResult(-1, "响应超时")
            is JsonParseException -> ResponseResult(-1, "数据解析错误")
            is HttpException -> {
                // Retrofit raises HttpException for non-2xx statuses. For example, a 403 falls to
                // the else branch and its code is written into the message.
                when (t.code()) {
                    401 -> ResponseResult(-1, "未授权访问")
                    404 -> ResponseResult(-1, "资源不存在")
                    414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                    500 -> ResponseResult(-1, "服务器内部错误")
                    else -> ResponseResult(-1, "网络错误: ${t.code()}")
                }
            }
            else -> ResponseResult(-1, t.message ?: "未知错误")
        }
    }
}
