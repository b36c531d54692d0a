/*
 * Fetches one wine order's detail by orderCode. With no try/catch here, network and parse
 * exceptions reach the caller.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.zalvalio.cheers.entity.FindWineOrderDetailEntity
import com.zalvalio.cheers.http.HttpUtils

suspend fun findWineOrderDetail1Request(orderCode: String) : ResponseResult<FindWineOrderDetailEntity.DataDTO> {
    return HttpUtils.tocApi.findWineOrderDetail1(orderCode)

}
