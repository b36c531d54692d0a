/*
 * Cancels a wine order by its order number through HttpUtils.tocApi.cancelWineOrder; exceptions
 * reach the caller.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.zalvalio.cheers.http.HttpUtils

/**
 * 取消订单
 */
internal class CancelWineOrderCall(private val orderno: String) {
    suspend fun call() : ResponseResult<Any> =  HttpUtils.tocApi.cancelWineOrder(orderno)
}
