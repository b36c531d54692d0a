/*
 * Loads a user's social homepage through tocApi and never lets a thrown error escape. Any
 * Throwable becomes a result carrying -1 and a readable message, so callers check one result type
 * instead of handling exceptions.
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

/**
 * 查询指定用户的社交主页，失败时转换为错误结果
 */
suspend fun findSocialHomepageApiCall(userCode: String): ResponseResult<FindSocialHomepageEntity.DataDTO> {
    return try {
        HttpUtils.tocApi.findSocialHomepage(userCode)
    } catch (e: Throwable) {
        // Branches are tried from top to bottom. ConnectException is a subclass of
        // SocketException, so it must stay above that branch to keep its own message.
        when (e) {
            is HttpException -> {
                // Statuses other than 401, 404, 414 and 500 fall to the else branch, so 403 yields
                // 网络错误: 403.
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
