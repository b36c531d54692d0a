/*
 * Fetches the user's profile, then shows a bottom payment popup comparing the bill price with the
 * user's userIntegral balance. It also registers a pay handler that submits the bill by its rbno.
 * A 601 response opens a recharge prompt; accepting that prompt opens GoldenBeanAct and closes the
 * payment popup. Any other response goes through checkHttpCode.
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

suspend fun saveBillLogSure(
    act: WineChatAct,
    pirce: String,
    rbno: String,
) {
    act.showProgress()
    val result = act.viewModel.personalInfo()
    act.dismissProgress()
    // The popup and its pay handler are created only when the profile request passes
    // checkHttpCode. userIntegral is read through !!, so a null data payload throws here.
    if (act.checkHttpCode(result.code, result.msg)) {
        val popup = PayBeansPopup(act.mContext)
        popup.setPopupGravity(Gravity.BOTTOM)
        popup.showPopupWindow()
        popup.setPrice(Utils.Decimal(pirce), Utils.Decimal(result.data!!.userIntegral))
        popup.sel = object : PayBeansPopup.Sel {
            override fun pay() {
                act.viewModel.viewModelScope.launch {
                    delay(200)
                    act.showProgress()
                    val body = SaveBillLogBody()
                    body.rbno = rbno
                    body.payFrom = "2"
                    val result =
                        act.viewModel.saveBillLog(
                            body = body
                        )
                    act.dismissProgress()
                    // The 601 code is checked before checkHttpCode and returns early, so the
                    // generic error handling never sees it.
                    if (result.code == 601) {
                        PopupUtil.showRechargePopup(act.mContext!!, object : Tips1Popup.OnSure {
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

        }
    }
}
