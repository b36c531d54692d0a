/*
 * Calls the relationdisabled endpoint with a UserCodeBody and turns every failure into a
 * ResponseResult with code -1, so callers read success or failure from the returned code rather
 * than catching exceptions.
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

private suspend fun relationDisabledApiCall(body: UserCodeBody): ResponseResult<Any> {

    var result = try {
        HttpUtils.tocApi.relationdisabled(body)
    } catch (oe:Throwable){
        // Branch order matters: ConnectException is a subclass of SocketException, so it is tested
        // first to report "网络异常"; moving it below SocketException would make refused connections
        // show "服务异常".
        when (oe) {
            is HttpException -> {
                // 处理HTTP错误，如401、404等
                val code = oe.code()
                // An HttpException with status 404, for example, becomes ResponseResult(-1,
                // "资源不存在").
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
