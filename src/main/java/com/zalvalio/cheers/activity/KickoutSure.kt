/*
 * Confirm handler for the kick-out popup: it dismisses the popup, then finishes WineChatAct.
 */
package com.zalvalio.cheers.activity

import com.zalvalio.cheers.popup.Tips8Popup

class KickoutSure(private val popup: Tips8Popup , private val wineChatAct: WineChatAct) : Tips8Popup.OnSure{
    override fun sure() {
        popup.dismiss()
        wineChatAct.finish()
    }
}
