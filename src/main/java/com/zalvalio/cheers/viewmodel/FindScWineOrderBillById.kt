/*
 * Fetches an order bill by code through tocApi, returning its result without catching failures.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.zalvalio.cheers.http.HttpUtils

/**
 * 根据编码查询订单账单
 */
suspend fun findScWineOrderBillById(rblCode:String): ResponseResult<Any> {
   return HttpUtils.tocApi.findScWineOrderBillById(rblCode)
}
