/*
 * Fetches the personal info DataBean through HttpUtils.tocApi.personalInfo with no arguments.
 * Every failure is turned into a ResponseResult with code -1 rather than thrown, so callers check
 * only the code and message.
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

/**
 * 个人信息API调用
 */
suspend fun personalInfoApiCall(): ResponseResult<PersonalInfoEntity.DataBean> {
    return try {
        // On success the API's ResponseResult is returned as is, so its code comes from the
        // server, not from this function.
        HttpUtils.tocApi.personalInfo()
    } catch (e: Throwable) {
        // Exceptions matched by no branch below keep their own message, or fall back to "未知错误"
        // when that message is null.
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
