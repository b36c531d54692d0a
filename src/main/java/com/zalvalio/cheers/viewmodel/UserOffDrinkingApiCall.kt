/*
 * Posts a RacenoBody through HttpUtils.tocApi and returns the server's ResponseResult. Any thrown
 * error is mapped to code -1 with a message chosen by error type, so the caller sees one failure
 * shape for every cause.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.google.gson.JsonParseException
import com.zalvalio.cheers.entity.RacenoBody
import com.zalvalio.cheers.http.HttpUtils
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

suspend  fun userOffDrinkingApiCall(
     body: RacenoBody
): ResponseResult<Any> = try {
    HttpUtils.tocApi.userOffDrinking(body)
} catch (e: Throwable) {
    // SocketTimeoutException is not a SocketException, so its own branch is reached; an unlisted
    // error uses its own message, or a fixed fallback when that message is null.
    when (e) {
        is CancellationException -> throw e
        is HttpException -> when (e.code()) {
            401 -> ResponseResult(-1, "未授权访问")
            404 -> ResponseResult(-1, "资源不存在")
            500 -> ResponseResult(-1, "服务器内部错误")
            414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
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
