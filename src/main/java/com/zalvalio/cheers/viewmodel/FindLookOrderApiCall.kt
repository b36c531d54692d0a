/*
 * Fetches one page of discovery orders near a position given as two coordinate strings. The page
 * number, page size and both coordinates go unchanged to HttpUtils.tocApi.findLookOrder. Every
 * failure is caught and mapped to a ResponseResult with -1, so the caller only ever sees errors as
 * results.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.google.gson.JsonParseException
import com.zalvalio.cheers.entity.FindWineOrderListEntity
import com.zalvalio.cheers.http.HttpUtils
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

/**
 * 查询发现酒局订单请求
 */
suspend fun findLookOrderApiCall(
    pageNum: Int,
    pageSize: Int,
    orderGpsX: String,
    orderGpsY: String
): ResponseResult<FindWineOrderListEntity.DataDTO> {
    return try {
        HttpUtils.tocApi.findLookOrder(pageNum,pageSize,orderGpsX,orderGpsY)
    } catch (e: Throwable) {
        // ConnectException is a subclass of SocketException, so its branch must stay above the
        // SocketException branch; otherwise a refused connection would get the service-error text.
        // SocketTimeoutException is not a SocketException, so its position does not matter.
        when (e) {
            is CancellationException -> throw e
            is HttpException -> {
                when (e.code()) {
                    401 -> ResponseResult(-1, "未授权访问")
                    404 -> ResponseResult(-1, "资源不存在")
                    414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                    500 -> ResponseResult(-1, "服务器内部错误")
                    else -> ResponseResult(-1, "网络错误: ${e.code()}")
                }
            }
            is UnknownHostException -> ResponseResult(-1, "网络异常")
            is ConnectException -> ResponseResult(-1, "网络异常")
            is SocketException -> ResponseResult(-1, "服务异常")
            is SocketTimeoutException -> ResponseResult(-1, "响应超时")
            is JsonParseException -> ResponseResult(-1, "数据解析错误")
            else -> ResponseResult(-1, e.message ?: "未知错误")
        }
    }
}
