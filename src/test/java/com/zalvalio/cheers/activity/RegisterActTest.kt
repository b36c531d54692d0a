/*
 * Registration (J05), reached from the phone login.
 */
package com.zalvalio.cheers.activity

import com.zalvalio.cheers.AppTest
import com.zalvalio.cheers.R
import com.zalvalio.cheers.passwordWorks
import com.zalvalio.cheers.popupSays
import com.zalvalio.cheers.registered
import com.zalvalio.cheers.smsFor
import com.zalvalio.cheers.tick
import com.zalvalio.cheers.type
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class RegisterActTest : AppTest() {

    // J05: from the login screen, register with phone, SMS code and password; the password then logs in
    @Test
    fun registersAnAccountThatLogsInByPassword() {
        val phone = "13800010021"
        click(launch(LoginPhoneAct::class.java).window.decorView, R.id.tv_register)
        val act = follow(RegisterAct::class.java)
        val root = act.window.decorView
        type(root, R.id.ed_phoneNumber, phone)
        click(root, R.id.tv_yzm)
        waitUntil { server.smsCode(phone) != null }
        type(root, R.id.ed_verifyCode, server.smsCode(phone)!!)
        type(root, R.id.ed_password, "pw0021")
        tick(root)
        click(root, R.id.tv_register)
        waitUntil { act.isFinishing }
        assertTrue(passwordWorks(phone, "pw0021"))
    }

    // J05 checks: an empty password (the screen's message), a phone that is already registered (the server's)
    @Test
    fun refusesAnEmptyPasswordAndATakenPhone() {
        val phone = "13800010022"
        registered(phone, "first")
        val act = launch(RegisterAct::class.java)
        val root = act.window.decorView
        type(root, R.id.ed_phoneNumber, phone)
        type(root, R.id.ed_verifyCode, smsFor(phone))
        tick(root)
        click(root, R.id.tv_register)
        popupSays("请输入密码")
        type(root, R.id.ed_password, "second")
        click(root, R.id.tv_register)
        popupSays("该手机号已注册")
        assertFalse(act.isFinishing)
        assertFalse(passwordWorks(phone, "second"))
    }
}
