package com.zalvalio.cheers.activity

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.zalvalio.cheers.PartyTest
import com.zalvalio.cheers.R
import com.zalvalio.cheers.feedFix
import com.zalvalio.cheers.fragment.MainTabFragment
import com.zalvalio.cheers.tab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Launching a party in two steps (J17), its background (J18), editing it (J20) and joining one by its number (J22). */
class LaunchWineActTest : PartyTest() {

    private fun firstStep(phone: String): LaunchWineAct {
        signIn(phone)
        grantDevice()
        val main = start(MainAct::class.java)
        waitUntil { main.tab<MainTabFragment>().view != null }
        click(main.tab<MainTabFragment>().requireView(), R.id.image_left)
        val first = open(LaunchWineAct::class.java)
        waitUntil { first.viewBinding.edOrderDes.text.toString() == nameOf(phone) + "的聚会" }
        return first
    }

    // J17: 发起聚会 → theme and count → 下一步 → fee 20 and review on → 确认 → location → WineSuccessAct; the server holds the party.
    @Test
    fun hostLaunchesPartyInTwoSteps() {
        val first = firstStep("13800020001")
        first.viewBinding.edOrderDes.setText("周五威士忌")
        first.viewBinding.edOrderPlayerNum.setText("6")
        click(first.viewBinding.root, R.id.image_sure)
        val next = open(LaunchWineNextAct::class.java)
        click(next.viewBinding.root, R.id.image_orderIsCharge)
        next.viewBinding.edOrderMoney.setText("20")
        click(next.viewBinding.root, R.id.image_orderIsCheck)
        click(next.viewBinding.root, R.id.image_sure)
        feedFix(next.mLocationClient!!, 31.2304, 121.4737, "310101", "上海市")
        val done = open(WineSuccessAct::class.java)
        assertTrue(next.isFinishing)
        val shown = texts(done.viewBinding.root)
        assertTrue(shown.toString(), shown.containsAll(listOf("周五威士忌", "酒吧小酌", "120分钟", "6人")))
        val orderno = shown.first { it.startsWith("聚会ID：") }.removePrefix("聚会ID：")
        val party = peer("13800020002").party(orderno)
        assertEquals("周五威士忌", party["orderDes"].asString)
        assertEquals(20.0, party["orderMoney"].asDouble, 0.0)
        assertEquals("1", party["orderIsCharge"].asString)
        assertEquals("1", party["orderIsCheck"].asString)
        assertEquals("310100", party["areaCode"].asString)
        assertEquals("31.2304", party["orderGpsX"].asString)
    }

    // J17 rules: each step stops at its first missing value; a fix that fails still sends the party, without its place.
    @Test
    fun launchChecksItsFieldsAndSendsWithoutAFix() {
        val first = firstStep("13800020003")
        first.viewBinding.edOrderDes.setText("")
        click(first.viewBinding.root, R.id.image_sure)
        assertEquals("请输入主题", toast())
        first.viewBinding.edOrderDes.setText("无定位聚会")
        click(first.viewBinding.root, R.id.image_sure)
        assertEquals("请设定聚会人数", toast())
        first.viewBinding.edOrderPlayerNum.setText("3")
        click(first.viewBinding.root, R.id.image_sure)
        val next = open(LaunchWineNextAct::class.java)
        click(next.viewBinding.root, R.id.image_orderIsCharge)
        click(next.viewBinding.root, R.id.image_sure)
        assertEquals("请输入聚会费用", toast())
        click(next.viewBinding.root, R.id.image_orderIsCharge)
        click(next.viewBinding.root, R.id.image_sure)
        feedFix(next.mLocationClient!!, 0.0, 0.0, "", "", errorCode = 12)
        val done = open(WineSuccessAct::class.java)
        val orderno = texts(done.viewBinding.root).first { it.startsWith("聚会ID：") }.removePrefix("聚会ID：")
        val party = peer("13800020004").party(orderno)
        assertEquals("无定位聚会", party["orderDes"].asString)
        assertEquals("0", party["orderIsCharge"].asString)
        assertEquals("", party["areaCode"]?.asString ?: "")
    }

    // J18: 选择背景 → SelBgAct → tap KTV → 确认 → the first step shows and sends that background.
    @Test
    fun backgroundPickedInSelBgActGoesBackToTheForm() {
        val first = firstStep("13800020005")
        click(first.viewBinding.root, R.id.layout_sel_bg)
        val forResult = shadowOf(first).nextStartedActivityForResult
        assertEquals(SelBgAct::class.java.name, forResult.intent.component!!.className)
        val sel = org.robolectric.Robolectric.buildActivity(SelBgAct::class.java, forResult.intent).setup().get()
        val grid = sel.findViewById<RecyclerView>(R.id.recyclerview)!!
        waitUntil { rows(grid).contains("KTV") }
        row(grid, "KTV").performClick()
        click(sel.window.decorView, R.id.lin_right)
        assertTrue(sel.isFinishing)
        val back = shadowOf(sel).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(sel).resultCode)
        assertEquals("KTV", back.getStringExtra("name"))
        shadowOf(first).receiveResult(forResult.intent, Activity.RESULT_OK, Intent(back))
        assertEquals(back.getStringExtra("data"), first.orderBackimg)
    }

    // J20: the host's 聚会设置 loads the party, both steps keep its values, 确认修改 edits it and closes both screens.
    @Test
    fun hostEditsHisParty() {
        val host = signIn("13800020006")
        grantDevice()
        val party = host.openParty("原来的主题", "orderMoney" to 15, "orderIsCharge" to "1", "orderPlayerNum" to 5)
        val first = start(LaunchWineAct::class.java, android.os.Bundle().apply { putString("orderCode", party["orderCode"].asString) })
        waitUntil { first.viewBinding.edOrderDes.text.toString() == "原来的主题" }
        assertEquals("聚会设置", first.viewBinding.top.title.text.toString())
        assertEquals("5", first.viewBinding.edOrderPlayerNum.text.toString())
        first.viewBinding.edOrderDes.setText("改过的主题")
        first.viewBinding.edOrderPlayerNum.setText("8")
        click(first.viewBinding.root, R.id.image_sure)
        val next = open(LaunchWineNextAct::class.java)
        assertEquals("15.0", next.viewBinding.edOrderMoney.text.toString())
        click(next.viewBinding.root, R.id.image_sure)
        feedFix(next.mLocationClient!!, 31.2304, 121.4737, "310101", "上海市")
        waitUntil { next.isFinishing && first.isFinishing }
        val now = host.party(party["orderno"].asString)
        assertEquals("改过的主题", now["orderDes"].asString)
        assertEquals(8, now["orderPlayerNum"].asInt)
        assertEquals(15.0, now["orderMoney"].asDouble, 0.0)
    }

    // J22: the form's search box joins a party by its number as a player and opens the room; an empty box is refused.
    @Test
    fun joinsPartyByItsNumberFromTheForm() {
        val party = peer("13800020007").openParty("号码聚会")
        val first = firstStep("13800020008")
        click(first.viewBinding.root, R.id.iv_search)
        assertEquals("请输入或粘贴聚会号", toast())
        first.viewBinding.edContent.setText(party["orderno"].asString)
        click(first.viewBinding.root, R.id.iv_search)
        val room = started(WineChatAct::class.java)
        assertEquals("2", room.getString("ouType"))
        assertEquals(party["orderCode"].asString, room.getString("orderCode"))
        assertEquals(1, peer("13800020008").party(party["orderno"].asString)["checkState"].asInt)
    }
}
