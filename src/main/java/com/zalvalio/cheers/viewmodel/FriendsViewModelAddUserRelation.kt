/*
 * Sends a UserCodeBody to the addUserRelation endpoint of HttpUtils.tocApi and returns the
 * server's ResponseResult. Any thrown error is turned into a ResponseResult with code -1 and a
 * fixed message, so the caller never gets an exception from this call and tells failure apart by
 * the code alone.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.google.gson.JsonParseException
import com.zalvalio.cheers.entity.UserCodeBody
import com.zalvalio.cheers.http.HttpUtils
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

suspend fun addUserRelationCall(body:UserCodeBody): ResponseResult<Any> {
    return try {
        // 正常响应处理
        HttpUtils.tocApi.addUserRelation(body)
    } catch (e: Throwable) {
        // 异常统一处理
        when (e) {
            is CancellationException -> throw e
            is HttpException -> {
                // 网络错误
                when (e.code()) {
                    // Each listed HTTP status gets its own message. Any other status, for example
                    // 403, falls to the else branch and yields the general network-error message
                    // ending in "403".
                    401 -> ResponseResult(-1, "未授权访问")
                    404 -> ResponseResult(-1, "资源不存在")
                    500 -> ResponseResult(-1, "服务器内部错误")
                    414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                    else -> ResponseResult(-1, "网络错误: ${e.code()}")
                }
            }
            is UnknownHostException, is ConnectException -> {
                ResponseResult(-1, "网络异常")
            }
            is SocketException -> {
                ResponseResult(-1, "服务异常")
            }
            is SocketTimeoutException -> {
                ResponseResult(-1, "响应超时")
            }
            is JsonParseException -> {
                ResponseResult(-1, "数据解析错误")
            }
            else -> {
                ResponseResult(-1, e.message?:"未知错误")
            }
        }
    }
}
