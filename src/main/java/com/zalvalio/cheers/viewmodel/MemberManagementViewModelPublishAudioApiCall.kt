/*
 * Posts a PublishAudioBody to HttpUtils.tocApi.publishAudio and returns its ResponseResult.
 * Failures never escape as exceptions: HTTP statuses, socket problems, timeouts and JSON parse
 * errors each map to a code -1 result with a fixed message.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult

import com.google.gson.JsonParseException
import com.zalvalio.cheers.entity.PublishAudioBody
import com.zalvalio.cheers.http.HttpUtils

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import retrofit2.HttpException

/**
 * 发布音频API调用
 */
suspend fun publishAudioApiCall(body: PublishAudioBody): ResponseResult<Any> {
    return try {
        HttpUtils.tocApi.publishAudio(body)
    } catch (e: Throwable) {
        // SocketTimeoutException does not extend SocketException, so its branch is still reached
        // even though it comes after the SocketException case.
        when (e) {
            // HTTP 错误
            is HttpException -> when (e.code()) {
                401 -> ResponseResult(-1, "未授权访问")
                404 -> ResponseResult(-1, "资源不存在")
                500 -> ResponseResult(-1, "服务器内部错误")
                // A 414 gets a hint to simplify the request; every other unlisted status falls to
                // the generic text with the number appended.
                414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                else -> ResponseResult(-1, "网络错误: ${e.code()}")
            }

            // 主机名解析错误
            is UnknownHostException -> ResponseResult(-1, "网络异常")
            // 连接被拒绝
            is ConnectException -> ResponseResult(-1, "网络异常")
            // 网络连接异常
            is SocketException -> ResponseResult(-1, "服务异常")
            // 请求超时异常
            is SocketTimeoutException -> ResponseResult(-1, "响应超时")
            // JSON 解析错误
            is JsonParseException -> ResponseResult(-1, "数据解析错误")
            // 其他未知错误
            else -> ResponseResult(-1, e.message ?: "未知错误")
        }
    }
}
