/*
 * Confirm handler for the kick-out popup: it dismisses the popup, then finishes WineChatAct.
 */
package com.zalvalio.cheers.activity

import com.zalvalio.cheers.popup.Tips8Popup

class KickoutSure(private val isKickoutPopup: Tips8Popup , private val wineChatAct: WineChatAct) : Tips8Popup.OnSure{
    override fun sure() {
        isKickoutPopup.dismiss()
        wineChatAct.finish()
    }
}
