/*
 * The Mine tab: logout (J09), the real-name tile (J12), customer service (J107), teen mode's tiles (J106).
 */
package com.zalvalio.cheers.fragment

import android.webkit.WebView
import android.widget.TextView
import com.zalvalio.cheers.AppTest
import com.zalvalio.cheers.MyApplication
import com.zalvalio.cheers.R
import com.zalvalio.cheers.activity.HzAuthStatusAct
import com.zalvalio.cheers.activity.LoginPhoneAct
import com.zalvalio.cheers.activity.MainAct
import com.zalvalio.cheers.activity.PayWebViewAct
import com.zalvalio.cheers.adult
import com.zalvalio.cheers.entity.ApplyUserBody
import com.zalvalio.cheers.entity.ModeEntity
import com.zalvalio.cheers.followTo
import com.zalvalio.cheers.http.HttpUtils
import com.zalvalio.cheers.mineTab
import com.zalvalio.cheers.mineTiles
import com.zalvalio.cheers.profileOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class MineFragmentTest : AppTest() {

    private fun loggedIn(main: MainAct) = waitUntil { main.findViewById<TextView>(R.id.tv_exit)!!.text == "退出账号" }

    // J09: Mine tab → 退出账号 → confirm: the token is dropped here and on the server, and the phone login opens
    @Test
    fun logsOutFromTheMineTab() {
        val token = adult("13800010101")
        val main = mineTab()
        loggedIn(main)
        click(main.window.decorView, R.id.tv_exit)
        assertTrue("确认退出账号吗?" in texts(latestPopup()))
        click(latestPopup(), R.id.tv_save)
        followTo(LoginPhoneAct::class.java)
        assertEquals("", HttpUtils.TOKEN)
        waitUntil { profileOf(token).code == 501 }
    }

    // J12 start: a guest's 实名认证 asks to log in; with an application on file it opens the status page
    @Test
    fun realNameTileNeedsLoginAndOpensTheStatusOnceApplied() {
        mineTiles(mineTab())["实名认证"]!!.performClick()
        followTo(LoginPhoneAct::class.java)

        adult("13800010102")
        runBlocking {
            HttpUtils.tocApi.applyuser(ApplyUserBody().apply {
                realName = "王五"; idCardNumber = "11010519491231002X"; idCardFrontPhoto = "f.png"; idCardBackPhoto = "b.png"
            })
        }
        val main = mineTab()
        loggedIn(main)
        mineTiles(main)["实名认证"]!!.performClick()
        followTo(HzAuthStatusAct::class.java)
    }

    // J107: 我的客服 opens the customer-service page, without a login
    @Test
    fun customerServiceTileOpensTheServicePage() {
        mineTiles(mineTab())["我的客服"]!!.performClick()
        val page = followTo(PayWebViewAct::class.java)
        assertEquals("客服", page.findViewById<TextView>(R.id.title)!!.text)
        assertEquals("https://work.weixin.qq.com/kfid/KF_ID_PLACEHOLDER", shadowOf(page.findViewById<WebView>(R.id.x5webview)).lastLoadedUrl)
    }

    // J106 rule: in teen mode the app opens on the Mine tab, which keeps only 我的客服 and 系统设置
    @Test
    fun teenModeLeavesOnlyServiceAndSettings() {
        runBlocking(Dispatchers.IO) { MyApplication.getInstance().dataRepository.insertMode(ModeEntity().apply { state = 1; password = "1234" }) }
        val main = launch(MainAct::class.java)
        val mine = main.supportFragmentManager.fragments.first { it is MineFragment }
        waitUntil { !mine.isHidden }
        assertEquals(setOf("我的客服", "系统设置"), mineTiles(main).keys)
    }
}
