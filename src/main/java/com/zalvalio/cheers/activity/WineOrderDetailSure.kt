/*
 * Confirm callback for a tips popup that sends the detail's order number with ouType 3 through the
 * activity's orderUseraddScWineOrder.
 */
package com.zalvalio.cheers.activity

import com.zalvalio.cheers.entity.FindWineOrderDetailEntity
import com.zalvalio.cheers.entity.OrderUseraddScWineOrderBody
import com.zalvalio.cheers.popup.Tips1Popup

/**
 * 确定 签到
 */
class WineOrderDetailSure(
  private val detail: FindWineOrderDetailEntity.DataDTO,
  private val act: FeastInfoAct,
) : Tips1Popup.OnSure {

  override fun sure() {
    val body = OrderUseraddScWineOrderBody()
    body.orderno = detail.orderno
    // The value is a string code, not a number.
    body.ouType = "3"//1.浏览：用户的浏览 2.点赞：对订单帖子的点赞 3.签到：用户的签到
    act.orderUseraddScWineOrder(body, false)
  }
}
