/*
 * Fetches one page of a race's vote ranking through HttpUtils.tocApi and never lets an exception
 * other than cancellation escape: on success the server's result is returned as is, and any thrown
 * failure becomes a ResponseResult with code -1 and a short message.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.google.gson.JsonParseException
import com.zalvalio.cheers.entity.ScWineRaceRanklistEntity
import com.zalvalio.cheers.http.HttpUtils
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

/**
 * 获取赛事投票排名
 */

suspend fun scWineRaceRanklistApiCall(
    pageNum: Int,

    pageSize: Int,

    raceno: String
): ResponseResult<ScWineRaceRanklistEntity.DataDTO> {
    return try {
        // The arguments are forwarded unchanged; nothing here checks page ranges or an empty
        // raceno.
        val data= HttpUtils.tocApi.scWineRaceRanklist(pageNum, pageSize, raceno)
        return data
    } catch (e: Throwable) {
        when (e) {
            is CancellationException -> throw e
            is HttpException -> {
                // Only 401, 404, 414 and 500 have fixed texts; any other status falls to the else
                // branch, so for example HTTP 503 yields "网络错误: 503".
                when (e.code()) {
                    401 -> ResponseResult(-1, "未授权访问",)
                    404 -> ResponseResult(-1, "资源不存在")
                    414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                    500 -> ResponseResult(-1, "服务器内部错误")
                    else -> ResponseResult(-1, "网络错误: ${e.code()}")
                }
            }
            is UnknownHostException->{
                ResponseResult(-1, "网络异常")
            }
            is ConnectException, ->{
                // ConnectException extends SocketException, so this branch must come before the
                // SocketException one or refused connections would be reported as 服务异常.
                ResponseResult(-1, "网络异常")
            }
            is  SocketException->{
                ResponseResult(-1, "服务异常")
            }
            is SocketTimeoutException -> {
                ResponseResult(-1, "响应超时")
            }
            is JsonParseException -> ResponseResult(-1,  "数据解析错误")
            else -> ResponseResult(-1, e.message ?: "未知错误")
        }
    }
}
