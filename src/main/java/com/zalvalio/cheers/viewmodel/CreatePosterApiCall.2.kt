/*
 * Requests a poster for a QR code URL and a type. On success it returns the API's result; on any
 * failure it returns a code -1 ResponseResult with a readable message.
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

suspend fun createPosterApiCall(qrCodeUrl: String, type: String): ResponseResult<Any> = try {
    HttpUtils.tocApi.createPoster(qrCodeUrl,type)
} catch (e: Throwable) {
    // The final else uses the exception's own message and falls back to 未知错误 only when that
    // message is null, so every failure path yields a non-null message.
    when (e) {
        // 网络层错误
        is HttpException -> when (e.code()) {
            401 -> ResponseResult(-1, "未授权访问")
            404 -> ResponseResult(-1, "资源不存在")
            414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
            500 -> ResponseResult(-1, "服务器内部错误")
            else -> ResponseResult(-1, "网络错误: ${e.code()}")
        }
        // 网络无法连接
        is UnknownHostException -> ResponseResult(-1, "网络异常")
        // 网络无法连接
        is ConnectException -> ResponseResult(-1, "网络异常")
        // 服务器无响应
        is SocketException -> ResponseResult(-1, "服务异常")
        // 网络超时
        is SocketTimeoutException -> ResponseResult(-1, "响应超时")
        // 数据解析错误
        is JsonParseException -> ResponseResult(-1, "数据解析错误")
        // 其他错误
        else -> ResponseResult(-1, e.message ?: "未知错误")
    }
}
