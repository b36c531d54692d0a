/*
 * Sends the getScWineOrderResult request for one order number and turns every failure into a
 * ResponseResult with code -1, so the caller only has to check code and message. The payload is
 * untyped (Any?), so the caller decides how to read a successful body.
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

/**
 * 调用 getScWineOrderResult 接口，任何异常都转换为 code 为 -1 的错误结果
 */
suspend fun scWineOrderResultApiCall(orderno: String): ResponseResult<Any?> {
    val result: ResponseResult<Any?> = try {
        HttpUtils.tocApi.getScWineOrderResult(orderno)
    } catch (throwable: Throwable) {
        when (throwable) {
            is CancellationException -> throw throwable
            is HttpException -> {
                // The HTTP status from Retrofit picks the message. A status without its own branch
                // falls through to else with the number appended, so a 403 gives 网络错误: 403.
                val code = throwable.code()
                when (code) {
                    401 -> ResponseResult(-1, "未授权访问")
                    404 -> ResponseResult(-1, "资源不存在")
                    414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                    500 -> ResponseResult(-1, "服务器内部错误")
                    else -> ResponseResult(-1, "网络错误: $code")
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
    return result
}
