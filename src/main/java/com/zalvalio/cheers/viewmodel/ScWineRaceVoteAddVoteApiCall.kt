/*
 * Submits a race vote using the same ScWineRaceVoteAddBody type as vote creation, but through the
 * scWineRaceVoteAddVote endpoint, and returns the server's ResponseResult<String>; every thrown
 * error is caught and turned into code -1 with a message picked by exception type.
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
* 提交赛事投票
*/

suspend fun  scWineRaceVoteAddVoteApiCall(body: ScWineRaceVoteAddBody): ResponseResult<String> {

        return try {
        // The inner return exits the function directly with the server's result, so a successful
        // call never touches the error mapping.
        val data= HttpUtils.tocApi.scWineRaceVoteAddVote(body)
        return data
    } catch (e: Throwable) {
            // The first matching type wins, and anything unmatched falls back to its own message,
            // or to 未知错误 when that message is null.
            when (e) {
                is CancellationException -> throw e
                is HttpException -> {
                    when (e.code()) {
                        401 -> ResponseResult(-1, "未授权访问",)
                        404 -> ResponseResult(-1, "资源不存在")
                        414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                        500 -> ResponseResult(-1, "服务器内部错误")
                        else -> ResponseResult(-1, "网络错误: ${e.code()}")
                    }
                }
                is UnknownHostException->{
                    // An unresolvable host and a refused connection share the message 网络异常, while
                    // other socket errors get 服务异常.
                    ResponseResult(-1, "网络异常")
                }
                is ConnectException, ->{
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
