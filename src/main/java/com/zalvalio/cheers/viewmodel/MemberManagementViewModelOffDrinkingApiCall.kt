/*
 * Sends the off-drinking body through HttpUtils.tocApi and always hands back a ResponseResult
 * instead of throwing. A successful call returns the server's result unchanged. Any thrown error
 * becomes a result with code -1 and a user-facing message picked by the error's type.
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

/**
 * 断酒API调用
 */
suspend fun offDrinkingApiCall(body: OffDrinkingBody): ResponseResult<Any> {
    return try {
        HttpUtils.tocApi.offDrinking(body)
    } catch (e: Throwable) {
        // Branch order matters: ConnectException extends SocketException, so moving the
        // SocketException case above it would report refused connections as "服务异常".
        when (e) {
            is CancellationException -> throw e
            // HTTP 错误
            is HttpException -> when (e.code()) {
                // Status codes are matched exactly and only these four get fixed text; any other,
                // such as 403, becomes "网络错误: 403".
                401 -> ResponseResult(-1, "未授权访问")
                404 -> ResponseResult(-1, "资源不存在")
                500 -> ResponseResult(-1, "服务器内部错误")
                414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                else -> ResponseResult(-1, "网络错误: ${e.code()}")
            }

            // 主机名解析错误
            is UnknownHostException -> ResponseResult(-1, "网络异常")
            // 连接被拒绝
            is ConnectException -> ResponseResult(-1, "网络异常")
            // 网络连接异常
            is SocketException -> ResponseResult(-1, "服务异常")
            // 请求超时异常
            is SocketTimeoutException -> ResponseResult(-1, "响应超时")
            // JSON 解析错误
            is JsonParseException -> ResponseResult(-1, "数据解析错误")
            // 其他未知错误
            else -> ResponseResult(-1, e.message ?: "未知错误")
        }
    }
}
