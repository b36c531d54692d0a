/*
 * Calls the remind endpoint for an order code and never lets an exception escape. Success passes
 * the API's ResponseResult through unchanged. Any thrown error becomes a ResponseResult with -1
 * and a user-facing message, chosen by exception type or by HTTP status. Callers check the result
 * rather than wrapping the call in try/catch.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult

import com.google.gson.JsonParseException
import com.zalvalio.cheers.http.HttpUtils

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

import retrofit2.HttpException

//催单
suspend fun remindApiCall(orderCode: String): ResponseResult<Any?> {
    return try {
        HttpUtils.tocApi.remind(orderCode)

    } catch (cancellation: CancellationException) {
        throw cancellation
    } catch (throwable: Throwable) {
        when (throwable) {
            is HttpException -> {
                // Only 404, 414, 401 and 500 get fixed messages; any other status, such as 403,
                // falls through to the message that embeds the numeric code.
                when (throwable.code()) {
                    404 -> {
                        ResponseResult(
                            -1, msg = "资源不存在"
                        )
                    }

                    414 -> {
                        ResponseResult(
                            -1, msg = "请求数据过大，请简化查询条件"
                        )
                    }

                    401 -> {
                        ResponseResult(
                            -1, msg = "未授权访问"
                        )
                    }

                    500 -> {
                        ResponseResult(
                            -1, msg = "服务器内部错误"
                        )
                    }

                    else -> {
                        ResponseResult(
                            -1, msg = "网络错误: ${throwable.code()}"
                        )
                    }
                }
            }

            is UnknownHostException -> {
                ResponseResult(
                    -1,
                    msg = "网络异常"
                )
            }

            is ConnectException -> {
                // ConnectException is a subclass of SocketException, so this branch must stay
                // above the SocketException one; otherwise connection failures would show the
                // service message.
                ResponseResult(
                    -1,
                    msg = "网络异常"
                )
            }

            is SocketException -> {
                ResponseResult(
                    -1,
                    msg = "服务异常"
                )
            }

            is SocketTimeoutException -> {
                ResponseResult(
                    -1,
                    msg = "响应超时"
                )
            }

            is JsonParseException -> {
                //解析数据异常
                ResponseResult(
                    -1, msg = "数据解析错误"
                )
            }

            else -> {
                // Unmatched errors reuse their own message, falling back to a fixed text when that
                // message is null.
                ResponseResult(
                    -1, msg = throwable.message ?: "未知错误"
                )
            }
        }
    }
}
