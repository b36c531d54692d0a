/*
 * Looks up a value by word through the getSysKeyValue1 endpoint and returns its
 * ResponseResult<String>. Each failure becomes a code -1 result instead of being thrown.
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

suspend fun getSysKeyValueApiCall(word: String): ResponseResult<String> {
    return try {
        HttpUtils.tocApi.getSysKeyValue1(word)
    } catch (t: Throwable) {
        // ConnectException is a subclass of SocketException, so its branch must stay above the
        // SocketException branch; otherwise refused connections would get the service message.
        when (t) {
            is CancellationException -> throw t
            is HttpException -> {
                // HTTP failures are matched on status code, and unlisted codes keep their number
                // in the message so they can still be told apart.
                when (t.code()) {
                    401 -> ResponseResult(-1, "未授权访问")
                    404 -> ResponseResult(-1, "资源不存在")
                    414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                    500 -> ResponseResult(-1, "服务器内部错误")
                    else -> ResponseResult(-1, "网络错误: ${t.code()}")
                }
            }
            is UnknownHostException -> ResponseResult(-1, "网络异常")
            is ConnectException -> ResponseResult(-1, "网络异常")
            is SocketException -> ResponseResult(-1, "服务异常")
            is SocketTimeoutException -> ResponseResult(-1, "响应超时")
            is JsonParseException -> ResponseResult(-1, "数据解析错误")
            else -> ResponseResult(-1, t.message ?: "未知错误")
        }
    }
}
