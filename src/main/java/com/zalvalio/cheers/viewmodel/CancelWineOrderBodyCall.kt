/*
 * Cancels a wine order by sending an OrdernoBody through HttpUtils.tocApi.cancelWineOrder from the
 * suspending call(). Any Throwable from the request is caught and turned into a ResponseResult
 * with code -1 and a Chinese message. Callers therefore check the returned code instead of
 * catching.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.zalvalio.cheers.entity.OrdernoBody
import com.zalvalio.cheers.http.HttpUtils
import kotlin.coroutines.cancellation.CancellationException

/**
 * 取消订单
 */
class CancelWineOrderBodyCall(private val body: OrdernoBody){
    suspend fun call():ResponseResult<Any> = try {
        HttpUtils.tocApi.cancelWineOrder(body)
    } catch (e: Throwable) {

    // ConnectException is a subclass of SocketException, so its branch must stay above the
    // SocketException one, or a refused connection would read 服务异常.
    when (e) {
        is CancellationException -> throw e
        // HTTP 请求异常（如 400/401/404/500）
        is retrofit2.HttpException -> when (e.code()) {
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
