/*
 * Calls getWineOrderApplyNums with no arguments and turns any thrown failure into a ResponseResult
 * with code -1 and a user-facing message, so this function never throws for request errors. The
 * payload is Any?, so the caller decides how to read it.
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
 * 调用 getWineOrderApplyNums 接口，任何异常都转换为 code 为 -1 的错误结果
 */
suspend fun wineOrderApplyNumsApiCall(): ResponseResult<Any?> {
    val result: ResponseResult<Any?> = try {
        HttpUtils.tocApi.getWineOrderApplyNums()
    } catch (throwable: Throwable) {
        when (throwable) {
            is CancellationException -> throw throwable
            is HttpException -> {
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
    // A result with code -1 may come from the mapping above or from the server itself, because the
    // server's result is returned unchanged whatever code it carries.
    return result
}
