/*
 * Sends the given PublishAudioBody to HttpUtils.tocApi.publishVideo and returns the server's
 * ResponseResult. Any thrown error becomes a code -1 result whose message depends on the exception
 * type, so this function never throws to its caller.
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
 * 发布视频API调用
 */
suspend fun publishVideoApiCall(body: PublishAudioBody): ResponseResult<Any> {
    return try {
        // The result data is typed Any, so callers can only judge success from the code and
        // message.
        HttpUtils.tocApi.publishVideo(body)
    } catch (e: Throwable) {
        // Every error branch uses code -1, so a caller cannot tell one failure kind from another
        // by code alone, only by the message text.
        when (e) {
            // HTTP 错误
            is HttpException -> when (e.code()) {
                401 -> ResponseResult(-1, "未授权访问")
                404 -> ResponseResult(-1, "资源不存在")
                500 -> ResponseResult(-1, "服务器内部错误")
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
