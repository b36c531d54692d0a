/*
 * Deleting the account from the settings (J10).
 */
package com.zalvalio.cheers.activity

import android.view.View
import com.zalvalio.cheers.AppTest
import com.zalvalio.cheers.R
import com.zalvalio.cheers.http.HttpUtils
import com.zalvalio.cheers.popupSays
import com.zalvalio.cheers.profileOf
import com.zalvalio.cheers.smsFor
import com.zalvalio.cheers.tick
import com.zalvalio.cheers.toastSays
import com.zalvalio.cheers.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class LogoutActTest : AppTest() {

    /** Settings → 退出 → 注销账号, as a logged-in user. */
    private fun fromSettings(phone: String): LogoutAct {
        loginAs(phone)
        click(launch(SettingAct::class.java).window.decorView, R.id.lin_exit)
        click(latestPopup(), R.id.tv_cancel)
        return follow(LogoutAct::class.java)
    }

    // J10: tick the terms, confirm with the phone and its code → the account is deleted and the screen closes
    @Test
    fun deletesTheAccount() {
        val phone = "13800010061"
        val act = fromSettings(phone)
        val token = HttpUtils.TOKEN
        val root = act.window.decorView
        tick(root)
        click(root, R.id.image_sure)
        val popup = latestPopup()
        type(popup, R.id.ed_phone, phone)
        click(popup, R.id.tv_yzm)
        waitUntil { server.smsCode(phone) != null && !popup.findViewById<View>(R.id.tv_yzm)!!.isEnabled }
        type(popup, R.id.ed_yzm, server.smsCode(phone)!!)
        click(popup, R.id.tv_sure)
        toastSays("注销成功")
        assertTrue(act.isFinishing)
        assertEquals("", HttpUtils.TOKEN)
        assertEquals(501, profileOf(token).code)
    }

    // J10 checks: unticked terms, an empty code (the screen's messages), another account's phone (the server's)
    @Test
    fun refusesUntickedTermsAnEmptyCodeAndAnotherPhone() {
        val act = fromSettings("13800010062")
        val token = HttpUtils.TOKEN
        val root = act.window.decorView
        click(root, R.id.image_sure)
        toastSays("请先勾选协议")
        tick(root)
        click(root, R.id.image_sure)
        val popup = latestPopup()
        type(popup, R.id.ed_phone, "13800010063")
        click(popup, R.id.tv_sure)
        toastSays("请输入验证码")
        type(popup, R.id.ed_yzm, smsFor("13800010063"))
        click(popup, R.id.tv_sure)
        popupSays("手机号与当前账号不一致")
        assertFalse(act.isFinishing)
        assertEquals(0, profileOf(token).code)
    }
}
