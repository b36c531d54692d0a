/*
 * Wraps the suspending getCheckOrderNum request on tocApi so callers always get a ResponseResult
 * instead of an exception. A successful call passes the server's own result through unchanged. Any
 * thrown failure becomes a result with code -1 and a Chinese message chosen by the failure's type.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.google.gson.JsonParseException
import com.zalvalio.cheers.entity.CheckOrderNumEntity
import com.zalvalio.cheers.http.HttpUtils
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

/**
 * 调用 getCheckOrderNum 接口，任何异常都转换为 code 为 -1 的错误结果
 */
suspend fun checkOrderNumApiCall(): ResponseResult<CheckOrderNumEntity> {
    val result: ResponseResult<CheckOrderNumEntity> = try {
        HttpUtils.tocApi.getCheckOrderNum()
    } catch (throwable: Throwable) {
        // Branch order matters here: ConnectException is a subclass of SocketException, so it must
        // be tested first to get the network message rather than the service message.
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
    return result
}
