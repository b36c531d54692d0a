package com.zalvalio.cheers.activity

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.zalvalio.cheers.PartyTest
import com.zalvalio.cheers.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A party's details (J23), sharing it (J24) and the ways in: free (J25), by review (J26), paid in beans (J27), watching (J28). */
class FeastInfoActTest : PartyTest() {

    private fun details(code: String): FeastInfoAct {
        grantDevice()
        val info = start(FeastInfoAct::class.java, Bundle().apply { putString("orderCode", code) })
        waitUntil { info.viewBinding.tvOrderno.text.isNotEmpty() }
        return info
    }

    private fun FeastInfoAct.join(): TextView = viewBinding.tvInfo

    // J23: the details show the party and its rules from the server; 复制 copies its number, the host's name opens his page.
    @Test
    fun detailsShowThePartyCopyItsNumberAndOpenTheHost() {
        val host = peer("13800020051")
        val party = host.openParty("周末品酒会", "orderMoney" to 20, "orderIsCharge" to "1", "orderMoneyLook" to 5, "lookIsCharge" to "1",
            "orderIsCheck" to "1", "orderPlayerNum" to 6)
        signIn("13800020052")
        val info = details(party["orderCode"].asString)
        val shown = texts(info.viewBinding.root)
        assertTrue(shown.toString(), shown.containsAll(listOf("周末品酒会", "酒吧小酌", "120分钟", "6人", "20金豆/位", "5金豆/位", "需要审核",
            nameOf("13800020051"), "TA的主页", party["orderno"].asString, "付费加入", "立即围观")))
        click(info.viewBinding.root, R.id.lin_copy)
        val clip = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(party["orderno"].asString, clip.primaryClip!!.getItemAt(0).text.toString())
        click(info.viewBinding.root, R.id.tv_homepage)
        assertEquals(host.userCode, started(HomePageAct::class.java).getString("userCode"))
    }

    // J24: 分享 shows my card with the party's QR; the share icon records a share ("分享成功").
    @Test
    fun sharesTheParty() {
        val party = peer("13800020053").openParty("分享聚会")
        signIn("13800020054")
        val info = details(party["orderCode"].asString)
        click(info.viewBinding.root, R.id.tv_share)
        val card = popupWith(nameOf("13800020054"))
        click(card, R.id.lin_wx)
        click(info.viewBinding.root, R.id.image_share)
        waitUntil { toast() == "分享成功" }
    }

    // J25: a free party without review: 进入聚会 joins as a player and opens the room.
    @Test
    fun joinsAFreePartyAndEntersTheRoom() {
        val party = peer("13800020055").openParty("免费聚会")
        val me = signIn("13800020056")
        val info = details(party["orderCode"].asString)
        assertEquals("进入聚会", info.join().text.toString())
        info.join().performClick()
        val room = started(WineChatAct::class.java)
        assertEquals("2", room.getString("ouType"))
        assertEquals(party["orderCode"].asString, room.getString("orderCode"))
        assertEquals(1, me.party(party["orderno"].asString)["checkState"].asInt)
    }

    // J26: a party under review: 申请加入 with a message → 等待审核; the host sees the application and its message.
    @Test
    fun appliesToAReviewedParty() {
        val host = peer("13800020057")
        val party = host.openParty("审核聚会", "orderIsCheck" to "1")
        signIn("13800020058")
        val info = details(party["orderCode"].asString)
        assertEquals("申请加入", info.join().text.toString())
        info.join().performClick()
        val apply = popupWith("")
        apply.findViewById<TextView>(R.id.ed_applyMsg)!!.text = "我是老王的朋友"
        click(apply, R.id.tv_save)
        waitUntil { info.join().text.toString() == "等待审核" }
        val pending = host.get("api/wine/scWineOrderUser/list", "orderCode" to party["orderCode"].asString, "pageNum" to 1, "pageSize" to 10, "userName" to "")
            .getAsJsonObject("data").getAsJsonArray("list").map { it.asJsonObject }
        assertEquals(listOf("我是老王的朋友"), pending.map { it["applyMsg"].asString })
        assertEquals("0", pending[0]["checkState"].asString)
    }

    // J27: 付费加入 shows the fee against my balance → 支付 → 20 beans go from me to the host → the room opens.
    @Test
    fun paysTheFeeInBeansAndEnters() {
        val host = peer("13800020059")
        val party = host.openParty("收费聚会", "orderMoney" to 20, "orderIsCharge" to "1")
        val me = signIn("13800020060", recharge60 = true)
        val info = details(party["orderCode"].asString)
        assertEquals("付费加入", info.join().text.toString())
        info.join().performClick()
        val pay = popupWith("60")
        assertTrue(texts(pay).toString(), texts(pay).any { it.startsWith("20") })
        click(pay, R.id.image_pay)
        assertEquals("2", started(WineChatAct::class.java).getString("ouType"))
        assertEquals(40.0, me.beans(), 0.0)
        assertEquals(20.0, host.beans(), 0.0)
    }

    // J27 rule: a balance too low gets the server's 601 → 立即充值 opens the bean shop; nothing is paid.
    @Test
    fun tooFewBeansLeadToRecharge() {
        val party = peer("13800020061").openParty("贵的聚会", "orderMoney" to 100, "orderIsCharge" to "1")
        val me = signIn("13800020062", recharge60 = true)
        val info = details(party["orderCode"].asString)
        info.join().performClick()
        click(popupWith("60"), R.id.image_pay)
        click(popupWith("当前金豆余额不足"), R.id.tv_save)
        started(GoldenBeanAct::class.java)
        assertEquals(60.0, me.beans(), 0.0)
        assertEquals(0, me.party(party["orderno"].asString)["checkState"].asInt)
    }

    // J25 rule: a party whose seats are taken turns a new player away with the server's "聚会人满"; no room opens.
    @Test
    fun fullPartyTurnsNewPlayersAway() {
        val party = peer("13800020066").openParty("满员聚会", "orderPlayerNum" to 2)
        assertEquals(0, peer("13800020067").join(party["orderno"].asString, "2"))
        val me = signIn("13800020068")
        val info = details(party["orderCode"].asString)
        info.join().performClick()
        waitUntil { toast() == "聚会人满" }
        assertEquals(null, org.robolectric.Shadows.shadowOf(app).peekNextStartedActivity())
        assertEquals(0, me.party(party["orderno"].asString)["checkState"].asInt)
    }

    // J28: 立即围观 → "确认围观聚会吗？" → 确认 → joins as a watcher and opens the room as audience.
    @Test
    fun watchesTheParty() {
        val party = peer("13800020063").openParty("围观聚会")
        val me = signIn("13800020064")
        val info = details(party["orderCode"].asString)
        click(info.viewBinding.root, R.id.tv_wg)
        click(popupWith("确认围观聚会吗？"), R.id.tv_save)
        assertEquals("3", started(WineChatAct::class.java).getString("ouType"))
        assertEquals(2, me.party(party["orderno"].asString)["checkState"].asInt)
    }

    // J23 rules: the host gets 我的主页 and enters his own room (the room icon too); a closed party shows only its end mark.
    @Test
    fun hostEntersHisRoomAndClosedPartiesOnlyShowTheirEnd() {
        val host = signIn("13800020065")
        val party = host.openParty("我的聚会")
        val info = details(party["orderCode"].asString)
        assertEquals("我的主页", info.viewBinding.tvHomepage.text.toString())
        click(info.viewBinding.root, R.id.image_left)
        assertEquals(party["orderCode"].asString, started(WineChatAct::class.java).getString("orderCode"))
        info.join().performClick()
        assertEquals("1", started(WineChatAct::class.java).getString("ouType"))
        host.post("api/shengwang/destroyChannel", """{"cname":"${party["orderno"].asString}"}""")
        val closed = details(party["orderCode"].asString)
        assertEquals(View.VISIBLE, closed.viewBinding.ivFinish.visibility)
        assertEquals(View.GONE, closed.viewBinding.linBottom.visibility)
    }
}
