/*
 * Buys a gift by passing the BuyGiftBody to HttpUtils.tocApi.buyGift; exceptions are not caught
 * here.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.zalvalio.cheers.entity.BuyGiftBody
import com.zalvalio.cheers.http.HttpUtils

/**
 * 购买礼物
 */
internal class BuyGiftCall(private val body: BuyGiftBody) {
    suspend fun call() : ResponseResult<Any> =  HttpUtils.tocApi.buyGift(body)
}
