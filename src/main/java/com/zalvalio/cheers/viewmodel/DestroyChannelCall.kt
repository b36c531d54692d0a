/*
 * Destroys a channel by sending a PublishAudioBody to HttpUtils.tocApi.destroyChannel, with the
 * same exception-to-result mapping as CancelWineOrderBodyCall and CreatePosterCall.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.zalvalio.cheers.entity.PublishAudioBody
import com.zalvalio.cheers.http.HttpUtils
import kotlin.coroutines.cancellation.CancellationException

/**
 * 销毁频道
 */
class DestroyChannelCall(private val body: PublishAudioBody){
    /**
     * A server response is returned unchanged, and only a thrown error is replaced, always with
     * code -1, so callers test the code rather than catch.
     */
    suspend fun call():ResponseResult<Any> = try {
        HttpUtils.tocApi.destroyChannel(body)
    } catch (e: Throwable) {
        // 处理不同类型的异常
        when (e) {
            is CancellationException -> throw e
            // HTTP 请求异常（如 400/401/404/500）
            is retrofit2.HttpException -> when (e.code()) {
                // Retrofit raises HttpException for a non-2xx status; a 500, for example, becomes
                // 服务器内部错误, while a 502 becomes 网络错误: 502.
                401 -> ResponseResult(-1, "未授权访问")
                404 -> ResponseResult(-1, "资源不存在")
                414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                500 -> ResponseResult(-1, "服务器内部错误")
                else -> ResponseResult(-1, "网络错误: ${e.code()}")
            }
            // 未知主机异常（DNS 解析失败）
            is java.net.UnknownHostException -> ResponseResult(-1, "网络异常")
            // 连接异常
            is java.net.ConnectException -> ResponseResult(-1, "网络异常")
            // Socket异常
            is java.net.SocketException -> ResponseResult(-1, "服务异常")
            // 连接超时异常
            is java.net.SocketTimeoutException -> ResponseResult(-1, "响应超时")
            // 解析异常
            is com.google.gson.JsonParseException -> ResponseResult(-1, "数据解析错误")

            else -> ResponseResult(-1, e.message ?: "未知错误")
        }
    }
}
