/*
 * Requests one page of race users filtered by race number, type and user name, returning the
 * server's result or a code -1 ResponseResult built from the caught error.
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

internal suspend fun listWineRaceUserApiCall(
    pageNum: Int,
    pageSize: Int,
    raceno: String,
    ruType: String,
    userName: String,
): ResponseResult<ListWineRaceUserEntity.DataDTO> {
    return try {
        // Arguments are forwarded in their declared order, and pageNum and pageSize get no range
        // check here, so a zero or negative value reaches the API call as is.
        HttpUtils.tocApi.listWineRaceUser(
            pageNum,
            pageSize,
            raceno,
            ruType, userName,
        )
    } catch (throwable: Throwable) {
        // Anything not matched by a branch, such as an IllegalStateException, uses its own
        // message, falling back to a fixed text when that message is null.
        when (throwable) {
            is CancellationException -> throw throwable
            is HttpException -> {
                when (throwable.code()) {
                    401 -> ResponseResult(-1, "未授权访问")
                    404 -> ResponseResult(-1, "资源不存在")
                    414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                    500 -> ResponseResult(-1, "服务器内部错误")
                    else -> ResponseResult(-1, "网络错误: ${throwable.code()}")
                }
            }
            is UnknownHostException -> ResponseResult(-1, "网络异常")
            is ConnectException -> ResponseResult(-1, "网络异常")
            is SocketException -> ResponseResult(-1, "服务异常")
            is SocketTimeoutException -> ResponseResult(-1, "响应超时")
            is JsonParseException -> ResponseResult(-1, "数据解析错误")
            else -> ResponseResult(-1, throwable.message ?: "未知错误")
        }
    }
}
