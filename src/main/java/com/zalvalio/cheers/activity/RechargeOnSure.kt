/*
 * Confirm handler of the recharge prompt shown when a bean payment from FindWineAct fails for too
 * few beans (code 601): opens GoldenBeanAct and closes the payment popup.
 */
package com.zalvalio.cheers.activity

import com.zalvalio.cheers.popup.PayBeansPopup
import com.zalvalio.cheers.popup.Tips1Popup

class RechargeOnSure(private val act: FindWineAct, private val payPopup: PayBeansPopup) : Tips1Popup.OnSure {
    override fun sure() {
        act._startActivity(GoldenBeanAct::class.java)
        payPopup.dismiss()
    }
}
