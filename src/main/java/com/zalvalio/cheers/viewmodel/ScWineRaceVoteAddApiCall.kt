/*
 * Submits a ScWineRaceVoteAddBody to create a race vote and maps failures the same way as the
 * other race calls: a thrown error never propagates but becomes code -1 plus a message chosen by
 * exception type.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.google.gson.JsonParseException
import com.zalvalio.cheers.entity.ScWineRaceVoteAddBody
import com.zalvalio.cheers.http.HttpUtils
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

/**
* 创建赛事投票
*/

suspend fun  scWineRaceVoteAddApiCall(body: ScWineRaceVoteAddBody): ResponseResult<Any> {
    return try {
        // On success the server's ResponseResult<Any> is returned directly, and its own code is
        // not checked here.
        val data= HttpUtils.tocApi.scWineRaceVoteAdd(body)
        return data
    } catch (e: Throwable) {
        when (e) {
            is CancellationException -> throw e
            is HttpException -> {
                // A status without its own case, such as 403, reads "网络错误: 403".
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
            ResponseResult(-1, "网络异常")
            }
            is  SocketException->{
                ResponseResult(-1, "服务异常")
            }
            is SocketTimeoutException -> {
                // SocketTimeoutException is not a SocketException subtype, so it still reaches
                // this branch even though the SocketException check comes first.
                ResponseResult(-1, "响应超时")
            }
            is JsonParseException -> ResponseResult(-1,  "数据解析错误")
            else -> ResponseResult(-1, e.message ?: "未知错误")
        }
    }
}
