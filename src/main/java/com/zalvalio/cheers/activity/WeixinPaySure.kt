/*
 * Handles the confirm tap on a Tips1Popup by submitting a payment through the view model's
 * weixinPay. After the popup closes, a coroutine shows progress, sends the orderCode, and on
 * success reloads the order detail.
 */
package com.zalvalio.cheers.activity

import androidx.lifecycle.viewModelScope

import com.zalvalio.cheers.entity.OrderCodeBody
import com.zalvalio.cheers.popup.Tips1Popup

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WeixinPaySure(
    private val popup: Tips1Popup,
    private val act: OrderInfoAct,
    private val orderCode: String
) : Tips1Popup.OnSure {

    override fun sure() {
        popup.dismiss()
        act.viewModel.viewModelScope.launch {
            act.showProgress()

            val body = OrderCodeBody()
            // This uses the constructor's orderCode, not act.orderCode, so the caller chooses
            // which order is paid.
            body.orderCode = orderCode

            val entity = act.viewModel.weixinPay(body)

            act.dismissProgress()
            // The 200 ms pause comes after the progress indicator is dismissed and before the
            // result is checked.
            delay(200)

            if (act.checkHttpCode(entity.code, entity.msg)) {
                act.toast("下单成功")
                act.findOrderDetail()
            }
        }
    }
}
