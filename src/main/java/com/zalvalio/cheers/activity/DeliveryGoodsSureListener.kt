/*
 * Confirms that an order was received after the user accepts the tip popup. The popup closes
 * first. A coroutine in the activity's view-model scope then sends the order code to deliveryGoods
 * while a progress indicator shows. If the HTTP check passes, it shows a toast and reloads the
 * order detail.
 */
package com.zalvalio.cheers.activity

import androidx.lifecycle.viewModelScope

import com.zalvalio.cheers.entity.OrderCodeBody
import com.zalvalio.cheers.popup.Tips1Popup

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DeliveryGoodsSureListener(
    private val popup: Tips1Popup,
    private val activity: OrderInfoAct,
    private val orderCode : String?
) : Tips1Popup.OnSure {
    override fun sure() {
        popup.dismiss()
        activity.viewModel.viewModelScope.launch {
            activity.showProgress()
           var s=OrderCodeBody()
            s.orderCode=orderCode
            val result = activity.viewModel.deliveryGoods(s)
            activity.dismissProgress()
            // The progress indicator is already hidden at this point, and the short pause comes
            // before any toast or reload.
            delay(200)
            if (activity.checkHttpCode(result.code, result.msg)) {
                activity.toast("收货成功")
                activity.findOrderDetail()
            }
        }
    }
}
