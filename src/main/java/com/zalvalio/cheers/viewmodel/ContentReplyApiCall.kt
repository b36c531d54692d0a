/*
 * Posts a content reply through the shared tocApi client and returns the server's result as is.
 * Every failure becomes code -1 with a message, using the same mapping as the other call wrappers
 * here.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult

import com.google.gson.JsonParseException
import com.zalvalio.cheers.entity.ContentReplyBody
import com.zalvalio.cheers.http.HttpUtils

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

import retrofit2.HttpException

suspend fun contentReplyApiCall(body: ContentReplyBody): ResponseResult<Any> = try {
    HttpUtils.tocApi.contentReply(body)
} catch (e: Throwable) {
    // Branches are tested top to bottom and the first type match wins. SocketTimeoutException does
    // not extend SocketException, so it still reaches its own branch.
    when (e) {
        is CancellationException -> throw e
        // 网络层错误
        is HttpException -> when (e.code()) {
            // Only four statuses get fixed text. Any other status, such as 403, falls to the else
            // branch and yields 网络错误: 403.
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
