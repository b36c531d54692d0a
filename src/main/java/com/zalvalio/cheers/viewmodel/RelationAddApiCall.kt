/*
 * Sends a relation-add request through the shared HttpUtils.tocApi client and turns anything
 * thrown into a failed ResponseResult, so callers always get a result rather than an exception.
 * Every failure carries code -1 and a message chosen by exception type, and for HTTP errors by
 * status code.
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
import java.util.concurrent.CancellationException

import retrofit2.HttpException

suspend fun relationAddApiCall(body: UserCodeBody) : ResponseResult<Any>{
    return try {
        HttpUtils.tocApi.relationadd(body)
    }catch (e: Throwable){
        // Branches are tested top to bottom, and ConnectException is a subclass of
        // SocketException, so it has to stay above the SocketException branch to get the
        // connection message.
        when (e) {
            is CancellationException -> throw e

            //http请求错误
            is HttpException -> {
                // Only 401, 404, 414 and 500 have fixed messages; a 403, for example, falls to
                // else and its message ends in 403.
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
