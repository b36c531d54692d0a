/*
 * Sends the game-begin body through HttpUtils.tocApi.saveGameBegin and passes the result through
 * on success. Every Throwable except cancellation is caught, so HTTP, network and JSON parsing failures all come back
 * as a ResponseResult with code -1 and a message.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.google.gson.JsonParseException
import com.zalvalio.cheers.entity.SaveGameBeginBody
import com.zalvalio.cheers.http.HttpUtils
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

suspend fun saveGameBeginApiCall(body: SaveGameBeginBody): ResponseResult<Any> {
    return try {
        HttpUtils.tocApi.saveGameBegin(body)
    } catch (throwable: Throwable) {
        // SocketTimeoutException derives from InterruptedIOException rather than SocketException,
        // so its later branch is still reached; any unlisted failure keeps its own message, or the
        // fixed fallback text when that message is null.
        when (throwable) {
            is CancellationException -> throw throwable
            is HttpException -> when (throwable.code()) {
                401 -> ResponseResult(-1, "未授权访问")
                404 -> ResponseResult(-1, "资源不存在")
                414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                500 -> ResponseResult(-1, "服务器内部错误")
                else -> ResponseResult(-1, "网络错误: ${throwable.code()}")
            }

            is UnknownHostException,
            is ConnectException -> ResponseResult(-1, "网络异常")

            is SocketException -> ResponseResult(-1, "服务异常")
            is SocketTimeoutException -> ResponseResult(-1, "响应超时")
            is JsonParseException -> ResponseResult(-1, "数据解析错误")
            else -> ResponseResult(-1, throwable.message ?: "未知错误")
        }
    }
}
