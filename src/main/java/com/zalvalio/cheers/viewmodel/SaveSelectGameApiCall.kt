/*
 * Sends a game selection through HttpUtils.tocApi and never lets a failure other than cancellation
 * escape. Every Throwable is caught and turned into a ResponseResult with code -1 and a user-facing
 * message, so callers branch on the result code instead of handling exceptions.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.google.gson.JsonParseException
import com.zalvalio.cheers.entity.SaveSelectGameBody
import com.zalvalio.cheers.http.HttpUtils
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

suspend fun saveSelectGameApiCall(body: SaveSelectGameBody): ResponseResult<Any> {
    return try {
        HttpUtils.tocApi.saveSelectGame(body)
    } catch (e: Throwable) {
        when (e) {
            is CancellationException -> throw e
            is HttpException -> {
                // Only 401, 404, 414 and 500 get their own text. Any other status, such as 403,
                // falls to the else branch, which gives the generic message with the number
                // appended.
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
                ResponseResult(-1, "服务异常")
            }

            is SocketTimeoutException -> {
                ResponseResult(-1, "响应超时")

            }

            is JsonParseException -> {
                ResponseResult(-1, "数据解析错误")
            }

            else -> {
                ResponseResult(-1, e.message ?: "未知错误")
            }
        }
    }
}
