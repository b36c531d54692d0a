/*
 * Fetches the vote user list for rgCode through HttpUtils.tocApi and returns the server's
 * ResponseResult unchanged on success. Any thrown error becomes a ResponseResult with code -1 and
 * a message chosen by error type, so callers never get an exception and must test the code
 * instead.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.google.gson.JsonParseException
import com.zalvalio.cheers.entity.ScWineRaceVoteUserlistEntity
import com.zalvalio.cheers.http.HttpUtils
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

/**
 * 请求投票用户列表，异常时转换为错误结果
 */
suspend  fun scWineRaceVoteUserlistApiCall(
    rgCode: String
): ResponseResult<ScWineRaceVoteUserlistEntity.DataDTO> = try {
    HttpUtils.tocApi.scWineRaceVoteUserlist(rgCode)
} catch (e: Throwable) {
    // ConnectException is a SocketException, so it must be tested before that branch to get the
    // network message.
    when (e) {
        is CancellationException -> throw e
        is HttpException -> when (e.code()) {
            401 -> ResponseResult(-1, "未授权访问")
            404 -> ResponseResult(-1, "资源不存在")
            500 -> ResponseResult(-1, "服务器内部错误")
            414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
            else -> ResponseResult(-1, "网络错误: ${e.code()}")
        }
        is UnknownHostException -> ResponseResult(-1, "网络异常")
        is ConnectException -> ResponseResult(-1, "网络异常")
        is SocketException -> ResponseResult(-1, "服务异常")
        is SocketTimeoutException -> ResponseResult(-1, "响应超时")
        is JsonParseException -> ResponseResult(-1, "数据解析错误")
        else -> ResponseResult(-1, e.message ?: "未知错误")
    }
}
