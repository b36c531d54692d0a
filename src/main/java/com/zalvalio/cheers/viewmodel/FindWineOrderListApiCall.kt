/*
 * Requests one page of wine orders for the given orderGpsX and orderGpsY, passing the optional
 * sort and area values through unchanged, nulls included. Any thrown error becomes a
 * ResponseResult with code -1 and a message, the same mapping the other order calls use.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.zalvalio.cheers.entity.FindWineOrderListEntity
import com.zalvalio.cheers.http.HttpUtils
import kotlin.coroutines.cancellation.CancellationException

/**
 * 查询酒订单列表
 */
suspend fun findWineOrderListApiCall(
    pageNum: Int,
    pageSize: Int,
    orderGpsX: String,
    orderGpsY: String,
    orderDes: String?,
    isAsc: String?,
    isAsc2: String?,
    areaCode: String?
): ResponseResult<FindWineOrderListEntity.DataDTO> {
    return try {
        // Arguments are passed by name, so reordering the parameters cannot silently swap values
        // such as orderGpsX and orderGpsY.
        HttpUtils.tocApi.findWineOrderList(
            pageNum = pageNum,
            pageSize = pageSize,
            orderGpsX = orderGpsX,
            orderGpsY = orderGpsY,
            orderDes = orderDes,
            isAsc = isAsc,
            isAsc2 = isAsc2,
            areaCode = areaCode
        )
    } catch (e: Throwable) {
        when (e) {
            is CancellationException -> throw e
            is retrofit2.HttpException -> {
                // Only 401, 404, 414 and 500 get fixed texts; any other status, such as 502,
                // becomes 网络错误: 502.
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
