package com.zalvalio.cheers.activity

import android.view.View
import android.widget.TextView
import com.pk.im.socket.WebSocketManager
import com.zalvalio.cheers.PartyTest
import com.zalvalio.cheers.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J31: the host reviews join applications: MainAct's icon → 申请审核 → 成员管理's 待审核 tab. */
class CheckOrderActTest : PartyTest() {

    private fun MemberManagementAct.list() = viewBinding.recyclerview

    // J31: a guest applies → the socket lights MainAct's review icon → the party's 前往审核 → 同 意 → the guest is in and told so (19).
    @Test
    fun hostAgreesToAnApplicationFromTheReviewIcon() {
        val me = signIn("13800020101")
        val party = me.openParty("要审核的聚会", "orderIsCheck" to "1")
        val guest = peer("13800020102").connect()
        grantDevice()
        val main = start(MainAct::class.java)
        waitUntil { WebSocketManager.getInstance().isConnect() && main.mycode == me.userCode }
        assertEquals(View.GONE, main.viewBinding.imageMessage.visibility)
        assertEquals(2, guest.join(party["orderno"].asString, "2", "带两瓶酒来"))
        waitUntil { main.viewBinding.imageMessage.visibility == View.VISIBLE }
        main.viewBinding.imageMessage.performClick()
        val review = open(CheckOrderAct::class.java)
        waitUntil { rows(review.viewBinding.recyclerview).contains("要审核的聚会") }
        row(review.viewBinding.recyclerview, "要审核的聚会").findViewById<TextView>(R.id.tv_info)!!.also { assertEquals("前往审核", it.text.toString()) }.performClick()
        val members = open(MemberManagementAct::class.java)
        waitUntil { rows(members.list()).contains("带两瓶酒来") }
        waitUntil { members.viewBinding.tvT3.text.toString() == "待审核（1）" }
        row(members.list(), "带两瓶酒来").findViewById<TextView>(R.id.tv_button2)!!.performClick()
        click(popupWith("确认要同意申请吗"), R.id.tv_save)
        waitUntil { guest.frames.any { it["opType"].asString == "19" } }
        assertEquals(1, guest.party(party["orderno"].asString)["checkState"].asInt)
        waitUntil { !rows(members.list()).contains("带两瓶酒来") }
    }

    // J31 rule: 拒 绝 asks first, then the guest is refused and the party leaves the review list.
    @Test
    fun hostRefusesAnApplication() {
        val me = signIn("13800020103")
        val party = me.openParty("拒绝测试", "orderIsCheck" to "1")
        val guest = peer("13800020104")
        guest.join(party["orderno"].asString, "2")
        val review = start(CheckOrderAct::class.java)
        waitUntil { rows(review.viewBinding.recyclerview).contains("拒绝测试") }
        row(review.viewBinding.recyclerview, "拒绝测试").findViewById<TextView>(R.id.tv_info)!!.performClick()
        val members = open(MemberManagementAct::class.java)
        waitUntil { rows(members.list()).contains(nameOf("13800020104")) }
        row(members.list(), nameOf("13800020104")).findViewById<TextView>(R.id.tv_button1)!!.performClick()
        click(popupWith("确认要拒绝申请吗"), R.id.tv_save)
        waitUntil { guest.party(party["orderno"].asString)["userIsCheck"].asString == "3" }
        val again = start(CheckOrderAct::class.java)
        idle(500)
        waitUntil { again.viewBinding.multiStateView.viewState == cn.pk.mylibrary.widget.MultiStateView.ViewState.EMPTY || !rows(again.viewBinding.recyclerview).contains("拒绝测试") }
        assertTrue(!rows(again.viewBinding.recyclerview).contains("拒绝测试"))
    }
}
