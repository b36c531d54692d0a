/*
 * Sends the given coordinates, area code and address to the location-update endpoint and returns
 * the server's result. If the request throws, it returns a ResponseResult with code -1 and a
 * message matched to the HTTP status or the exception type, so failures reach the caller as
 * values.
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
 * 请求更新定位接口，异常时转换为失败结果
 */
suspend fun updateGPSApiCall(
    gpsX: String,
    gpsY: String,
    areaCode: String,
    address: String
): ResponseResult<Any> {
    return try {
        // The four strings go to the API call unchanged, in this order.
        HttpUtils.tocApi.updateGPS(
            gpsX,
            gpsY,
            areaCode,
            address
        )
    } catch (e: Throwable) {
        // SocketTimeoutException is not a SocketException, so its branch is reached.
        // ConnectException is a SocketException, which is why it comes earlier.
        when (e) {
            is CancellationException -> throw e
            is HttpException -> when (e.code()) {
                // A 500 response maps to the server-error text. A status such as 502 falls through
                // to else, which puts "502" into the message.
                401 -> ResponseResult(-1, "未授权访问")
                404 -> ResponseResult(-1, "资源不存在")
                414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                500 -> ResponseResult(-1, "服务器内部错误")
                else -> ResponseResult(-1, "网络错误: ${e.code()}")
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
