/*
 * Calls the addUserRelation endpoint and returns its result unchanged on success. Any thrown
 * failure is turned into a ResponseResult with code -1 and a user-facing message, so callers check
 * one result type instead of catching exceptions.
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

suspend fun addUserRelationApiCall(body: UserCodeBody): ResponseResult<Any> = try {
    HttpUtils.tocApi.addUserRelation(body)
} catch (e: Throwable) {
    // ConnectException is a subclass of SocketException, so its branch must stay above the
    // SocketException branch, or connection failures would show 服务异常 instead of 网络异常.
    when (e) {
        is CancellationException -> throw e
        // 网络层错误
        is HttpException -> when (e.code()) {
            401 -> ResponseResult(-1, "未授权访问")
            404 -> ResponseResult(-1, "资源不存在")
            414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
            500 -> ResponseResult(-1, "服务器内部错误")
            else -> ResponseResult(-1, "网络错误: ${e.code()}")
        }
        // 网络无法连接
        is UnknownHostException -> ResponseResult(-1, "网络异常")
        // 网络无法连接
        is ConnectException -> ResponseResult(-1, "网络异常")
        // 服务器无响应
        is SocketException -> ResponseResult(-1, "服务异常")
        // 网络超时
        is SocketTimeoutException -> ResponseResult(-1, "响应超时")
        // 数据解析错误
        is JsonParseException -> ResponseResult(-1, "数据解析错误")
        // 其他错误
        else -> ResponseResult(-1, e.message ?: "未知错误")
    }
}
