/*
 * Posts a bill-saving request and never lets a failure other than cancellation escape: any
 * Throwable from the call becomes a result with a readable Chinese message. HTTP errors are
 * classified by status code, and codes without their own message keep the number in the text; for
 * example, a 503 becomes "网络错误: 503".
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.google.gson.JsonParseException
import com.zalvalio.cheers.entity.SaveBillBody
import com.zalvalio.cheers.http.HttpUtils
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

/**
 * 保存账单 接口调用（suspend fun）
 * 出现异常时返回 code 为 -1 的结果，message 为对应的错误提示
 */
internal suspend fun saveBillApiCall(body: SaveBillBody): ResponseResult<Any> {
    return try {
        // A successful call returns the server's result as is, with no retry on failure.
        HttpUtils.getTocApi().saveBill(body)
    } catch (e: Throwable) {
        // ConnectException is a SocketException subtype, so its branch must come before the
        // SocketException branch to keep its own message.
        when (e) {
            is CancellationException -> throw e
            is HttpException -> when (e.code()) {
                401 -> ResponseResult<Any>(-1, "未授权访问")
                404 -> ResponseResult<Any>(-1, "资源不存在")
                414 -> ResponseResult<Any>(-1, "请求数据过大，请简化查询条件")
                500 -> ResponseResult<Any>(-1, "服务器内部错误")
                else -> ResponseResult<Any>(-1, "网络错误: ${e.code()}")
            }
            is UnknownHostException -> ResponseResult<Any>(-1, "网络异常")
            is ConnectException -> ResponseResult<Any>(-1, "网络异常")
            is SocketException -> ResponseResult<Any>(-1, "服务异常")
            is SocketTimeoutException -> ResponseResult<Any>(-1, "响应超时")
            is JsonParseException -> ResponseResult<Any>(-1, "数据解析错误")
            else -> ResponseResult<Any>(-1, e.message ?: "未知错误")
        }
    }
}
