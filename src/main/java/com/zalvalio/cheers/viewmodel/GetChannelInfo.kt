/*
 * Fetches channel information for an order number through tocApi, with no error handling around
 * the call.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.zalvalio.cheers.entity.ChannelInfoEntity
import com.zalvalio.cheers.http.HttpUtils

/**
 *  根据订单号获取channel信息
 */
suspend fun getChannelInfo(orderno:String): ResponseResult<ChannelInfoEntity.DataDTO> {
    return HttpUtils.tocApi.getChannelInfo(orderno)
}
