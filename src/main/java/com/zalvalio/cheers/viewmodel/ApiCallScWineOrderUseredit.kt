/*
 * Sends a user order-edit body to the Toc API on the IO dispatcher and turns any failure into a
 * ResponseResult with code -1 and a message, so callers always get a result object instead of an
 * exception. A successful call returns the API's own ResponseResult unchanged. HTTP status errors,
 * network errors and parse errors each map to a fixed message. Anything else falls back to the
 * exception's own message.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult

import com.google.gson.JsonParseException
import com.zalvalio.cheers.entity.ScWineOrderUsereditBody
import com.zalvalio.cheers.http.HttpUtils

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.HttpException

/**
 * Must be called from a coroutine, and the caller resumes on its own dispatcher once the IO work
 * finishes.
 */
suspend fun apiCallScWineOrderUseredit(
    body: ScWineOrderUsereditBody
): ResponseResult<Any> {
    return withContext(Dispatchers.IO) {
        try {
            HttpUtils.getTocApi()
                .scWineOrderUseredit(
                    body = body,
                )
        } catch (e: Throwable) {
            // Branch order matters here. ConnectException is a subclass of SocketException, so it
            // must be tested first or connection failures would get the service-error message.
            when (e) {
                is CancellationException -> throw e
                is HttpException -> {
                    // Retrofit throws HttpException for non-2xx responses, and its status code
                    // picks the message. For example, a 403 falls to the else branch and reports
                    // the code itself.
                    when (val errorCode = e.code()) {
                        401 -> ResponseResult(
                            code = -1,
                            msg = "未授权访问"
                        )

                        404 -> ResponseResult(
                            code = -1,
                            msg = "资源不存在"
                        )

                        414 -> ResponseResult(
                            code = -1,
                            msg = "请求数据过大，请简化查询条件"
                        )

                        500 -> ResponseResult(
                            code = -1,
                            msg = "服务器内部错误"
                        )

                        else -> ResponseResult(
                            code = -1,
                            msg = "网络错误: $errorCode"
                        )
                    }
                }

                is UnknownHostException -> ResponseResult(
                    code = -1,
                    msg = "网络异常"
                )

                is ConnectException -> ResponseResult(
                    code = -1,
                    msg = "网络异常"
                )

                is SocketException -> ResponseResult(
                    code = -1,
                    msg = "服务异常"
                )

                is SocketTimeoutException -> ResponseResult(
                    code = -1,
                    msg = "响应超时"
                )

                is JsonParseException -> ResponseResult(
                    code = -1,
                    msg = "数据解析错误"
                )

                else -> ResponseResult(
                    code = -1,
                    msg = "${e.message ?: "未知错误"}"
                )
            }
        }
    }
}
