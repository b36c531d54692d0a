/*
 * Posts a SaveBillLogBody through HttpUtils.tocApi and returns its typed result; unlike the other
 * calls, failures are not caught.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.zalvalio.cheers.entity.SaveBillLogBody
import com.zalvalio.cheers.entity.SaveBillLogEntity
import com.zalvalio.cheers.http.HttpUtils

private suspend fun saveBillLog(
    body: SaveBillLogBody
) : ResponseResult<SaveBillLogEntity.DataDTO>{
    return HttpUtils.tocApi.saveBillLog(body)

}
