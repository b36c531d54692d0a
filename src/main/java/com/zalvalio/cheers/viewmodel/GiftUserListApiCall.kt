/*
 * Requests getGiftUserList for rrno through HttpUtils.tocApi. On success it yields the server's
 * DataDTO, and any thrown failure becomes a ResponseResult built from -1 and a message, so nothing
 * propagates to the caller.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult

import com.google.gson.JsonParseException
import com.zalvalio.cheers.entity.GiftUserEntity
import com.zalvalio.cheers.http.HttpUtils

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

import retrofit2.HttpException

suspend fun giftUserListApiCall(rrno: String): ResponseResult<GiftUserEntity.DataDTO> {
    return try {
        // The fixed arguments 1 and 100 are sent on every call. Callers can supply only rrno.
        HttpUtils.tocApi.getGiftUserList(1, 100, rrno)
    } catch (t: Throwable) {
        // SocketTimeoutException is not a SocketException subclass, so it reaches its own branch
        // even though it is listed after SocketException.
        when (t) {
            is CancellationException -> throw t
            is UnknownHostException -> ResponseResult(-1, "网络异常")
            is ConnectException -> ResponseResult(-1, "网络异常")
            is SocketException -> ResponseResult(-1, "服务异常")
            is SocketTimeoutException -> ResponseResult(-1, "响应超时")
            is JsonParseException -> ResponseResult(-1, "数据解析错误")
            is HttpException -> {
                // The message depends on the HTTP status code. For example, a 414 gets its own
                // text, and an unlisted 503 produces the generic text followed by 503.
                when (t.code()) {
                    401 -> ResponseResult(-1, "未授权访问")
                    404 -> ResponseResult(-1, "资源不存在")
                    414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                    500 -> ResponseResult(-1, "服务器内部错误")
                    else -> ResponseResult(-1, "网络错误: ${t.code()}")
                }
            }
            else -> ResponseResult(-1, t.message ?: "未知错误")
        }
    }
}
