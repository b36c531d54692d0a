/*
 * Requests one page from getCheckOrderList for the given coordinates and reuses
 * FindWineOrderListEntity.DataDTO as the page type. Every failure is mapped to a ResponseResult
 * with code -1.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.zalvalio.cheers.entity.FindWineOrderListEntity
import com.zalvalio.cheers.http.HttpUtils
import kotlin.coroutines.cancellation.CancellationException

/**
 * 获取核销订单列表
 */
suspend fun fetchCheckOrderList(
    pageNum: Int,
    pageSize: Int,
    orderGpsX: String,
    orderGpsY: String,
): ResponseResult<FindWineOrderListEntity.DataDTO>{
    return try {
        // No sort or area arguments are sent, unlike the wine order list call.
        HttpUtils.tocApi.getCheckOrderList(
            pageNum = pageNum,
            pageSize = pageSize,
            orderGpsX = orderGpsX,
            orderGpsY = orderGpsY,
        )
    } catch (e: Throwable) {
        // 详细捕获常见异常类型
        when (e) {
            is CancellationException -> throw e
            is retrofit2.HttpException -> {
                // The status is first mapped to a text and then wrapped once, which gives the same
                // results as the per-branch ResponseResult calls in the other files; for example,
                // 401 yields code -1 with 未授权访问.
                val errorMsg = when (e.code()) {
                    401 -> "未授权访问"
                    404 -> "资源不存在"
                    414 -> "请求数据过大，请简化查询条件"
                    500 -> "服务器内部错误"
                    else -> "网络错误: ${e.code()}"
                }
                ResponseResult(-1, errorMsg)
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
