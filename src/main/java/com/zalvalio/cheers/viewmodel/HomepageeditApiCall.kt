/*
 * Submits a HomepageeditBody and returns ResponseResult<Any>, so the payload has no fixed type.
 * Transport, HTTP-status and parsing failures all map to code -1 instead of being thrown.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult

import com.google.gson.JsonParseException
import com.zalvalio.cheers.entity.HomepageeditBody
import com.zalvalio.cheers.http.HttpUtils

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

import retrofit2.HttpException

suspend fun homepageeditApiCall(
    body: HomepageeditBody
): ResponseResult<Any> {
    return try {
        HttpUtils.tocApi.homepageedit(body)
    } catch (e: Throwable) {
        // Branches are checked top to bottom, so a subtype must come before its supertype. The
        // final else covers any other Throwable and uses its message, falling back to a fixed text
        // when message is null.
        when (e) {
            is CancellationException -> throw e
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
}
