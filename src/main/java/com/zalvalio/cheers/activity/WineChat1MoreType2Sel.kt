/*
 * Maps the MoreType2Popup menu items to WineChatAct actions. These include the feast-info and
 * red-packet screens (opened after the menu is dismissed), the member list, sharing, setting the
 * cover, leaving drinking and danmaku.
 */
package com.zalvalio.cheers.activity

import android.os.Bundle
import com.zalvalio.cheers.popup.MoreType2Popup

class WineChat1MoreType2Sel(private val popup: MoreType2Popup, private val act: WineChatAct) :
    MoreType2Popup.Sel {
    override fun click1() {
        popup.dismiss()
        val bundle = Bundle()
        bundle.putString("orderCode", act.orderCode)
        act.startActivity(FeastInfoAct::class.java, bundle = bundle)
    }

    override fun click2() {
        //发红包
        popup.dismiss()
        val bundle = Bundle()
        bundle.putString("raceno", act.raceno)
        act.startActivity(SendRedPacketAct::class.java, bundle = bundle)
    }

    override fun click3() {
        //聚会成员
        act.intoMemberManagementAct(false)
    }

    override fun click4() {
        //分享好友
        act.shareFriend()
    }

    override fun click5() {
        //设置直播封面
        act.setFace()
    }

    override fun click6() {
        //结束喝酒
        act.userOffDrinking()
    }

    override fun click7() {
        //弹幕
        act.intoChatDanmaku()
    }

    override fun click8() {
        TODO("Not yet implemented")
    }


}
