/*
 * Queries the count of closed videos, which takes no argument and yields an integer. Any thrown
 * failure becomes a -1 result with a message, so the caller always gets a ResponseResult back.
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
 *   查询关闭视频次数，失败时转换为错误结果
 */
suspend fun getCloseVideoCountApiCall(): ResponseResult<Int?> {
    return try {
        HttpUtils.tocApi.getCloseVideoCount()
    } catch (e: Throwable) {
        // A Gson JsonParseException maps to 数据解析错误. ConnectException must come before
        // SocketException because it is a subclass of it.
        when (e) {
            is CancellationException -> throw e
            is HttpException -> {
                // Only 401, 404, 414 and 500 get fixed texts; for example, 502 becomes 网络错误: 502.
                when (e.code()) {
                    401 -> ResponseResult(-1, "未授权访问")
                    404 -> ResponseResult(-1, "资源不存在")
                    414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                    500 -> ResponseResult(-1, "服务器内部错误")
                    else -> ResponseResult(-1, "网络错误: ${e.code()}")
                }
            }
            is UnknownHostException -> ResponseResult(-1, "网络异常")
            is ConnectException -> ResponseResult(-1, "网络异常")
            is SocketException -> ResponseResult(-1, "服务异常")
            is SocketTimeoutException -> ResponseResult(-1, "响应超时")
            is JsonParseException -> ResponseResult(-1, "数据解析错误")
            else -> ResponseResult(-1, e.message ?: "未知错误")
        }
    }
}
