/*
 * Phone + SMS-code login (J02) and the refused third-party logins with the bind-phone screen (J04).
 */
package com.zalvalio.cheers.activity

import android.view.View
import android.widget.TextView
import cn.pk.mylibrary.util.SharePrefUtil
import com.zalvalio.cheers.AppTest
import com.zalvalio.cheers.R
import com.zalvalio.cheers.popupSays
import com.zalvalio.cheers.profileOf
import com.zalvalio.cheers.tick
import com.zalvalio.cheers.toastSays
import com.zalvalio.cheers.type
import com.zalvalio.cheers.http.HttpUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class LoginPhoneActTest : AppTest() {

    // J02: log in by phone number and the SMS code the server sent
    @Test
    fun logsInWithTheCodeTheServerSent() {
        val phone = "13800010001"
        val act = launch(LoginPhoneAct::class.java)
        val root = act.window.decorView
        type(root, R.id.ed_phone, phone)
        click(root, R.id.tv_yzm)
        waitUntil { server.smsCode(phone) != null && !root.findViewById<View>(R.id.tv_yzm)!!.isEnabled }
        assertTrue(root.findViewById<TextView>(R.id.tv_yzm)!!.text.endsWith("s 后重新获取"))
        type(root, R.id.ed_yzm, server.smsCode(phone)!!)
        tick(root)
        click(root, R.id.tv_login)
        waitUntil { act.isFinishing }
        assertEquals(HttpUtils.TOKEN, SharePrefUtil.getString(app, SharePrefUtil.TOKEN, ""))
        assertEquals(phone, profileOf(HttpUtils.TOKEN).data!!.userMobile)
    }

    // J02 checks: empty phone, empty code, unticked agreement (the screen's messages), wrong code (the server's)
    @Test
    fun refusesMissingInputAndAWrongCode() {
        val act = launch(LoginPhoneAct::class.java)
        val root = act.window.decorView
        click(root, R.id.tv_login)
        popupSays("请输入手机号")
        type(root, R.id.ed_phone, "13800010002")
        click(root, R.id.tv_login)
        popupSays("请输入验证码")
        type(root, R.id.ed_yzm, "000000")
        click(root, R.id.tv_login)
        popupSays("请先勾选协议")
        tick(root)
        click(root, R.id.tv_login)
        popupSays("验证码错误")
        assertFalse(act.isFinishing)
        assertEquals("", HttpUtils.TOKEN)
    }

    // J04: a WeChat / QQ / Douyin login is refused with the server's message; the bind screen gets the same answer
    @Test
    fun thirdPartyLoginIsRefusedWithTheServersMessage() {
        val root = launch(LoginPhoneAct::class.java).window.decorView
        click(root, R.id.lin_wx)
        popupSays("请先勾选协议")
        tick(root)
        for (id in listOf(R.id.lin_wx, R.id.lin_qq, R.id.lin_Tiktok)) {
            ShadowToast.reset()
            click(root, id)
            toastSays("暂不支持第三方登录，请使用手机号登录")
        }
        assertNull(shadowOf(app).nextStartedActivity)

        val phone = "13800010003"
        val bind = launch(CheckPhoneAct::class.java).window.decorView
        type(bind, R.id.ed_phone, phone)
        click(bind, R.id.tv_yzm)
        waitUntil { server.smsCode(phone) != null }
        type(bind, R.id.ed_yzm, server.smsCode(phone)!!)
        click(bind, R.id.tv_sure)
        popupSays("暂不支持第三方登录，请使用手机号登录")
    }
}
