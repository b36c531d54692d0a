/*
 * Sends the poster-creation request through HttpUtils.tocApi with the QR-code URL and type. Any
 * exception from that call becomes a ResponseResult with -1 and a message, so callers always get a
 * result and never an exception.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.google.gson.JsonParseException
import com.zalvalio.cheers.http.HttpUtils
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

/**
 * 创建海报请求
 */
suspend fun createPosterApiCall(
    qrCodeUrl: String,
    type: String
): ResponseResult<Any> {
    return try {
        HttpUtils.tocApi.createPoster(qrCodeUrl,type)
    } catch (e: Throwable) {
        when (e) {
            is CancellationException -> throw e
            is HttpException -> {
                // HTTP failures are matched by status code. Any code other than 401, 404, 414 or
                // 500 keeps its number in the message, so a 403 gives a message ending in 403.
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
