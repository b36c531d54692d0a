/*
 * Calls the tocApi remove endpoint with the given body. Every thrown error becomes a
 * ResponseResult with code -1, so the caller tells success from failure by the result and never by
 * catching.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.google.gson.JsonParseException
import com.zalvalio.cheers.entity.ContentCodeBody
import com.zalvalio.cheers.http.HttpUtils
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

/**
 * 删除说说
 */
suspend fun socialTimeContentremoveApiCall(body: ContentCodeBody): ResponseResult<Any> {
    // On success the API's ResponseResult is returned as is. Only the catch path builds a new
    // result.
    return try {
        HttpUtils.tocApi.socialTimeContentremove(body)
    } catch (e: Throwable) {
        // The first matching branch wins. ConnectException is a SocketException, so it must be
        // checked before the SocketException case.
        when (e) {
            is CancellationException -> throw e
            is HttpException -> {
                // Statuses 401, 404, 414 and 500 map to fixed texts. Any other code, say 429,
                // gives "网络错误: 429".
                when (e.code()) {
                    401 -> ResponseResult( -1,"未授权访问")
                    404 -> ResponseResult( -1,"资源不存在")
                    414 -> ResponseResult( -1,"请求数据过大，请简化查询条件")
                    500 -> ResponseResult( -1,  "服务器内部错误")
                    else -> ResponseResult( -1,"网络错误: ${e.code()}")
                }
            }
            is UnknownHostException -> ResponseResult( -1,"网络异常")
            is ConnectException -> ResponseResult( -1,"网络异常") // 处理连接异常
            is SocketException -> ResponseResult( -1,"服务异常") // 处理服务异常
            is SocketTimeoutException -> ResponseResult( -1,"响应超时")
            is JsonParseException -> ResponseResult(-1,"数据解析错误")
            else -> ResponseResult(-1,e.message ?: "未知错误")
        }
    }
}
