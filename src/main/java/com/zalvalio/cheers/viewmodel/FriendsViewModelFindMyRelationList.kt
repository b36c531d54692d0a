/*
 * Forwards the paging values and type string to findMyRelationList on HttpUtils.tocApi. Nothing is
 * caught here, so network and parse errors reach the caller.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.zalvalio.cheers.entity.FindMyRelationListEntity
import com.zalvalio.cheers.http.HttpUtils

suspend fun findMyRelationListCall(pageNum:Int,
                                   pageSize:Int,
                                   type:String): ResponseResult<FindMyRelationListEntity.DataDTO> {
   return HttpUtils.tocApi.findMyRelationList(pageNum,pageSize,type)
}
