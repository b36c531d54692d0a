/*
 * Submits a race bill through HttpUtils.tocApi and converts every thrown error into a failed
 * ResponseResult with code -1. The message depends on the exception class, and HTTP failures use
 * the status code as well.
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
import kotlin.coroutines.cancellation.CancellationException

import retrofit2.HttpException

suspend fun sendRaceBillApiCall(body: SaveBillBody) : ResponseResult<Any>{
    return try {
        // The body is not sent as one object; only userCode, raceno and rbMoney are passed, as
        // separate arguments, so any other SaveBillBody field never reaches this call.
        HttpUtils.tocApi.sendRaceBill(body.userCode,body.raceno,body.rbMoney)
    }catch (e: Throwable){
        // The first matching branch wins, so ConnectException, a subclass of SocketException, must
        // be checked before it; anything unmatched uses its own message, or a fixed fallback when
        // that message is null.
        when (e) {
            is CancellationException -> throw e
            //http请求错误
            is HttpException -> {
                // Only four statuses get fixed messages; any other, such as 503, goes to else,
                // which appends the number.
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
