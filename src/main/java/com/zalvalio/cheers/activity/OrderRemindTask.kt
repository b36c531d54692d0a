/*
 * Sends a reminder for the activity's current order. When the HTTP check passes, it shows a popup
 * at the bottom whose only action dismisses it. run suspends, so it must be called from a
 * coroutine.
 */
package com.zalvalio.cheers.activity

import android.view.Gravity

import com.zalvalio.cheers.popup.TiXinPopup

import kotlinx.coroutines.delay

class OrderRemindTask(private val activity: OrderInfoAct) {
    suspend fun run() {
        activity.showProgress()
        val result = activity.viewModel.remind(activity.orderCode)
        activity.dismissProgress()
        delay(200)
        if (activity.checkHttpCode(result.code, result.msg)) {
            var pop = TiXinPopup(activity.mContext)
            pop.popupGravity = Gravity.BOTTOM
            pop.showPopupWindow()
            pop.setSel(object : TiXinPopup.Sel {
                override fun lx() {
                    pop.dismiss()
                }
            })
        }
    }
}
