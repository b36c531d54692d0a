/*
 * Implements the popup's start callback as a no-op.
 */
package com.zalvalio.cheers.activity

import com.zalvalio.cheers.popup.DiceRollerOtherPopup

class StartGuessFistOtherSel : DiceRollerOtherPopup.Sel {
    override fun start() {
    }
}
