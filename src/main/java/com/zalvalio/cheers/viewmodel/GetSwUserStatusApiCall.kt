/*
 * Fetches the status for a user, identified by cName and userCode, through HttpUtils.tocApi and
 * returns the server's ResponseResult unchanged on success. Any thrown error becomes a
 * ResponseResult with code -1 and a message, so callers check the code instead of catching
 * exceptions.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.google.gson.JsonParseException
import com.zalvalio.cheers.entity.ListWineRaceUserEntity
import com.zalvalio.cheers.http.HttpUtils
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

suspend fun getSwUserStatusApiCall(
    cName: String,userCode:String
): ResponseResult<ListWineRaceUserEntity.DataDTO.ListDTO> {
    // try is an expression here, so the function returns either the API result or the mapped
    // failure.
    return try {
        HttpUtils.tocApi.getSwUserStatus(cName,userCode)
    } catch (t: Throwable) {
        when (t) {
            is CancellationException -> throw t
            is HttpException -> {
                // Only these four statuses have their own text; a 403, for example, falls to else,
                // which appends 403 to the generic network message.
                when (t.code()) {
                    401 -> ResponseResult(-1, "未授权访问")
                    404 -> ResponseResult(-1, "资源不存在")
                    414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                    500 -> ResponseResult(-1, "服务器内部错误")
                    else -> ResponseResult(-1, "网络错误: ${t.code()}")
                }
            }
            is UnknownHostException -> ResponseResult(-1, "网络异常")
            is ConnectException -> ResponseResult(-1, "网络异常")
            is SocketException -> ResponseResult(-1, "服务异常")
            is SocketTimeoutException -> ResponseResult(-1, "响应超时")
            is JsonParseException -> ResponseResult(-1, "数据解析错误")
            else -> ResponseResult(-1, t.message ?: "未知错误")
        }
    }
}
