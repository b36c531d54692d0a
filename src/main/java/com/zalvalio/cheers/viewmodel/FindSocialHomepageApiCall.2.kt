/*
 * Fetches social homepage data for one user code and never lets a failure escape as an exception.
 * Any Throwable from the request becomes a ResponseResult with code -1 and a message chosen by the
 * error's type, so callers branch on the result code instead of catching.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult

import com.google.gson.JsonParseException
import com.zalvalio.cheers.entity.FindSocialHomepageEntity
import com.zalvalio.cheers.http.HttpUtils

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import retrofit2.HttpException

suspend fun findSocialHomepageApiCall(
    userCode: String,
): ResponseResult<FindSocialHomepageEntity.DataDTO> {
    return try {
        HttpUtils.tocApi.findSocialHomepage(userCode)
    } catch (e: Throwable) {
        // ConnectException is a subclass of SocketException, so its branch must stay above the
        // SocketException branch or it would get the socket message instead.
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
