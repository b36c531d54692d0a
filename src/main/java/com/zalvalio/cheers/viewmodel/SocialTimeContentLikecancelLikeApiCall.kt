/*
 * Calls the tocApi cancel-like endpoint with the given body. Any Throwable it raises becomes a
 * ResponseResult with code -1 and a message picked by error type, so failures reach the caller as
 * a value.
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
 * 说说取消点赞
 */
suspend fun socialTimeContentLikecancelLikeApiCall(body: ContentCodeBody): ResponseResult<Any> {
    // The try is an expression, so a successful call hands back the API's result unchanged.
    return try {
        HttpUtils.tocApi.socialTimeContentLikecancelLike(body)
    } catch (e: Throwable) {
        // Order matters: ConnectException extends SocketException, so moving it below that branch
        // would change its message to "服务异常".
        when (e) {
            is CancellationException -> throw e
            is HttpException -> {
                // Only the listed statuses get fixed texts. For example, 502 falls to else and
                // becomes "网络错误: 502".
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
