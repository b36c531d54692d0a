package com.zalvalio.cheers.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.zalvalio.cheers.PartyTest
import com.zalvalio.cheers.R
import com.zalvalio.cheers.activity.FeastInfoAct
import com.zalvalio.cheers.activity.MainAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** J13: a party code copied to the clipboard is offered on the home tab. */
class MainTabFragmentTest : PartyTest() {

    private val clipboard get() = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    private fun copy(text: String) = clipboard.setPrimaryClip(ClipData.newPlainText("text", text))

    // J13: copy a party number, return to the app → "快加入聚会【…】" → 确定 → the party's details; the clipboard is cleared.
    @Test
    fun copiedPartyCodeOpensTheParty() {
        val party = peer("13800020031").openParty("剪贴板聚会")
        signIn("13800020032")
        copy(party["orderno"].asString)
        start(MainAct::class.java)
        val offer = popupWith("快加入聚会【${party["orderno"].asString}】")
        click(offer, R.id.tv_sure)
        val info = open(FeastInfoAct::class.java)
        waitUntil { info.viewBinding.tvOrderDes.text.toString() == "剪贴板聚会" }
        assertFalse(clipboard.hasPrimaryClip())
    }

    // J13 rules: a text longer than 40 characters is not looked up, and a code already offered is not offered again.
    @Test
    fun longTextsAndSeenCodesAreNotOffered() {
        val party = peer("13800020033").openParty("只提示一次")
        signIn("13800020034")
        copy("这是一段很长的分享文字，不是聚会号：" + "x".repeat(40))
        val main = controller(MainAct::class.java)
        idle(1500)
        assertTrue(shadowOf(app).latestPopupWindow?.isShowing != true)
        copy(party["orderno"].asString)
        main.pause().resume()
        val offer = popupWith("快加入聚会【${party["orderno"].asString}】")
        val offered = shadowOf(app).latestPopupWindow
        click(offer, R.id.tv_cancel)
        main.pause().resume()
        idle(1500)
        assertTrue(shadowOf(app).latestPopupWindow === offered)
        assertEquals(party["orderno"].asString, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
