/*
 * Fetches the current user's personal information with no parameters through HttpUtils.tocApi. Any
 * exception becomes a ResponseResult with code -1 and a message chosen by errorResult, so callers
 * never see a thrown exception from this call.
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

// 个人信息
suspend fun personalInfo(): ResponseResult<PersonalInfoEntity.DataBean> {
    return try {
        // The DataBean payload is passed through exactly as the API returns it.
        HttpUtils.tocApi.personalInfo()
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        errorResult(e)
    }
}

private fun <T> errorResult(e: Throwable): ResponseResult<T> {
    // Every branch uses code -1, so callers can tell only from the message which failure happened.
    return when (e) {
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
