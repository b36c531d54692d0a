/*
 * Fetches the user's latest wine order via HttpUtils.tocApi. Any Throwable is caught and turned
 * into a ResponseResult with code -1 and a message, so callers only need to check the result.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.zalvalio.cheers.entity.FindMyLastWineOrderEntity
import com.zalvalio.cheers.http.HttpUtils
import kotlin.coroutines.cancellation.CancellationException

/**
 * 查询我的最后一个酒订单
 */
suspend fun findMyLastWineOrderApiCall(): ResponseResult<FindMyLastWineOrderEntity> {
    return try {
        HttpUtils.tocApi.findMyLastWineOrder()
    } catch (e: Throwable) {
        // ConnectException extends SocketException, so it must be tested first, or refused
        // connections would read as 服务异常.
        when (e) {
            is CancellationException -> throw e
            is retrofit2.HttpException -> {
                // Statuses not listed fall to else, so 403 gives 网络错误: 403.
                when (e.code()) {
                    401 -> ResponseResult(-1, "未授权访问")
                    404 -> ResponseResult(-1, "资源不存在")
                    414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                    500 -> ResponseResult(-1, "服务器内部错误")
                    else -> ResponseResult(-1, "网络错误: ${e.code()}")
                }
            }
            is java.net.UnknownHostException -> ResponseResult(-1, "网络异常")
            is java.net.ConnectException -> ResponseResult(-1, "网络异常")
            is java.net.SocketException -> ResponseResult(-1, "服务异常")
            is java.net.SocketTimeoutException -> ResponseResult(-1, "响应超时")
            is com.google.gson.JsonParseException -> ResponseResult(-1, "数据解析错误")
            else -> ResponseResult(-1, e.message ?: "未知错误")
        }
    }
}
