/*
 * Tip-popup confirm handler that opens GoldenBeanAct from the given activity.
 */
package com.zalvalio.cheers.activity

import com.zalvalio.cheers.popup.Tips1Popup

class SaveRewardSure(
    private val act: WineChatAct
) : Tips1Popup.OnSure {
    override fun sure() {
        act._startActivity(GoldenBeanAct::class.java)
    }
}
