/*
 * Asks the server to build a poster from a QR code URL and a type string, returning the server's
 * ResponseResult as is. Any exception is replaced by a code -1 result built by this file's
 * errorResult.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.google.gson.JsonParseException
import com.zalvalio.cheers.http.HttpUtils
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

/**
 * 生成海报 API 调用（挂起协程版本，利用 HttpUtils.tocApi 的接口）
 */
suspend fun createPosterApiCall(qrCodeUrl: String,type: String): ResponseResult<Any> {
    return try {
        HttpUtils.tocApi.createPoster(qrCodeUrl,type)
    } catch (e: Throwable) {
        errorResult<Any>(e)
    }
}

/**
 * Private at top level, so it is visible only in this file and does not clash with the same-named
 * copies in the other call files.
 */
private fun <T> errorResult(e: Throwable): ResponseResult<T> {
    // Branches are tested top to bottom. ConnectException is a subclass of SocketException, so it
    // is listed first to get the network message instead of the service message.
    return when (e) {
        is HttpException -> when (e.code()) {
            401 -> ResponseResult(-1, "未授权访问")
            404 -> ResponseResult(-1, "资源不存在")
            414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
            500 -> ResponseResult(-1, "服务器内部错误")
            else -> ResponseResult(-1, "网络错误: ${e.code()}")
        }
        is UnknownHostException -> ResponseResult(-1, "网络异常")
        is ConnectException -> ResponseResult(-1, "网络异常")
        is SocketException -> ResponseResult(-1, "服务异常")
        is SocketTimeoutException -> ResponseResult(-1, "响应超时")
        is JsonParseException -> ResponseResult(-1, "数据解析错误")
        else -> ResponseResult(-1, e.message ?: "未知错误")
    }
}
