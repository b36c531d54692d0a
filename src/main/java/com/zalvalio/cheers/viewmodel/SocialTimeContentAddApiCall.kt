/*
 * Posts a SocialTimeContentAddBody to socialTimeContentAdd and converts any thrown error into a
 * ResponseResult with code -1, so the function itself never throws for a failed request.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.google.gson.JsonParseException
import com.zalvalio.cheers.entity.SocialTimeContentAddBody
import com.zalvalio.cheers.http.HttpUtils
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

private suspend fun socialTimeContentAddApiCall(body: SocialTimeContentAddBody): ResponseResult<Any> {

    var result = try {
        HttpUtils.tocApi.socialTimeContentAdd(body)
    } catch (oe:Throwable){
        // SocketTimeoutException is not a SocketException subclass, so its own branch is still
        // reached even though it comes after the SocketException check.
        when (oe) {
            is CancellationException -> throw oe
            is HttpException -> {
                // 处理HTTP错误，如401、404等
                val code = oe.code()
                // A 500 yields "服务器内部错误", while an unlisted status such as 502 yields "网络错误: 502".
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
