/*
 * Handles the confirm button of a Tips7Popup by closing it, opening FeastInfoAct with the current
 * orderCode, then finishing WineChatAct.
 */
package com.zalvalio.cheers.activity

import android.os.Bundle
import com.zalvalio.cheers.popup.Tips7Popup

class ExitWineChatSure(
    private val popup: Tips7Popup,
    private val act: WineChatAct
) : Tips7Popup.OnSure {
    override fun sure() {
        popup.dismiss()

        val b = Bundle()
        b.putString("orderCode", act.orderCode)
        act.startActivity(FeastInfoAct::class.java,b)
        act.finish()
    }
}
