/*
 * On confirming the tips popup, opens GoldenBeanAct from the activity and then dismisses the
 * payment popup.
 */
package com.zalvalio.cheers.activity

import com.zalvalio.cheers.popup.PayBeansPopup
import com.zalvalio.cheers.popup.Tips1Popup

class PayOkListener(
    private val act: FindWineAct,
    private val payPopup: PayBeansPopup
) :
    Tips1Popup.OnSure {
    override fun sure() {
        act._startActivity(GoldenBeanAct::class.java)
        payPopup.dismiss()
    }
}
