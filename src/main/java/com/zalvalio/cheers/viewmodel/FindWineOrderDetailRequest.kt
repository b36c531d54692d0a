/*
 * Fetches one wine order's details by order code. Unlike the try-wrapped calls, any network or
 * parsing exception propagates to the caller.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.zalvalio.cheers.entity.FindWineOrderDetailEntity
import com.zalvalio.cheers.http.HttpUtils

/**
 * 查询酒局订单详情请求
 */
suspend fun findWineOrderDetailRequest(
    orderCode: String
): ResponseResult<FindWineOrderDetailEntity.DataDTO> {
    return HttpUtils.tocApi.findWineOrderDetail(orderCode)
}
