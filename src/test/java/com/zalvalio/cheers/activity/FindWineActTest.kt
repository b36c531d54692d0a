package com.zalvalio.cheers.activity

import android.widget.TextView
import com.amap.api.location.AMapLocationClient
import com.zalvalio.cheers.PartyTest
import com.zalvalio.cheers.R
import com.zalvalio.cheers.feedFix
import com.zalvalio.cheers.field
import com.zalvalio.cheers.fragment.MainTabFragment
import com.zalvalio.cheers.tab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Finding parties near the fix (J21), looking one up by its ID (J22) and joining or watching from the rows (J25, J28). */
class FindWineActTest : PartyTest() {

    private fun findTab(): FindWineAct {
        grantDevice()
        val main = start(MainAct::class.java)
        waitUntil { main.tab<MainTabFragment>().view != null }
        click(main.tab<MainTabFragment>().requireView(), R.id.image_right)
        val find = open(FindWineAct::class.java)
        waitUntil { find.field<AMapLocationClient?>("mLocationClient") != null }
        return find
    }

    private val FindWineAct.list get() = viewBinding.recyclerview

    // J21: 找聚会 → a Shenzhen fix → the parties of Shenzhen, nearest first with their distance; the search narrows them; a row opens the party.
    @Test
    fun listsPartiesOfTheFixedCityNearestFirst() {
        peer("13800020071").openParty("深夜烧烤", "orderGpsX" to "22.545", "orderGpsY" to "114.065", "areaCode" to "440300")
        val far = peer("13800020072").openParty("海边啤酒", "orderGpsX" to "22.50", "orderGpsY" to "113.95", "areaCode" to "440300")
        peer("13800020073").openParty("北京涮肉", "orderGpsX" to "39.9", "orderGpsY" to "116.4", "areaCode" to "110100")
        signIn("13800020074")
        val find = findTab()
        feedFix(find.field("mLocationClient"), 22.54, 114.06, "440304", "深圳市")
        waitUntil { rows(find.list).containsAll(listOf("深夜烧烤", "海边啤酒")) }
        val shown = rows(find.list)
        assertTrue(shown.indexOf("深夜烧烤") < shown.indexOf("海边啤酒"))
        assertFalse(shown.contains("北京涮肉"))
        assertEquals("深圳市", find.viewBinding.tvCity.text.toString())
        assertTrue(texts(row(find.list, "海边啤酒")).toString(), texts(row(find.list, "海边啤酒")).contains("12.14km"))
        find.viewBinding.edContent.setText("海边")
        click(find.viewBinding.root, R.id.tv_search)
        waitUntil { rows(find.list).contains("海边啤酒") && !rows(find.list).contains("深夜烧烤") }
        row(find.list, "海边啤酒").performClick()
        assertEquals(far["orderCode"].asString, started(FeastInfoAct::class.java).getString("orderCode"))
    }

    // J25, J28 from the list: a row's 进入聚会 joins as a player, its 围观 confirms and joins as a watcher; both open the room.
    @Test
    fun joinsAndWatchesFromTheRows() {
        val open = peer("13800020075").openParty("行内加入", "orderGpsX" to "22.31", "orderGpsY" to "113.92", "areaCode" to "440300")
        val watch = peer("13800020076").openParty("行内围观", "orderGpsX" to "22.31", "orderGpsY" to "113.93", "areaCode" to "440300")
        val me = signIn("13800020077")
        val find = findTab()
        feedFix(find.field("mLocationClient"), 22.30, 113.91, "440306", "深圳市")
        waitUntil { rows(find.list).containsAll(listOf("行内加入", "行内围观")) }
        row(find.list, "行内加入").findViewById<TextView>(R.id.tv_info)!!.performClick()
        assertEquals("2", started(WineChatAct::class.java).getString("ouType"))
        row(find.list, "行内围观").findViewById<android.view.View>(R.id.tv_into)!!.performClick()
        click(popupWith("确认围观聚会吗？"), R.id.tv_save)
        assertEquals("3", started(WineChatAct::class.java).getString("ouType"))
        assertEquals(1, me.party(open["orderno"].asString)["checkState"].asInt)
        assertEquals(2, me.party(watch["orderno"].asString)["checkState"].asInt)
    }

    // J22: the top-right search takes a party's ID → 确定 → its details; an empty ID is refused.
    @Test
    fun looksUpAPartyByItsId() {
        val party = peer("13800020078").openParty("按号查找")
        signIn("13800020079")
        val find = findTab()
        click(find.viewBinding.root, R.id.lin_right)
        val ask = latestPopup()
        click(ask, R.id.tv_sure)
        assertEquals("请输入聚会ID", toast())
        ask.findViewById<TextView>(R.id.ed_content)!!.text = party["orderno"].asString
        click(ask, R.id.tv_sure)
        assertEquals(party["orderCode"].asString, started(FeastInfoAct::class.java).getString("orderCode"))
    }

    // J21, J22 rules: a guest may browse, but a row or the ID search asks to log in first.
    @Test
    fun guestsBrowseButMustLogInToGoFurther() {
        peer("13800020080").openParty("游客看到", "orderGpsX" to "30.25", "orderGpsY" to "120.16", "areaCode" to "330100")
        val find = findTab()
        feedFix(find.field("mLocationClient"), 30.26, 120.17, "330106", "杭州市")
        waitUntil { rows(find.list).contains("游客看到") }
        row(find.list, "游客看到").performClick()
        popupWith("您还未登录，请先登录")
        click(find.viewBinding.root, R.id.lin_right)
        click(popupWith("您还未登录，请先登录"), R.id.tv_save)
        started(LoginPhoneAct::class.java)
    }
}
