/*
 * On confirming the tips popup, builds an order body with the given order number and ouType "3"
 * and submits it through the activity, passing false.
 */
package com.zalvalio.cheers.activity

import com.zalvalio.cheers.entity.OrderUseraddScWineOrderBody
import com.zalvalio.cheers.popup.Tips1Popup

class OrderSureListener(private val orderno: String, private val act: FindWineAct) :
    Tips1Popup.OnSure {
    override fun sure() {
        val body = OrderUseraddScWineOrderBody()
        body.orderno = orderno
        body.ouType = "3"
        act.orderUseraddScWineOrder(body, false)
    }
}
