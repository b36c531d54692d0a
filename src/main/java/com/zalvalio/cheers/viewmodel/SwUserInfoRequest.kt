/*
 * Returns getSwUserInfo for cname without catching anything, so network or parse failures
 * propagate to the caller.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult

import com.zalvalio.cheers.entity.SwUserInfoEntity
import com.zalvalio.cheers.http.HttpUtils

suspend fun swUserInfoRequest(cname: String): ResponseResult<SwUserInfoEntity.DataDTO> {
    return HttpUtils.tocApi.getSwUserInfo( cname )
}
