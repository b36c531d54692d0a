/*
 * A start callback for the guess-fist popup that does nothing.
 */
package com.zalvalio.cheers.activity

import com.zalvalio.cheers.popup.DiceRollerOtherPopup

/**
 * 猜拳弹窗的开始回调，不做任何操作
 */
class GuessFistOtherSel : DiceRollerOtherPopup.Sel {
    override fun start() {
    }

}
