/*
 * Sends an invite for the given user code and order number through HttpUtils.tocApi and passes
 * back the server's result as a ResponseResult with an untyped payload. Failures never propagate:
 * each throwable becomes a ResponseResult with code -1 and a message chosen by the throwable's
 * type.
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

suspend fun inviteFriendApiCall(
    userCode: String, orderno: String
): ResponseResult<Any> {
    return try {
        HttpUtils.tocApi.inviteFriend(userCode,orderno)
    } catch (e: Throwable) {
        // Branches are tested top to bottom, and ConnectException is a subclass of
        // SocketException, so its branch must stay above the SocketException one to keep its own
        // message.
        when (e) {
            is CancellationException -> throw e
            is HttpException -> {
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
