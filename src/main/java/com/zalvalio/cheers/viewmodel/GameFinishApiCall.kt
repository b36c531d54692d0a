/*
 * Submits a game-finish body through tocApi and turns every failure into a result with -1 and a
 * message, so the call returns instead of throwing. The error table matches the one in
 * findSocialHomepageApiCall.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.google.gson.JsonParseException
import com.zalvalio.cheers.entity.GameFinishBody
import com.zalvalio.cheers.http.HttpUtils
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

/**
 * 提交游戏结束，失败时转换为错误结果
 */
suspend fun gameFinishApiCall(body: GameFinishBody): ResponseResult<Any> {
    return try {
        // On success, the server's result is returned as it is.
        HttpUtils.tocApi.gameFinish(body)
    } catch (e: Throwable) {
        // An HTTP error status is checked first; otherwise the exception type picks the text.
        // Anything unmatched falls back to its message, or to 未知错误 when that message is null.
        when (e) {
            is CancellationException -> throw e
            is HttpException -> {
                // Only four statuses get fixed texts, and the rest embed the status number.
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
