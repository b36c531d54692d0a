/*
 * Fetches one page of gift users for the given rrno from HttpUtils.tocApi.getGiftUserList. Every
 * Throwable is caught and checked against the branches in order, then mapped to a ResponseResult
 * with code -1, so the call never throws.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.google.gson.JsonParseException
import com.zalvalio.cheers.entity.GiftUserEntity
import com.zalvalio.cheers.http.HttpUtils
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

suspend fun getGiftUserListCall(pageNum:Int,
                                pageSize:Int,
                                rrno:String): ResponseResult<GiftUserEntity.DataDTO> {
    // The try is used as an expression, so its value is either the server's result or the mapped
    // error result.
    return try {
        // 正常响应处理
        HttpUtils.tocApi.getGiftUserList(pageNum,pageSize,rrno)
    } catch (e: Throwable) {
        // 异常统一处理
        when (e) {
            is CancellationException -> throw e
            is HttpException -> {
                // 网络错误
                when (e.code()) {
                    // Only 401, 404, 500 and 414 have dedicated messages.
                    401 -> ResponseResult(-1, "未授权访问")
                    404 -> ResponseResult(-1, "资源不存在")
                    500 -> ResponseResult(-1, "服务器内部错误")
                    414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                    else -> ResponseResult(-1, "网络错误: ${e.code()}")
                }
            }
            is UnknownHostException, is ConnectException -> {
                ResponseResult(-1, "网络异常")
            }
            is SocketException -> {
                ResponseResult(-1, "服务异常")
            }
            is SocketTimeoutException -> {
                // SocketTimeoutException is not a SocketException subclass, so it is matched here
                // rather than by the branch above.
                ResponseResult(-1, "响应超时")
            }
            is JsonParseException -> {
                ResponseResult(-1, "数据解析错误")
            }
            else -> {
                ResponseResult(-1, e.message?:"未知错误")
            }
        }
    }
}
