/*
 * permissionType1 callback that opens WineChatAct with the order body's ouType and the created
 * order's orderCode and userCode.
 */
package com.zalvalio.cheers.activity

import android.os.Bundle
import cn.pk.mylibrary.entity.ResponseResult
import cn.pk.mylibrary.util.permissionType1
import com.zalvalio.cheers.entity.OrderUseraddScWineOrderBody
import com.zalvalio.cheers.entity.OrderUseraddScWineOrderEntity

class WineChatPermission(
  private val act: FeastInfoAct,
  private val orderBody: OrderUseraddScWineOrderBody,
  private val orderResult: ResponseResult<OrderUseraddScWineOrderEntity.DataDTO>,
) : permissionType1 {

  override fun cameraWriteReadRecord() {
    val bundle = Bundle()
    bundle.putString("ouType", orderBody.ouType)
    // data!! throws if the order reply had no data, so this must only run after an order response
    // that carries data.
    bundle.putString("orderCode", orderResult.data!!.orderCode)
    bundle.putString("userCode2", orderResult.data!!.userCode)
    act.startActivity(WineChatAct::class.java, bundle)
  }
}
