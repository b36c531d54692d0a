package com.zalvalio.cheers.activity

import android.widget.TextView
import com.amap.api.location.AMapLocationClient
import com.zalvalio.cheers.PartyTest
import com.zalvalio.cheers.Peer
import com.zalvalio.cheers.R
import com.zalvalio.cheers.feedFix
import com.zalvalio.cheers.field
import com.zalvalio.cheers.utils.NetworkUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J30: my join applications, waiting, agreed and refused, reached from the banner of 找聚会. */
class ApplyNoticeActTest : PartyTest() {

    private fun Peer.decide(orderCode: String, checkState: String) {
        val ouCode = get("api/wine/scWineOrderUser/list", "orderCode" to orderCode, "pageNum" to 1, "pageSize" to 10, "userName" to "")
            .getAsJsonObject("data").getAsJsonArray("list")[0].asJsonObject["ouCode"].asString
        post("api/wine/scWineOrderUser/edit", """{"ouCode":"$ouCode","checkState":"$checkState"}""")
    }

    // J30: 找聚会's banner → 我的申请 lists the waiting, agreed and refused ones; 进入聚会 opens an agreed room, 重新申请 applies again.
    @Test
    fun tracksMyApplicationsAndActsOnThem() {
        val host = peer("13800020091")
        val waiting = host.openParty("待审的局", "orderIsCheck" to "1")
        val agreed = host.openParty("通过的局", "orderIsCheck" to "1")
        val refused = host.openParty("被拒的局", "orderIsCheck" to "1")
        val me = signIn("13800020092")
        for (p in listOf(waiting, agreed, refused)) assertEquals(2, me.join(p["orderno"].asString, "2", "想来"))
        host.decide(agreed["orderCode"].asString, "1")
        host.decide(refused["orderCode"].asString, "2")
        grantDevice()
        val find = start(FindWineAct::class.java)
        waitUntil { find.viewBinding.linNotice.visibility == android.view.View.VISIBLE }
        NetworkUtil.GpsX = ""
        click(find.viewBinding.root, R.id.tv_notice_look)
        val notice = open(ApplyNoticeAct::class.java)
        feedFix(notice.field<AMapLocationClient>("mLocationClient"), 31.23, 121.47, "310101", "上海市")
        waitUntil { rows(notice.viewBinding.recyclerview3).contains("被拒的局") }
        assertTrue(texts(row(notice.viewBinding.recyclerview1, "待审的局")).contains("等待审核"))
        row(notice.viewBinding.recyclerview2, "通过的局").findViewById<TextView>(R.id.tv_info)!!.also { assertEquals("进入聚会", it.text.toString()) }.performClick()
        assertEquals(agreed["orderCode"].asString, started(WineChatAct::class.java).getString("orderCode"))
        row(notice.viewBinding.recyclerview3, "被拒的局").findViewById<TextView>(R.id.tv_info)!!.also { assertEquals("重新申请", it.text.toString()) }.performClick()
        click(popupWith(""), R.id.tv_save)
        waitUntil { rows(notice.viewBinding.recyclerview1).contains("被拒的局") }
        assertEquals("2", me.party(refused["orderno"].asString)["userIsCheck"].asString)
    }
}
