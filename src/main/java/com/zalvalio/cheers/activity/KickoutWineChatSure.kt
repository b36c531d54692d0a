/*
 * Confirm handler for a Tips8Popup that closes the popup and finishes WineChat1Act.
 */
package com.zalvalio.cheers.activity

import com.zalvalio.cheers.popup.Tips8Popup

class KickoutWineChatSure(
    private val popup: Tips8Popup,
    private val act: WineChat1Act
) : Tips8Popup.OnSure {
    override fun sure() {
        popup.dismiss()
        act.finish()
    }
}
