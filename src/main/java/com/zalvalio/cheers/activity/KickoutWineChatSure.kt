/*
 * Confirm handler for a Tips8Popup that closes the popup and finishes WineChatAct.
 */
package com.zalvalio.cheers.activity

import com.zalvalio.cheers.popup.Tips8Popup

class KickoutWineChatSure(
    private val popup: Tips8Popup,
    private val act: WineChatAct
) : Tips8Popup.OnSure {
    override fun sure() {
        popup.dismiss()
        act.finish()
    }
}
