/*
 * Maps the eight MoreType2Popup clicks onto WineChatAct actions. Only click1 and click2 dismiss
 * the popup, and each then starts an activity with a one-key bundle carrying the act's orderCode
 * or raceno. The rest call straight into the act and leave the popup open.
 */
package com.zalvalio.cheers.activity

import android.os.Bundle
import com.zalvalio.cheers.popup.MoreType2Popup

class MoreType2Listener(val popup: MoreType2Popup, val act: WineChatAct) : MoreType2Popup.Sel {

    override fun click1() {
        popup.dismiss()
        val bundle = Bundle()
        bundle.putString("orderCode", act.orderCode)
        act.startActivity(FeastInfoAct::class.java, bundle)
    }

    override fun click2() {
        popup.dismiss()
        val bundle = Bundle()
        bundle.putString("raceno", act.raceno)
        act.startActivity(SendRedPacketAct::class.java, bundle)
    }

    override fun click3() {
        // Passes false here, whereas the member menu's first item calls intoMemberManagementAct
        // with no argument.
        act.intoMemberManagementAct(false)
    }

    override fun click4() {
        act.shareFriend()
    }

    override fun click5() {
        act.setFace()
    }

    override fun click6() {
        act.userOffDrinking()
    }

    override fun click7() {
        act.intoChatDanmaku()
    }

    override fun click8() {
        act.shareZd()
    }

}
