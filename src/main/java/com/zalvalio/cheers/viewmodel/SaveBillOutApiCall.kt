/*
 * Sends a bill-out body through HttpUtils.tocApi and returns the server's ResponseResult unchanged
 * on success. Any thrown failure is caught and turned into a ResponseResult with code -1 and a
 * fixed message picked by exception type or HTTP status, so callers get a result instead of an
 * exception.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.google.gson.JsonParseException
import com.zalvalio.cheers.entity.SaveBillBody
import com.zalvalio.cheers.http.HttpUtils
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

suspend fun saveBillOutApiCall(body: SaveBillBody): ResponseResult<Any> {
    return try {
        HttpUtils.tocApi.saveBillOut(body)
    } catch (cancellation: CancellationException) {
        throw cancellation
    } catch (throwable: Throwable) {
        when (throwable) {
            is HttpException -> when (throwable.code()) {
                // Only these four statuses get their own messages; a 403, for example, reaches the
                // else branch and its message ends with the number 403.
                401 -> ResponseResult(-1, "未授权访问")
                404 -> ResponseResult(-1, "资源不存在")
                414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                500 -> ResponseResult(-1, "服务器内部错误")
                else -> ResponseResult(-1, "网络错误: ${throwable.code()}")
            }

            is UnknownHostException,
            is ConnectException -> ResponseResult(-1, "网络异常")

            is SocketException -> ResponseResult(-1, "服务异常")
            is SocketTimeoutException -> ResponseResult(-1, "响应超时")
            is JsonParseException -> ResponseResult(-1, "数据解析错误")
            else -> ResponseResult(-1, throwable.message ?: "未知错误")
        }
    }
}
