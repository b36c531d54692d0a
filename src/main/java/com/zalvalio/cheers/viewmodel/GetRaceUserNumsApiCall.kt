/*
 * Fetches race user counts for a race number and converts thrown errors into ResponseResult values
 * with code -1, so a caller reads a single result type for both outcomes.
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

internal suspend fun getRaceUserNumsApiCall(
    raceno: String
): ResponseResult<RaceUserNumsEntity.DataDTO> {
    return try {
        HttpUtils.tocApi.getRaceUserNums(
            raceno
        )
    } catch (throwable: Throwable) {
        // Branches are tested top to bottom; ConnectException is a subclass of SocketException, so
        // it must stay above that branch to be reported as a network fault rather than a service
        // fault.
        when (throwable) {
            is CancellationException -> throw throwable
            is HttpException -> {
                when (throwable.code()) {
                    // A 401 is reported as a failure like any other status, with no retry or
                    // re-login attempted here.
                    401 -> ResponseResult(-1, "未授权访问")
                    404 -> ResponseResult(-1, "资源不存在")
                    414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                    500 -> ResponseResult(-1, "服务器内部错误")
                    else -> ResponseResult(-1, "网络错误: ${throwable.code()}")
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
}
