/*
 * Confirm handler that opens the golden bean recharge screen when the user accepts.
 */
package com.zalvalio.cheers.activity

import com.zalvalio.cheers.popup.Tips1Popup

class WineChat1ActSaveRewardOnSure(private val act: WineChatAct) : Tips1Popup.OnSure {
    override fun sure() {
        act._startActivity(GoldenBeanAct::class.java)//跳转充值
    }
}
