/*
 * Saves the text status through the shared Toc API and converts every thrown failure into a result
 * coded -1, so the caller checks a single return value. Network-level failures are told apart by
 * exception class, and HTTP failures by status code.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.google.gson.JsonParseException
import com.zalvalio.cheers.entity.SaveTextStatusBody
import com.zalvalio.cheers.http.HttpUtils
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

/**
 * 保存文字状态 接口调用（suspend fun）
 * 出现异常时返回 code 为 -1 的结果，message 为对应的错误提示
 */
internal suspend fun saveTextStatusApiCall(body: SaveTextStatusBody): ResponseResult<Any> {
    return try {
        // Success returns the server result unchanged, and a failure is never retried.
        HttpUtils.getTocApi().saveTextStatus(body)
    } catch (e: Throwable) {
        // SocketTimeoutException is not a SocketException subtype, so its branch is still reached.
        // ConnectException is one, so it sits ahead of the SocketException branch to keep its own
        // message.
        when (e) {
            is HttpException -> when (e.code()) {
                401 -> ResponseResult<Any>(-1, "未授权访问")
                404 -> ResponseResult<Any>(-1, "资源不存在")
                414 -> ResponseResult<Any>(-1, "请求数据过大，请简化查询条件")
                500 -> ResponseResult<Any>(-1, "服务器内部错误")
                else -> ResponseResult<Any>(-1, "网络错误: ${e.code()}")
            }
            is UnknownHostException -> ResponseResult<Any>(-1, "网络异常")
            is ConnectException -> ResponseResult<Any>(-1, "网络异常")
            is SocketException -> ResponseResult<Any>(-1, "服务异常")
            is SocketTimeoutException -> ResponseResult<Any>(-1, "响应超时")
            is JsonParseException -> ResponseResult<Any>(-1, "数据解析错误")
            else -> ResponseResult<Any>(-1, e.message ?: "未知错误")
        }
    }
}
