/*
 * Requests getRaceUserNums for raceno through HttpUtils.tocApi and returns the server's DataDTO on
 * success. Network, parsing and HTTP failures are each mapped to a ResponseResult built from -1
 * and a distinct message.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult

import com.google.gson.JsonParseException
import com.zalvalio.cheers.entity.RaceUserNumsEntity
import com.zalvalio.cheers.http.HttpUtils

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

import retrofit2.HttpException

suspend fun raceUserNumsApiCall(raceno: String): ResponseResult<RaceUserNumsEntity.DataDTO> {
    return try {
        // Because Throwable is caught, any exception thrown by this suspend call is converted
        // below instead of reaching the caller.
        HttpUtils.tocApi.getRaceUserNums(raceno)
    } catch (t: Throwable) {
        // UnknownHostException and ConnectException share one message. Keeping ConnectException
        // ahead of SocketException preserves that, since ConnectException extends SocketException.
        when (t) {
            is CancellationException -> throw t
            is UnknownHostException -> ResponseResult(-1, "网络异常")
            is ConnectException -> ResponseResult(-1, "网络异常")
            is SocketException -> ResponseResult(-1, "服务异常")
            is SocketTimeoutException -> ResponseResult(-1, "响应超时")
            is JsonParseException -> ResponseResult(-1, "数据解析错误")
            is HttpException -> {
                // A 500 status maps to its own text. Every status not listed, such as 400, falls
                // through to the generic text with the code appended.
                when (t.code()) {
                    401 -> ResponseResult(-1, "未授权访问")
                    404 -> ResponseResult(-1, "资源不存在")
                    414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                    500 -> ResponseResult(-1, "服务器内部错误")
                    else -> ResponseResult(-1, "网络错误: ${t.code()}")
                }
            }
            else -> ResponseResult(-1, t.message ?: "未知错误")
        }
    }
}
