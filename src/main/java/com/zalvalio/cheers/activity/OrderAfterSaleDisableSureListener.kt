/*
 * Cancels the after-sale request for the current order once the user confirms. The popup closes,
 * and the after-sale view is fetched to get its refund code. That code is sent to
 * orderaftersaledisable, and the order detail reloads on success.
 */
package com.zalvalio.cheers.activity

import androidx.lifecycle.viewModelScope

import com.zalvalio.cheers.entity.RefundCodeBody
import com.zalvalio.cheers.popup.Tips1Popup

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OrderAfterSaleDisableSureListener(
    private val popup: Tips1Popup,
    private val activity: OrderInfoAct
) : Tips1Popup.OnSure {
    override fun sure() {
        popup.dismiss()
        activity.viewModel.viewModelScope.launch {
            delay(200)
            activity.showProgress()
            val result = activity.viewModel.orderaftersaleview1(activity.orderCode)
            if (!activity.checkHttpCode(result.code, result.msg)) {
                activity.dismissProgress()
                return@launch
            }
            val s = RefundCodeBody()
            // A null data payload or a null refundCode is passed through getEmptyString before the
            // disable request is built.
            s.refundCode = activity.getEmptyString(result.data?.refundCode)
            val disableResult = activity.viewModel.orderaftersaledisable(s)
            activity.dismissProgress()
            if (activity.checkHttpCode(disableResult.code, disableResult.msg)) {
                activity.findOrderDetail()
            }
        }

    }
}
