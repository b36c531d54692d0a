/*
 * Loads the current user's personal info from tocApi with no arguments. Any failure is mapped to a
 * code -1 result, so the caller receives a value rather than an exception.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.google.gson.JsonParseException
import com.zalvalio.cheers.entity.PersonalInfoEntity
import com.zalvalio.cheers.http.HttpUtils
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

suspend fun personalInfoCall(): ResponseResult<PersonalInfoEntity.DataBean> =
    try {
        HttpUtils.tocApi.personalInfo()
    } catch (e: Throwable) {
        // Because the catch takes Throwable, even non-I/O errors end up as a result; an exception
        // without a message becomes the fixed unknown-error text.
        when (e) {
            is CancellationException -> throw e
            // 网络请求异常
            is HttpException ->
                when (e.code()) {
                    // For example, an HTTP 401 from this call yields the unauthorized-access
                    // message, and a 418 yields the generic text with 418 appended.
                    500 -> ResponseResult(-1, "服务器内部错误")
                    414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                    401 -> ResponseResult(-1, "未授权访问")
                    404 -> ResponseResult(-1, "资源不存在")
                    else -> ResponseResult(-1, "网络错误: ${e.code()}")
                }
            // 网络异常
            is UnknownHostException -> ResponseResult(-1, "网络异常")
            is ConnectException -> ResponseResult(-1, "网络异常")
            // 服务异常
            is SocketException -> ResponseResult(-1, "服务异常")
            is SocketTimeoutException -> ResponseResult(-1, "响应超时")

            is JsonParseException -> ResponseResult(-1, "数据解析错误")

            else -> ResponseResult(-1, e.message ?: "未知错误")
        }
    }
