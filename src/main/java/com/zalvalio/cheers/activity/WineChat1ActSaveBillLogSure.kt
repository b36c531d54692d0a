/*
 * Fetches the user's personal info, then opens a bottom pay popup with the bill price and the
 * user's bean balance. Choosing pay submits a bill log with payFrom "2". A 601 reply shows a
 * recharge prompt that leads to the golden bean screen instead of going through the normal result
 * check.
 */
package com.zalvalio.cheers.activity

import android.view.Gravity
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.util.Utils
import com.zalvalio.cheers.entity.SaveBillLogBody
import com.zalvalio.cheers.popup.PayBeansPopup
import com.zalvalio.cheers.popup.Tips1Popup
import com.zalvalio.cheers.utils.PopupUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun saveBillLogSure(act: WineChatAct, pirce: String, rbno: String) {
    act.showProgress()
    val result = act.viewModel.personalInfo()
    act.dismissProgress()
    if (act.checkHttpCode(result.code, result.msg)) {
        var popup = PayBeansPopup(act.mContext)
        popup.popupGravity = Gravity.BOTTOM
        popup.showPopupWindow()
        // result.data is forced non-null here, so a success code that comes back without data
        // throws.
        popup.setPrice(Utils.Decimal(pirce), Utils.Decimal(result.data!!.userIntegral))
        popup.setSel(object : PayBeansPopup.Sel {
            override fun pay() {
                act.viewModel.viewModelScope.launch {
                    delay(200)
                    act.showProgress()
                    val entity = SaveBillLogBody().apply {
                        this.rbno = rbno
                        this.payFrom = "2"
                    }
                    // This result shadows the outer personal-info result inside the coroutine.
                    val result = act.viewModel.saveBillLog(entity)
                    act.dismissProgress()
                    // The 601 case returns before checkHttpCode runs. The pay popup is dismissed
                    // only if the user follows the recharge prompt, so on the other paths it stays
                    // open.
                    if (result.code == 601) {//余额不足
                        PopupUtil.showRechargePopup(
                            act.mContext!!,
                            object : Tips1Popup.OnSure {
                                override fun sure() {
                                    act._startActivity(GoldenBeanAct::class.java)
                                    popup.dismiss()
                                }
                            })
                        return@launch
                    }
                    if (act.checkHttpCode(result.code, result.msg)) {
                        act.toast("支付成功")
                    }
                }
            }
        })
    }
}
