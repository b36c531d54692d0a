/*
 * Fetches order details by order code through tocApi; any exception thrown by the call reaches the
 * caller unchanged.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.zalvalio.cheers.entity.FindWineOrderDetailEntity
import com.zalvalio.cheers.http.HttpUtils

/**
 * 根据订单编码获取订单详情
 */
suspend fun findWineOrderDetail(orderCode: String): ResponseResult<FindWineOrderDetailEntity.DataDTO> {
    return HttpUtils.tocApi.findWineOrderDetail(orderCode)
}
