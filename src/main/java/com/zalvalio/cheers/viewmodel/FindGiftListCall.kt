/*
 * Fetches one page of the gift list through HttpUtils.tocApi.findGiftList by pageNum and pageSize;
 * errors are not caught, and the data may be null.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.zalvalio.cheers.entity.FindGiftListEntity
import com.zalvalio.cheers.http.HttpUtils

/**
 * 获取礼物列表
 */
internal class FindGiftListCall(private val pageNum: Int, private val pageSize: Int) {
    suspend fun call(): ResponseResult<FindGiftListEntity.DataDTO?> =
        HttpUtils.tocApi.findGiftList(pageNum, pageSize)

}
