/*
 * Fetches the current user's personal info, which needs no arguments, and returns it wrapped in a
 * ResponseResult. A thrown exception is turned into a code -1 result whose message depends on the
 * HTTP status or the exception type. Unmatched exceptions use their own message, or a generic
 * unknown-error text when that message is null.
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
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

/**
 * 请求个人信息接口，异常时转换为失败结果
 */
suspend fun personalInfoApiCall(): ResponseResult<PersonalInfoEntity.DataBean> {
    return try {
        HttpUtils.tocApi.personalInfo()
    } catch (e: Throwable) {
        // ConnectException is checked before SocketException because it extends it; if the order
        // were swapped, connection failures would show the service-error text.
        when (e) {
            is CancellationException -> throw e
            is HttpException -> when (e.code()) {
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
