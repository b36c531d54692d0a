/*
 * Confirm handler for the exit popup: it closes the popup, then opens FeastInfoAct with the chat's
 * orderCode.
 */
package com.zalvalio.cheers.activity

import android.os.Bundle

import com.zalvalio.cheers.popup.Tips7Popup

class ExitWineChatSure(private val isExit1Popup : Tips7Popup , private val wineChatAct : WineChatAct) : Tips7Popup.OnSure{
    override fun sure() {
        isExit1Popup.dismiss()
        val bundle = Bundle()
        bundle.putString("orderCode", wineChatAct.orderCode)
        wineChatAct.startActivity(FeastInfoAct::class.java, bundle)
        // Finishing last removes WineChatAct, so back does not return to the chat.
        wineChatAct.finish()
    }

}
