/*
 * Password login (J03), reached from the phone login.
 */
package com.zalvalio.cheers.activity

import cn.pk.mylibrary.util.SharePrefUtil
import com.zalvalio.cheers.AppTest
import com.zalvalio.cheers.R
import com.zalvalio.cheers.http.HttpUtils
import com.zalvalio.cheers.popupSays
import com.zalvalio.cheers.profileOf
import com.zalvalio.cheers.registered
import com.zalvalio.cheers.tick
import com.zalvalio.cheers.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class LoginActTest : AppTest() {

    // J03: from the SMS login, switch to the password login and log in with phone and password
    @Test
    fun logsInByPassword() {
        val phone = "13800010011"
        assertEquals(0, registered(phone, "pw0011"))
        click(launch(LoginPhoneAct::class.java).window.decorView, R.id.tv_into_password)
        val act = follow(LoginAct::class.java)
        val root = act.window.decorView
        type(root, R.id.ed_name, phone)
        type(root, R.id.ed_password, "pw0011")
        tick(root)
        click(root, R.id.tv_login)
        waitUntil { act.isFinishing }
        assertEquals(HttpUtils.TOKEN, SharePrefUtil.getString(app, SharePrefUtil.TOKEN, ""))
        assertEquals(phone, profileOf(HttpUtils.TOKEN).data!!.userMobile)
    }

    // J03 checks: empty password (the screen's message), a wrong password (the server's)
    @Test
    fun refusesAnEmptyOrWrongPassword() {
        val phone = "13800010012"
        registered(phone, "pw0012")
        val act = launch(LoginAct::class.java)
        val root = act.window.decorView
        type(root, R.id.ed_name, phone)
        tick(root)
        click(root, R.id.tv_login)
        popupSays("请输入密码")
        type(root, R.id.ed_password, "wrong")
        click(root, R.id.tv_login)
        popupSays("账号或密码错误")
        assertFalse(act.isFinishing)
        assertEquals("", HttpUtils.TOKEN)
    }
}
