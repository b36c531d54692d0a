/*
 * Loads one page of a user's content, passing userCode, pageSize and pageNum straight through in
 * that order. On success it returns the API's own result, and every thrown error becomes a result
 * with code -1.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult

import com.google.gson.JsonParseException
import com.zalvalio.cheers.entity.HisContentEntity
import com.zalvalio.cheers.http.HttpUtils

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

import retrofit2.HttpException

suspend fun hisContentApiCall(
    userCode: String,
    pageSize: Int,
    pageNum: Int
): ResponseResult<HisContentEntity.DataDTO> {
    return try {
        HttpUtils.tocApi.hisContent(userCode,pageSize,pageNum)
    } catch (e: Throwable) {
        when (e) {
            is CancellationException -> throw e
            is HttpException -> {
                // Only 401, 404, 414 and 500 get fixed messages; any other status, such as 403,
                // falls to the else branch and yields a message ending in the number, here 403.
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
