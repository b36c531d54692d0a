/*
 * Submits a UserCodeBody to scSocialRelationApply and returns either the server's ResponseResult
 * or, when anything is thrown, a locally built one with code -1 and a message naming the failure
 * type.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.google.gson.JsonParseException
import com.zalvalio.cheers.entity.UserCodeBody
import com.zalvalio.cheers.http.HttpUtils
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

private suspend fun scSocialRelationApplyApiCall(body: UserCodeBody): ResponseResult<Any> {

    var result = try {
        HttpUtils.tocApi.scSocialRelationApply(body)
    } catch (oe:Throwable){
        // Every branch uses code -1, so the code alone marks failure; a response body Gson cannot
        // parse surfaces as JsonParseException and is reported as a parse error, and a Throwable
        // without a message falls back to "未知错误".
        when (oe) {
            is CancellationException -> throw oe
            is HttpException -> {
                // 处理HTTP错误，如401、404等
                val code = oe.code()
                when (code) {
                    401 -> ResponseResult(-1,"未授权访问")
                    404 -> ResponseResult(-1,"资源不存在")
                    414 -> ResponseResult(-1,"请求数据过大，请简化查询条件")
                    500 -> ResponseResult(-1,"服务器内部错误")
                    else -> ResponseResult(-1,"网络错误: $code")
                }
            }
            is UnknownHostException -> ResponseResult(-1,"网络异常")
            is ConnectException -> ResponseResult(-1,"网络异常")
            is SocketException -> ResponseResult(-1,"服务异常")
            is SocketTimeoutException -> ResponseResult(-1,"响应超时")
            is JsonParseException -> ResponseResult(-1,"数据解析错误")
            else -> ResponseResult(-1,oe.message?:"未知错误")
        }
    }
    return result
}
