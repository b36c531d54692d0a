/*
 * Submits a SaveTextStatusAllBody via tocApi.saveTextStatusAll and maps each kind of failure to a
 * -1 ResponseResult. Callers therefore get one return shape for both success and failure.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.google.gson.JsonParseException
import com.zalvalio.cheers.entity.SaveTextStatusAllBody
import com.zalvalio.cheers.http.HttpUtils
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

suspend fun saveTextStatusAllApiCall(body: SaveTextStatusAllBody): ResponseResult<Any> {
    return try {
        HttpUtils.tocApi.saveTextStatusAll(body)
    } catch (e: Throwable) {
        when (e) {
            is CancellationException -> throw e
            is HttpException -> {
                // e.code() is the HTTP status carried by Retrofit's HttpException, which is raised
                // for non-2xx replies. For example, a 414 returns its own dedicated message rather
                // than the generic one.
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
                // SocketTimeoutException is not a subclass of SocketException, so this branch is
                // still reached even though it follows the SocketException check.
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
