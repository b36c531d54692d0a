/*
 * Implements DiceRollerOtherPopup.Sel with a start callback that takes no action.
 */
package com.zalvalio.cheers.activity

import com.zalvalio.cheers.popup.DiceRollerOtherPopup

class StartPokerOtherSel : DiceRollerOtherPopup.Sel {
    override fun start() {
        
    }
}
