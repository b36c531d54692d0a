/*
 * When the tip popup is confirmed, it builds an order body for the given order number with ouType
 * "3" and submits it through act.orderUseraddScWineOrder.
 */
package com.zalvalio.cheers.activity

import com.zalvalio.cheers.entity.OrderUseraddScWineOrderBody
import com.zalvalio.cheers.popup.Tips1Popup

class IntoWgSureListener(val orderno:String,val act:MyVoteInfoAct):Tips1Popup.OnSure {
    override fun sure() {
        val orderUseraddScWineOrderBody = OrderUseraddScWineOrderBody()
        orderUseraddScWineOrderBody.orderno = orderno
        orderUseraddScWineOrderBody.ouType = "3"
        act.orderUseraddScWineOrder(orderUseraddScWineOrderBody, false)
    }
}
