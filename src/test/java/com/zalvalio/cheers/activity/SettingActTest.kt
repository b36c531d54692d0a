/*
 * The settings screen: push switch (J103), cache (J104), agreements and About (J105), logout (J09).
 */
package com.zalvalio.cheers.activity

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import cn.pk.mylibrary.util.SharePrefUtil
import cn.pk.mylibrary.widget.SwitchButton
import com.zalvalio.cheers.AppTest
import com.zalvalio.cheers.R
import com.zalvalio.cheers.entity.FrameConfigsaveBody
import com.zalvalio.cheers.followTo
import com.zalvalio.cheers.http.HttpUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

class SettingActTest : AppTest() {

    private fun noticeTask() = runBlocking { HttpUtils.tocApi.frameConfigview2() }.data!!.noticeTask

    // J103: the push switch shows the saved setting and saves each change
    @Test
    fun pushSwitchShowsAndSavesTheSetting() {
        loginAs("13800010071")
        runBlocking { HttpUtils.tocApi.frameConfigsave(FrameConfigsaveBody().apply { noticeTask = "0" }) }
        val act = launch(SettingAct::class.java)
        val switch = act.findViewById<SwitchButton>(R.id.switch_button)!!
        waitUntil { !switch.isChecked }
        switch.performClick()
        waitUntil { noticeTask() == "1" }
        switch.performClick()
        waitUntil { noticeTask() == "0" }
    }

    // J104: 清除缓存 → confirm → the cache directory is emptied and the size shown again
    @Test
    fun clearsTheCache() {
        val file = File(app.cacheDir, "picture.bin").apply { writeBytes(ByteArray(8192)) }
        val act = launch(SettingAct::class.java)
        val total = act.findViewById<TextView>(R.id.tv_total)!!
        assertNotEquals("0K", total.text.toString())
        click(act.window.decorView, R.id.lin_clear)
        assertTrue("是否清除缓存?" in texts(latestPopup()))
        click(latestPopup(), R.id.tv_save)
        waitUntil { total.text == "0K" }
        assertFalse(file.exists())
    }

    // J105: the two agreements are fetched and shown; About shows the version and its text
    @Test
    fun showsTheAgreementsAndAbout() {
        val root = launch(SettingAct::class.java).window.decorView
        for ((row, title, text) in listOf(Triple(R.id.lin_yh, "隐私协议", "隐私政策"), Triple(R.id.lin_ys, "个人信息授权及隐私条款", "服务协议"))) {
            click(root, row)
            val page = followTo(WebViewAct1::class.java)
            assertEquals(title, page.findViewById<TextView>(R.id.title)!!.text)
            assertTrue(shadowOf(page.findViewById<WebView>(R.id.x5webview)).lastLoadDataWithBaseURL.data.startsWith(text))
        }
        click(root, R.id.lin_about)
        val about = followTo(AboutUsAct::class.java)
        assertTrue(about.findViewById<TextView>(R.id.tv_code)!!.text.startsWith("当前版本"))
        val web = shadowOf(about.findViewById<WebView>(R.id.webview))
        waitUntil { web.lastLoadDataWithBaseURL != null }
        assertTrue(web.lastLoadDataWithBaseURL.data.startsWith("关于我们"))
    }

    // J09 from settings: 退出 → 退出登录 → confirm drops the token and opens the phone login
    @Test
    fun logsOutFromSettings() {
        loginAs("13800010072")
        val root = launch(SettingAct::class.java).window.decorView
        click(root, R.id.lin_exit)
        click(latestPopup(), R.id.tv_save)
        assertTrue("确认退出账号吗?" in texts(latestPopup()))
        click(latestPopup(), R.id.tv_save)
        followTo(LoginPhoneAct::class.java)
        assertEquals("", HttpUtils.TOKEN)
        assertEquals("", SharePrefUtil.getString(app, SharePrefUtil.TOKEN, ""))
    }

    // J07 / J08 / J09 rest on it: a guest sees no password, phone, push or logout rows
    @Test
    fun guestSeesNoAccountRows() {
        val act = launch(SettingAct::class.java)
        for (id in listOf(R.id.lin_top, R.id.lin_qsn, R.id.lin_exit)) assertEquals(View.GONE, act.findViewById<View>(id)!!.visibility)
    }
}
