/*
 * Loads a user's social homepage by user code from HttpUtils.tocApi. Any thrown error is turned
 * into a ResponseResult with -1 and a message instead of propagating to the caller.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.google.gson.JsonParseException
import com.zalvalio.cheers.entity.FindSocialHomepageEntity
import com.zalvalio.cheers.http.HttpUtils
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

/**
 * 查询用户首页
 */
suspend fun findSocialHomepageApiCall(
    userCode: String
): ResponseResult<FindSocialHomepageEntity.DataDTO> {
    return try {
        HttpUtils.tocApi.findSocialHomepage(userCode)
    } catch (e: Throwable) {
        // Branches are checked in order and the first matching type wins. Any type not listed
        // falls to the last branch, which uses the exception's own message, or a fixed fallback
        // text when that message is null.
        when (e) {
            is CancellationException -> throw e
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
