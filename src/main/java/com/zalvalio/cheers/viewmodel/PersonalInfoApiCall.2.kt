/*
 * Loads the current user's personal info from HttpUtils.tocApi with no arguments and returns the
 * server's ResponseResult when the call succeeds. On any throwable it builds a ResponseResult with
 * code -1 and a message instead, so this function does not throw to its caller.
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
import retrofit2.HttpException

suspend fun personalInfoApiCall(): ResponseResult<PersonalInfoEntity.DataBean> {
    return try {
        HttpUtils.tocApi.personalInfo()
    } catch (e: Throwable) {
        // If no typed branch matches, the exception's own message is used, and a fixed text
        // replaces it when that message is null.
        when (e) {
            is HttpException -> {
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
