/*
 * Reporting a user (ReportAct), opened from the user's homepage more menu.
 */
package com.zalvalio.cheers.activity

import android.os.Bundle
import cheers.server.SocialStore
import com.zalvalio.cheers.R
import com.zalvalio.cheers.SocialTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ReportActTest : SocialTest() {

    // J94: homepage 更多 → 举报 → a reason from the dictionary and a text → "举报成功", stored; a reason and a text are required.
    @Test
    fun reportUserFromHomepage() {
        val me = me()
        val other = peer()
        val home = launch(HomePageAct::class.java, Bundle().apply { putString("userCode", other.userCode) })
        waitUntil { home.homeCode.isNotEmpty() }
        click(home.viewBinding.root, R.id.image_more)
        click(latestPopup(), R.id.layout_report)
        val act = follow(ReportAct::class.java)
        val b = act.viewBinding
        waitUntil { act.adapter!!.datas.size == 4 }
        click(b.root, R.id.tv_sure)
        assertEquals("请选择举报原因", toast())

        val rows = items(b.recyclerview)
        assertEquals(listOf("色情低俗", "辱骂攻击", "欺诈骗钱", "其他"), rows.flatMap { texts(it) })
        rows[1].performClick()
        click(b.root, R.id.tv_sure)
        assertEquals("请输入举报内容", toast())
        b.edComplianContent.setText("在聊天里骂人")
        click(b.root, R.id.tv_sure)
        waitUntil { act.isFinishing }
        assertEquals("举报成功", toast())
        val report = SocialStore.reports(server).last { it["reporter"] == me.userCode }
        assertEquals(listOf(other.userCode, "2", "在聊天里骂人"), listOf(report["userCode"], report["reportReason"], report["reportContent"]))
        assertTrue(act.isFinishing)
    }
}
