/*
 * Sends the pull-into-drinking request through the shared Toc API and turns every thrown failure
 * into an ordinary return value, so callers only read the returned code and message and never need
 * their own try/catch. Retrofit raises HttpException for non-2xx replies, and these are split by
 * status code; all other failures are matched by exception type.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.google.gson.JsonParseException
import com.zalvalio.cheers.entity.PullIntoDrinkingBody
import com.zalvalio.cheers.http.HttpUtils
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

/**
 * 拉入喝酒 接口调用（suspend fun）
 * 出现异常时返回 code 为 -1 的结果，message 为对应的错误提示
 */
internal suspend fun pullIntoDrinkingApiCall(body: PullIntoDrinkingBody): ResponseResult<Any> {
    return try {
        // On success, the server's own ResponseResult is passed back unchanged.
        HttpUtils.getTocApi().pullIntoDrinking(body)
    } catch (e: Throwable) {
        // Branch order matters here: ConnectException is a subclass of SocketException, so it must
        // be tested first or it would be reported as 服务异常 instead of 网络异常.
        when (e) {
            is CancellationException -> throw e
            is HttpException -> when (e.code()) {
                401 -> ResponseResult<Any>(-1, "未授权访问")
                404 -> ResponseResult<Any>(-1, "资源不存在")
                414 -> ResponseResult<Any>(-1, "请求数据过大，请简化查询条件")
                500 -> ResponseResult<Any>(-1, "服务器内部错误")
                else -> ResponseResult<Any>(-1, "网络错误: ${e.code()}")
            }
            is UnknownHostException -> ResponseResult<Any>(-1, "网络异常")
            is ConnectException -> ResponseResult<Any>(-1, "网络异常")
            is SocketException -> ResponseResult<Any>(-1, "服务异常")
            is SocketTimeoutException -> ResponseResult<Any>(-1, "响应超时")
            is JsonParseException -> ResponseResult<Any>(-1, "数据解析错误")
            else -> ResponseResult<Any>(-1, e.message ?: "未知错误")
        }
    }
}
