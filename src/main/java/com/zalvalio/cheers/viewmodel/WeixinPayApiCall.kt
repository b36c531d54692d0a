/*
 * Requests WeChat Pay data for an order from tocApi and turns every thrown error into a failed
 * ResponseResult, so callers always get a result object. Success returns the API's response
 * unchanged. Failures carry -1 and a message picked by exception type, with HTTP errors further
 * split by status code.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult

import com.google.gson.JsonParseException
import com.zalvalio.cheers.entity.OrderCodeBody
import com.zalvalio.cheers.entity.ScEcomOrderssaveEntity
import com.zalvalio.cheers.http.HttpUtils

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

import retrofit2.HttpException

//微信支付
suspend fun weixinPayApiCall(body: OrderCodeBody): ResponseResult<ScEcomOrderssaveEntity.DataDTO?> {
    return try {
        HttpUtils.tocApi.weixinPay(body)

    } catch (throwable: Throwable) {
        when (throwable) {
            is CancellationException -> throw throwable
            is HttpException -> {
                // Status codes other than 404, 414, 401 and 500, such as 502, produce the generic
                // message with the code appended.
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
                // ConnectException extends SocketException, so this check must come before the
                // SocketException branch; otherwise it would be caught there with the wrong
                // message.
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
                // SocketTimeoutException is not a SocketException, so this branch is still
                // reachable even though it follows the SocketException check.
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
                // Any other error uses its own message, or the fixed fallback text when the
                // message is null.
                ResponseResult(
                    -1, msg = throwable.message ?: "未知错误"
                )
            }
        }
    }
}
