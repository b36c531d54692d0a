/*
 * Sends a UserCodeBody to the relationadd endpoint of HttpUtils.tocApi and always returns a
 * ResponseResult instead of throwing. A successful call passes the server's result back unchanged,
 * while any Throwable is mapped to a result with code -1 and a message chosen by the kind of
 * failure.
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
import retrofit2.HttpException

private suspend fun relationAddApiCall(body: UserCodeBody): ResponseResult<Any> {

    var result = try {
        HttpUtils.tocApi.relationadd(body)
    } catch (oe:Throwable){
        when (oe) {
            is HttpException -> {
                // 处理HTTP错误，如401、404等
                val code = oe.code()
                // Only 401, 404, 414 and 500 have their own messages; any other status, say 403,
                // falls to else and gives "网络错误: 403".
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
