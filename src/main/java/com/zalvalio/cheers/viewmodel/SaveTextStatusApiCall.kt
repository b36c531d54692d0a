/*
 * Saves a text status through tocApi.saveTextStatus and returns the server's ResponseResult on
 * success. On any thrown error it returns a -1 result carrying a message, so this suspend call
 * never throws to its caller.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.google.gson.JsonParseException
import com.zalvalio.cheers.entity.SaveTextStatusBody
import com.zalvalio.cheers.http.HttpUtils
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

suspend fun saveTextStatusApiCall(body: SaveTextStatusBody): ResponseResult<Any> {
    return try {
        HttpUtils.tocApi.saveTextStatus(body)
    } catch (e: Throwable) {
        when (e) {
            is CancellationException -> throw e
            is HttpException -> {
                val errorMsg = when (e.code()) {
                    401 -> "未授权访问"
                    404 -> "资源不存在"
                    414 -> "请求数据过大，请简化查询条件"
                    500 -> "服务器内部错误"
                    else -> "网络错误: ${e.code()}"
                }
                ResponseResult(-1, errorMsg)
            }

            is UnknownHostException, is ConnectException -> {
                ResponseResult(-1, "网络异常")
            }

            is SocketException -> {
                // ConnectException extends SocketException, so it has to stay matched in the
                // earlier branch. Moving this check above it would report refused connections as a
                // service error.
                ResponseResult(-1, "服务异常")
            }

            is SocketTimeoutException -> {
                ResponseResult(-1, "响应超时")

            }

            is JsonParseException -> {
                ResponseResult(-1, "数据解析错误")
            }

            else -> {
                // A Throwable without a message still yields non-null text through the fallback.
                ResponseResult(-1, e.message ?: "未知错误")
            }
        }
    }
}
