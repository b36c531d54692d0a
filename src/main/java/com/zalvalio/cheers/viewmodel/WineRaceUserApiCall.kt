/*
 * Fetches one page of wine race users for a race number, a user type and a name filter from
 * HttpUtils.tocApi. Success returns the server's ResponseResult as is. Every throwable is mapped
 * to code -1 with a message, so callers read the code rather than catching exceptions.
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
import retrofit2.HttpException

suspend fun listWineRaceUserApiCall(
    pageNum: Int, pageSize: Int,
    raceno: String,
    ruType: String,
    userName: String
): ResponseResult<ListWineRaceUserEntity.DataDTO> {
    return try {
        // All five arguments are passed to listWineRaceUser in the same order, and none is checked
        // or given a default here.
        HttpUtils.tocApi.listWineRaceUser(pageNum, pageSize, raceno, ruType, userName)
    } catch (e: Throwable) {
        when (e) {
            is HttpException -> {
                when (e.code()) {
                    401 -> ResponseResult(-1, "未授权访问")
                    404 -> ResponseResult(-1, "资源不存在")
                    414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                    // A 500 and an unlisted status such as 502 both produce code -1; only the
                    // message text differs.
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
