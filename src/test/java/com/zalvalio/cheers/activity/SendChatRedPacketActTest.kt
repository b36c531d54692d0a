package com.zalvalio.cheers.activity

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.zalvalio.cheers.ChatTest
import com.zalvalio.cheers.Peer
import com.zalvalio.cheers.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A red packet sent into a private chat: the chat's red-packet action, through MainAct, opens SendChatRedPacketAct. */
class SendChatRedPacketActTest : ChatTest() {

    private fun compose(chat: ChatAct): SendChatRedPacketAct {
        click(chat.window.decorView, R.id.more_btn)
        click(chat.window.decorView, R.id.im_action_red)
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val send = open(SendChatRedPacketAct::class.java)
        waitUntil { send.redImg.isNotEmpty() }
        return send
    }

    private fun type(send: SendChatRedPacketAct, title: String, money: String) {
        send.findViewById<EditText>(R.id.tv_redTitle)!!.setText(title)
        send.findViewById<EditText>(R.id.ed_redMoney)!!.setText(money)
        click(send.window.decorView, R.id.image_sure)
    }

    private fun pay() {
        waitUntil { shadowOf(app).latestPopupWindow?.isShowing == true }
        click(latestPopup(), R.id.image_pay)
    }

    private fun packets(me: Peer, friend: Peer) = history(me, friend).filter { it["type"].asString == "redPacket" }

    // J66: title, first cover and amount, paid from the bean balance: the packet lands in the chat for both sides.
    @Test
    fun redPacketIsPaidAndShowsInTheChat() {
        val me = signIn()
        beans(me)
        val friend = peer()
        val chat = chat(me, friend)
        val send = compose(chat)
        assertEquals(friend.userCode, send.userCode)
        type(send, "生日快乐", "8.8")
        pay()
        waitUntil { ShadowToast.getTextOfLatestToast() == "发送成功" }
        assertTrue(send.isFinishing)
        assertEquals(301.2, beansOf(me), 1e-9)
        val text = packets(me, friend).single()["text"].asJsonObject
        assertEquals(listOf("生日快乐", 8.8, send.redImg), listOf(text["redTitle"].asString, text["redMoney"].asDouble, text["redImg"].asString))
        waitUntil { friend.got("36").isNotEmpty() && chat.findViewById<RecyclerView>(R.id.message_recyclerview)!!.adapter!!.itemCount == 1 }
    }

    // J66: the title and the amount are required, the amount keeps two decimals, and too few beans asks to recharge.
    @Test
    fun titleAndAmountAreCheckedAndTooFewBeansAsksToRecharge() {
        val me = signIn()
        val friend = peer()
        val send = compose(chat(me, friend))
        type(send, "", "8")
        assertEquals("请输入红包标题", ShadowToast.getTextOfLatestToast())
        type(send, "生日快乐", "")
        assertEquals("请输入红包金额", ShadowToast.getTextOfLatestToast())
        val money = send.findViewById<EditText>(R.id.ed_redMoney)!!
        money.setText("8.88")
        money.append("8")
        assertEquals("8.88", money.text.toString())
        click(send.window.decorView, R.id.image_sure)
        pay()
        waitUntil { shadowOf(app).latestPopupWindow?.contentView?.let { texts(it).any { t -> t.startsWith("当前金豆余额不足") } } == true }
        click(latestPopup(), R.id.tv_save)
        assertEquals(GoldenBeanAct::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertFalse(send.isFinishing)
        assertTrue(packets(me, friend).isEmpty())
    }

    // J66: a packet the server refuses is not reported as sent, and the screen stays.
    @Test
    fun refusedPacketIsNotReportedAsSent() {
        val me = signIn()
        beans(me)
        val friend = peer()
        val send = compose(chat(me, friend))
        type(send, "生日快乐", "0")
        pay()
        waitUntil { ShadowToast.getTextOfLatestToast() == "请输入红包金额" }
        assertFalse(send.isFinishing)
        assertTrue(packets(me, friend).isEmpty())
    }
}
