/*
 * Gold beans in the party room (WineChatAct): gifts, tips, bills (inviting and paying) and the
 * room's red packets, with their rules (too few beans, empty amounts, packets for others).
 */
package com.zalvalio.cheers.activity

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.zalvalio.cheers.R
import com.zalvalio.cheers.RoomTest
import com.zalvalio.cheers.fragment.GiftFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

class WineChatActMoneyTest : RoomTest() {

    /** Opens the gift panel and taps the named gift twice (select, then send). */
    private fun sendGift(act: WineChatAct, gift: String, toOne: Boolean = false) {
        act.viewBinding.layoutGift.performClick()
        waitUntil { act.getFindgiftpopup()?.isShowing == true }
        if (toOne) latestPopup().find<TabLayout>(R.id.tablayout).getTabAt(1)!!.select()
        waitUntil { act.supportFragmentManager.fragments.any { it is GiftFragment && it.view != null } }
        val page = act.supportFragmentManager.fragments.filterIsInstance<GiftFragment>().first { it.view != null }
        val cell = { items(page.requireView().find<RecyclerView>(R.id.recyclerview)).first { gift in texts(it) }.find<View>(R.id.lin) }
        cell().performClick()
        cell().performClick()
    }

    // J37: a player sends a gift to everyone: beans are paid per member and the room sees the gift.
    @Test
    fun playerSendsGiftToEveryone() {
        val host = peer()
        val other = peer()
        val me = peer()
        beans(me)
        val party = party(host, players = listOf(me, other))
        val act = enter(me, party, "2")
        sendGift(act, "啤酒")
        waitUntil { act.giftpopup?.isShowing == true }
        assertEquals(View.GONE, act.giftpopup!!.tv_gift_member!!.visibility)
        assertEquals(300.0, beansOf(me), 0.001)
        waitUntil { host.got("3").isNotEmpty() && other.got("3").isNotEmpty() }
    }

    // J37 rules: a gift for one member needs a member picked; the receiver list shows them.
    @Test
    fun giftToOneMemberNeedsPickAndListsReceiver() {
        val host = peer()
        val me = peer()
        beans(me)
        val party = party(host, players = listOf(me))
        val act = enter(me, party, "2")
        sendGift(act, "玫瑰", toOne = true)
        val picker = latestPopup()
        pull(picker.find<View>(R.id.smartRefresh))
        waitUntil { act.adapter != null && act.adapter!!.datas.isNotEmpty() }
        click(picker, R.id.tv_sure)
        assertEquals("请选择指定对象", toast())
        tapRow(picker.find<RecyclerView>(R.id.recyclerview), host.name)
        click(picker, R.id.tv_sure)
        waitUntil { act.giftpopup?.isShowing == true }
        assertEquals(309.0, beansOf(me), 0.001)
        act.giftpopup!!.tv_gift_member!!.performClick()
        waitUntil { host.name in popupTexts() }
    }

    // J37 rules: with too few beans (601) the recharge popup leads to the bean shop.
    @Test
    fun giftWithoutBeansOffersRecharge() {
        val host = peer()
        val me = peer()
        val party = party(host, players = listOf(me))
        val act = enter(me, party, "2")
        sendGift(act, "跑车")
        waitUntil { "当前金豆余额不足\n需要充值后在进行支付" in popupTexts() }
        click(latestPopup(), R.id.tv_save)
        assertEquals(GoldenBeanAct::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(host.got("3").isEmpty())
    }

    // J39: the host's red packet pops up in the room; the player opens it and gets a share.
    @Test
    fun playerGrabsHostsRedPacket() {
        val host = peer()
        val me = peer()
        beans(host)
        val party = party(host, players = listOf(me))
        val act = enter(me, party, "2")
        host.post("api/ecom/scEcomOrders/saveRed", """{"raceno":"${act.raceno}","redMoney":"10","redCount":"2","redType":"1","redTitle":"干杯","to":"","payFrom":"2"}""")
        waitUntil { act.redpopup?.isShowing == true }
        assertEquals(host.name, act.redpopup!!.tv_name!!.text.toString())
        act.redpopup!!.image_but!!.performClick()
        waitUntil { act.dzredpopup?.isShowing == true }
        assertEquals("5.0", act.dzredpopup!!.tv_price!!.text.toString())
        assertEquals(5.0, beansOf(me), 0.001)
    }

    // J39 rules: a packet for others does not pop up; a packet already taken says so.
    @Test
    fun redPacketForOthersHiddenAndTakenPacketSaysSo() {
        val host = peer()
        val other = peer()
        val me = peer()
        beans(host)
        val party = party(host, players = listOf(me, other))
        val act = enter(me, party, "2")
        host.post("api/ecom/scEcomOrders/saveRed", """{"raceno":"${act.raceno}","redMoney":"2","redCount":"1","to":"","payFrom":"2"}""")
        host.post("api/ecom/scEcomOrders/saveRed", """{"raceno":"${act.raceno}","redMoney":"3","redCount":"1","to":"${other.userCode}","payFrom":"2"}""")
        waitUntil { other.got("5").size == 2 && act.redpopup?.isShowing == true }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        val forAll = other.got("5").first { it["opConfig"].asJsonObject["to"].asString.isEmpty() }
        other.post("api/ecom/scEcomOrders/grabRedPacket", """{"redno":"${forAll["opConfig"].asJsonObject["orderNo"].asString}"}""")
        act.redpopup!!.image_but!!.performClick()
        waitUntil { act.dzredpopup?.isShowing == true }
        assertEquals("手慢了，红包已抢完", act.dzredpopup!!.tv_msg!!.text.toString())
        assertEquals(0.0, beansOf(me), 0.001)
    }

    // J40: a player tips the host from the host's seat: beans move and the host is told.
    @Test
    fun playerTipsHost() {
        val host = peer()
        val me = peer()
        beans(me)
        val party = party(host, players = listOf(me))
        video(host, party)
        val act = enter(me, party, "2")
        waitUntil { host.name in texts(act.viewBinding.recyclerview4) }
        tap(tile(act, host.name))
        waitUntil { "打赏" in popupTexts() }
        click(latestPopup(), R.id.lin_2)
        val pay = latestPopup()
        pay.find<EditText>(R.id.ed_price).setText("12")
        click(pay, R.id.image_pay)
        assertTrue("你打赏给${host.name}的金额：12金豆" in popupTexts())
        click(latestPopup(), R.id.tv_save)
        waitUntil { toast() == "打赏成功" }
        assertEquals(298.0, beansOf(me), 0.001)
        assertEquals(12.0, beansOf(host), 0.001)
        waitUntil { host.got("4").any { it["opConfig"].asJsonObject["to"].asString == host.userCode } }
    }

    // J40 rules: a tip beyond the balance (601) offers the recharge.
    @Test
    fun tipWithoutBeansOffersRecharge() {
        val host = peer()
        val me = peer()
        val party = party(host, players = listOf(me))
        video(host, party)
        val act = enter(me, party, "2")
        waitUntil { host.name in texts(act.viewBinding.recyclerview4) }
        tap(tile(act, host.name))
        waitUntil { "打赏" in popupTexts() }
        click(latestPopup(), R.id.lin_2)
        click(latestPopup(), R.id.image_pay)
        click(latestPopup(), R.id.tv_save)
        waitUntil { "当前金豆余额不足\n需要充值后在进行支付" in popupTexts() }
        assertEquals(0.0, beansOf(host), 0.001)
    }

    // J41: the host invites a player to pay a bill from the player's seat; the player is asked.
    @Test
    fun hostInvitesPlayerToPayBill() {
        val host = peer()
        val player = peer()
        val party = party(host, players = listOf(player))
        video(player, party)
        val act = enter(host, party, "1")
        waitUntil { player.name in texts(act.viewBinding.recyclerview4) }
        tap(tile(act, player.name))
        waitUntil { "禁言" in popupTexts() }
        click(latestPopup(), R.id.lin_1)
        val price = latestPopup()
        click(price, R.id.tv_sure)
        assertEquals("请输入金额", toast())
        price.find<EditText>(R.id.ed_content).setText("88")
        click(price, R.id.tv_sure)
        waitUntil { toast() == "邀请成功" }
        waitUntil { player.got("6").any { it["opConfig"].asJsonObject["rbMoney"].asString == "88" } }
    }

    // J41: a player invited to pay a bill pays it by WeChat; once paid the room shows success and
    // the host's money balance is credited.
    @Test
    fun playerPaysBillByWechat() {
        val host = peer()
        val me = peer()
        val party = party(host, players = listOf(me))
        val act = enter(me, party, "2")
        host.post("api/ecom/scEcomOrders/saveBill", """{"raceno":"${act.raceno}","rbMoney":"66","userList":["${me.userCode}"]}""")
        waitUntil { "您已被${host.name}邀请买单" in popupTexts() }
        click(latestPopup(), R.id.tv_save)
        waitUntil { act.rblCode.isNotEmpty() }
        server.markPaid(act.rblCode)
        controller(act).pause().resume()
        waitUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == PaySuccessAct::class.java.name }
        assertEquals("66", shadowOf(app).nextStartedActivity.getStringExtra("price"))
        assertEquals(66.0, host.get("api/frame/scFrameUserVip/personalInfo").getAsJsonObject("data")["userBalance"].asDouble, 0.001)
    }

    // J42: a player shares the bill, whose icon the menu draws within its cell: the amount goes out as a pay-for-me
    // link to WeChat.
    @Test
    fun playerSharesBill() {
        val host = peer()
        val me = peer()
        val party = party(host, players = listOf(me))
        val act = enter(me, party, "2")
        act.viewBinding.layoutMore.performClick()
        val menu = latestPopup().find<RecyclerView>(R.id.recyclerview)
        assertTrue(items(menu).first { "分享账单" in texts(it) }.find<View>(R.id.image).scaleX <= 1f)
        tapRow(menu, "分享账单")
        val price = latestPopup()
        click(price, R.id.tv_sure)
        assertEquals("请输入金额", toast())
        price.find<EditText>(R.id.ed_content).setText("30")
        click(price, R.id.tv_sure)
        waitUntil { ShadowLog.getLogsForTag("test20").any { it.msg == "shareWx" } }
    }
}
