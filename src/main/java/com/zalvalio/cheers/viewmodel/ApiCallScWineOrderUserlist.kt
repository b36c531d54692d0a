/*
 * Fetches one page of the user's wine orders, filtered by user name and order code, on the IO
 * dispatcher and wraps every failure into a ResponseResult with code -1. The success path returns
 * the API result as is. The catch maps Retrofit HTTP statuses, socket and host errors and Gson
 * parse failures to fixed messages, with the exception's own message as the last resort. Callers
 * check code rather than catching exceptions.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult

import com.google.gson.JsonParseException
import com.zalvalio.cheers.entity.ScWineOrderUserlistEntity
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
 * pageNum and pageSize are passed to the API as given, and no range check happens here.
 */
suspend fun ApiCallScWineOrderUserlist(
    pageNum: Int,
    pageSize: Int,
    userName: String,
    orderCode: String
): ResponseResult<ScWineOrderUserlistEntity.DataDTO> {
    return withContext(Dispatchers.IO) {
        try {
            HttpUtils.getTocApi()
                .scWineOrderUserlist(
                    pageNum = pageNum,
                    pageSize = pageSize,
                    userName = userName,
                    orderCode = orderCode
                )
        } catch (e: Throwable) {
            // ConnectException extends SocketException, so its branch must stay above the
            // SocketException branch to keep its own message.
            when (e) {
                is CancellationException -> throw e
                is HttpException -> {
                    // A 401, 404, 414 or 500 gets a dedicated message. Any other status, say 502,
                    // yields the generic network-error text with 502 appended.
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

                else -> {
                    // A null message falls back to a fixed unknown-error text, so msg is never
                    // null in this result.
                    val message = e.message ?: "未知错误"
                    ResponseResult(code = -1, msg = message)
                }
            }
        }
    }
}
