/*
 * Sends a relation-disable request through HttpUtils.tocApi and maps any thrown error to a
 * ResponseResult with code -1, so the caller checks the code instead of catching. The message
 * comes from the exception type, and for HTTP failures from the response status.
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

suspend fun relationDisabledApiCall(body: UserCodeBody) : ResponseResult<Any>{
    return try {
        HttpUtils.tocApi.relationdisabled(body)
    }catch (e: Throwable){
        // Order matters: a ConnectException is also a SocketException, so moving the
        // SocketException branch above it would show the socket message for refused connections.
        when (e) {
            is CancellationException -> throw e
            //http请求错误
            is HttpException -> {
                // Statuses other than 401, 404, 414 and 500 reach else, which puts the numeric
                // code into the message; a 502, for example, ends with 502.
                when (e.code()) {
                    401 -> ResponseResult(
                        -1,
                        "未授权访问"
                    )
                    404 -> ResponseResult(
                        -1,
                        "资源不存在"
                    )
                    414 -> ResponseResult(
                        -1,
                        "请求数据过大，请简化查询条件"
                    )
                    500 -> ResponseResult(
                        -1,
                        "服务器内部错误"
                    )
                    else -> ResponseResult(-1, "网络错误: ${e.code()}")
                }
            }

            //连接错误
            is UnknownHostException,
            is ConnectException -> ResponseResult(
                -1,
                "网络异常"
            )

            //socket异常
            is SocketException -> ResponseResult(-1, "服务异常")

            is SocketTimeoutException -> ResponseResult(-1, "响应超时")

            //json解析错误
            is JsonParseException -> ResponseResult(-1, "数据解析错误")

            //其他错误
            else -> ResponseResult(-1, e.message?:"未知错误")
        }
    }
}
