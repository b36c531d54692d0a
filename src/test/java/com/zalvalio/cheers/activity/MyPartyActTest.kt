package com.zalvalio.cheers.activity

import android.widget.TextView
import com.zalvalio.cheers.PartyTest
import com.zalvalio.cheers.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J29: the centre "+" hub shows my last parties and searches parties to join. */
class MyPartyActTest : PartyTest() {

    private fun hub(): MyPartyAct {
        grantDevice()
        val main = start(MainAct::class.java)
        click(main.window.decorView, R.id.img_add)
        return open(MyPartyAct::class.java)
    }

    // J29: my last joined and created parties show; a search lists the matches, and applying from a row leaves it 等待审核.
    @Test
    fun showsMyPartiesAndSearchesOnesToJoin() {
        val other = peer("13800020081")
        val joined = other.openParty("上周的桂花酒局")
        val reviewed = other.openParty("桂花酿品鉴", "orderIsCheck" to "1")
        other.openParty("桂花糕夜话")
        val me = signIn("13800020082")
        me.openParty("我发起的派对")
        assertEquals(0, me.join(joined["orderno"].asString, "2"))
        val hub = hub()
        waitUntil { rows(hub.viewBinding.recyclerview1).contains("上周的桂花酒局") && rows(hub.viewBinding.recyclerview3).contains("我发起的派对") }
        hub.viewBinding.edContent.setText("桂花")
        click(hub.viewBinding.root, R.id.tv_search)
        val found = hub.viewBinding.recyclerview2
        waitUntil { rows(found).containsAll(listOf("上周的桂花酒局", "桂花酿品鉴", "桂花糕夜话")) }
        assertTrue(texts(row(found, "上周的桂花酒局")).contains("已参与"))
        row(found, "桂花酿品鉴").findViewById<TextView>(R.id.tv_info)!!.performClick()
        click(popupWith(""), R.id.tv_save)
        waitUntil { texts(row(found, "桂花酿品鉴")).contains("等待审核") }
        assertEquals("2", me.party(reviewed["orderno"].asString)["userIsCheck"].asString)
        row(found, "桂花糕夜话").performClick()
        started(FeastInfoAct::class.java)
    }

    // J29 rule: an empty search is refused with the code's message.
    @Test
    fun emptySearchIsRefused() {
        signIn("13800020083")
        val hub = hub()
        click(hub.viewBinding.root, R.id.tv_search)
        assertEquals("请输入搜索内容", toast())
    }
}
