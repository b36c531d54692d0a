/*
 * Performs the same order-code lookup through the findWineOrderDetail1 endpoint. Exceptions are
 * not caught here, so the caller must handle them.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.zalvalio.cheers.entity.FindWineOrderDetailEntity
import com.zalvalio.cheers.http.HttpUtils

/**
 * 查询酒局订单详情请求（findWineOrderDetail1 接口）
 */
suspend fun findWineOrderDetail1Request(
    orderCode: String
): ResponseResult<FindWineOrderDetailEntity.DataDTO> {
    return HttpUtils.tocApi.findWineOrderDetail1(orderCode)
}
