/*
 * Pays for a wine order via tocApi and returns the server's result on success. On failure it
 * returns a code -1 ResponseResult whose message is chosen by exception type and HTTP status.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.google.gson.JsonParseException
import com.zalvalio.cheers.entity.PayWineUserOrderBody
import com.zalvalio.cheers.http.HttpUtils
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

suspend fun payWineUserOrderCall(body: PayWineUserOrderBody): ResponseResult<Any> =
    try {
        HttpUtils.tocApi.payWineUserOrder(body)
    } catch (e: Throwable) {
        // ConnectException is a subclass of SocketException, so its branch must stay above the
        // SocketException one to be reported as a network error rather than a service error.
        when (e) {
            is CancellationException -> throw e
            // 网络请求异常
            is HttpException ->
                when (e.code()) {
                    // Only a code and a message are supplied here, so a caller tells failure apart
                    // by the -1 code.
                    500 -> ResponseResult(-1, "服务器内部错误")
                    414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                    401 -> ResponseResult(-1, "未授权访问")
                    404 -> ResponseResult(-1, "资源不存在")
                    else -> ResponseResult(-1, "网络错误: ${e.code()}")
                }
            // 网络异常
            is UnknownHostException -> ResponseResult(-1, "网络异常")
            is ConnectException -> ResponseResult(-1, "网络异常")
            // 服务异常
            is SocketException -> ResponseResult(-1, "服务异常")
            is SocketTimeoutException -> ResponseResult(-1, "响应超时")

            is JsonParseException -> ResponseResult(-1, "数据解析错误")

            else -> ResponseResult(-1, e.message ?: "未知错误")
        }
    }
