/*
 * Fetches dictionary entries for one type from tocApi and lets any failure reach the caller.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.zalvalio.cheers.entity.DictListEntity
import com.zalvalio.cheers.http.HttpUtils

suspend fun getDictListRequest(dictType: String): ResponseResult<List<DictListEntity.DataBean>> =
    HttpUtils.tocApi.getDictList(dictType)
