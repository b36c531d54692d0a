/*
 * Calls the tocApi like-add endpoint with the given body. On any thrown error it returns a
 * ResponseResult with code -1 and a message that depends on the kind of failure, so callers
 * receive a result instead of an exception.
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
 * 说说点赞
 */
suspend fun socialTimeContentLikeaddApiCall(body: ContentCodeBody): ResponseResult<Any> {
    return try {
        HttpUtils.tocApi.socialTimeContentLikeadd(body)
    } catch (e: Throwable) {
        // Branches are tested top to bottom. ConnectException is a subclass of SocketException, so
        // its branch must stay above the SocketException branch to keep its own message.
        when (e) {
            is CancellationException -> throw e
            is HttpException -> {
                // Only 401, 404, 414 and 500 have fixed texts. Any other status, such as 403,
                // yields "网络错误: 403".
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
