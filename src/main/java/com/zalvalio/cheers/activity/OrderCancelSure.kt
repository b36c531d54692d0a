/*
 * Cancels the order shown in OrderInfoAct once the user confirms a Tips1Popup. The popup closes
 * first, then a coroutine in the view model's scope shows progress and sends the activity's
 * orderCode to cancelOrder.
 */
package com.zalvalio.cheers.activity

import androidx.lifecycle.viewModelScope

import com.zalvalio.cheers.entity.OrderCodeBody
import com.zalvalio.cheers.popup.Tips1Popup

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OrderCancelSure(
    private val popup: Tips1Popup,
    private val act: OrderInfoAct
) : Tips1Popup.OnSure {

    override fun sure() {
        popup.dismiss()
        act.viewModel.viewModelScope.launch {
            act.showProgress()

            val body = OrderCodeBody()
            body.orderCode = act.orderCode

            val result = act.viewModel.cancelOrder(body)

            act.dismissProgress()
            delay(200)

            // The toast and detail reload run only when checkHttpCode returns true.
            if (act.checkHttpCode(result.code, result.msg)) {
                act.toast("取消成功")
                act.findOrderDetail()
            }
        }
    }
}
