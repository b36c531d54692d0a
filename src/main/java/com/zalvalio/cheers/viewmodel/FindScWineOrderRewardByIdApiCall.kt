/*
 * Calls the order-reward lookup endpoint with a code and turns any failure into a ResponseResult
 * with code -1 and a readable message, so callers always receive a result instead of an exception.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.google.gson.JsonParseException
import com.zalvalio.cheers.http.HttpUtils
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

internal suspend fun findScWineOrderRewardByIdApiCall(
    rrCode: String
): ResponseResult<Any> {
    // On success the server's own ResponseResult is returned unchanged; only thrown errors are
    // mapped.
    return try {
        HttpUtils.tocApi.findScWineOrderRewardById(
            rrCode
        )
    } catch (throwable: Throwable) {
        when (throwable) {
            is CancellationException -> throw throwable
            is HttpException -> {
                // Status codes without their own branch keep the number in the message, so a 403
                // yields "网络错误: 403".
                when (throwable.code()) {
                    401 -> ResponseResult(-1, "未授权访问")
                    404 -> ResponseResult(-1, "资源不存在")
                    414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                    500 -> ResponseResult(-1, "服务器内部错误")
                    else -> ResponseResult(-1, "网络错误: ${throwable.code()}")
                }
            }
            is UnknownHostException -> ResponseResult(-1, "网络异常")
            is ConnectException -> ResponseResult(-1, "网络异常")
            is SocketException -> ResponseResult(-1, "服务异常")
            is SocketTimeoutException -> ResponseResult(-1, "响应超时")
            is JsonParseException -> ResponseResult(-1, "数据解析错误")
            else -> ResponseResult(-1, throwable.message ?: "未知错误")
        }
    }
}
