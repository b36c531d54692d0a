/*
 * Adds a user to a race vote by posting a ScWineRaceVoteUserAddBody through HttpUtils.tocApi; on
 * success the server's ResponseResult<Any> is passed through, and every thrown error is mapped to
 * code -1 with a message.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.google.gson.JsonParseException
import com.zalvalio.cheers.entity.ScWineRaceVoteUserAddBody
import com.zalvalio.cheers.http.HttpUtils
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

/**
* 添加赛事投票用户
*/

suspend fun  scWineRaceVoteUserAddApiCall(body: ScWineRaceVoteUserAddBody): ResponseResult<Any> {
    return try {
        val data= HttpUtils.tocApi.scWineRaceVoteUserAdd(body)
        return data
    } catch (e: Throwable) {
        when (e) {
            is CancellationException -> throw e
            is HttpException -> {
                when (e.code()) {
                    // Each failure result here is built from only a code and a message, and the
                    // code is always -1.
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
            // This check sits before SocketException because ConnectException is its subclass;
            // swapping the two would change this message to 服务异常.
            ResponseResult(-1, "网络异常")
            }
            is  SocketException->{
                ResponseResult(-1, "服务异常")
            }
            is SocketTimeoutException -> {
                // A Gson JsonParseException, raised when the response can't be parsed, maps to
                // 数据解析错误 in the next branch.
                ResponseResult(-1, "响应超时")
            }
            is JsonParseException -> ResponseResult(-1,  "数据解析错误")
            else -> ResponseResult(-1, e.message ?: "未知错误")
        }
    }
}
