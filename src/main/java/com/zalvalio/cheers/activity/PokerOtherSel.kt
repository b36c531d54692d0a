/*
 * A start callback for the poker popup that does nothing.
 */
package com.zalvalio.cheers.activity

import com.zalvalio.cheers.popup.DiceRollerOtherPopup

/**
 * 扑克弹窗的开始回调，不做任何操作
 */
class PokerOtherSel : DiceRollerOtherPopup.Sel {
    override fun start() {
    }

}
