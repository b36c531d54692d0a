/*
 * Fetches the personal-info data from HttpUtils.tocApi inside a coroutine and always hands the
 * caller a ResponseResult instead of throwing. On success the API's result is passed through
 * untouched. On failure the caught error is mapped to a result with code -1 and a user-facing
 * message chosen by its type.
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
        val response = HttpUtils.tocApi.personalInfo()
        response 
    } catch (e: Throwable) {
        // Any failure is turned into an error result instead of being rethrown
        when (e) {
            is HttpException -> {
                // HTTP statuses 404, 401, 500 and 414 get fixed messages. Any other status, for
                // example 403, gets the generic network message with the code appended, giving
                // "网络错误: 403".
                when (e.code()) {
                    404 -> ResponseResult(-1, "资源不存在")
                    401 -> ResponseResult(-1, "未授权访问")
                    500 -> ResponseResult(-1, "服务器内部错误")
                    414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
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
