/*
 * Resetting a forgotten password in two steps (J06), reached from the password login.
 */
package com.zalvalio.cheers.activity

import com.zalvalio.cheers.AppTest
import com.zalvalio.cheers.R
import com.zalvalio.cheers.passwordWorks
import com.zalvalio.cheers.popupSays
import com.zalvalio.cheers.registered
import com.zalvalio.cheers.type
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ForgetPasswordActTest : AppTest() {

    // J06: from the password login, 忘记密码 → phone and code → new password twice → back to the password login
    @Test
    fun resetsTheForgottenPassword() {
        val phone = "13800010031"
        registered(phone, "old0031")
        click(launch(LoginAct::class.java).window.decorView, R.id.tv_forget_password)
        val first = follow(ForgetPasswordAct::class.java).window.decorView
        type(first, R.id.ed_phoneNumber, phone)
        click(first, R.id.tv_yzm)
        waitUntil { server.smsCode(phone) != null }
        type(first, R.id.ed_yzm, server.smsCode(phone)!!)
        click(first, R.id.tv_sure)
        val next = follow(ForgetPasswordNextAct::class.java)
        type(next.window.decorView, R.id.ed_password, "new0031")
        type(next.window.decorView, R.id.ed_password1, "new0031")
        click(next.window.decorView, R.id.tv_sure)
        waitUntil { next.isFinishing }
        follow(LoginAct::class.java)
        assertTrue(passwordWorks(phone, "new0031"))
        assertFalse(passwordWorks(phone, "old0031"))
    }

    // J06 checks: no phone for the code, passwords that differ (the screens' messages), a wrong code (the server's)
    @Test
    fun refusesAMissingPhoneDifferingPasswordsAndAWrongCode() {
        val phone = "13800010032"
        registered(phone, "old0032")
        val first = launch(ForgetPasswordAct::class.java).window.decorView
        click(first, R.id.tv_yzm)
        popupSays("请输入手机号")

        val next = launch(ForgetPasswordNextAct::class.java, android.os.Bundle().apply {
            putString("phoneNumber", phone)
            putString("verifyCode", "000000")
        })
        val root = next.window.decorView
        type(root, R.id.ed_password, "new0032")
        type(root, R.id.ed_password1, "new0033")
        click(root, R.id.tv_sure)
        popupSays("密码不一致")
        type(root, R.id.ed_password1, "new0032")
        click(root, R.id.tv_sure)
        popupSays("验证码错误")
        assertTrue(passwordWorks(phone, "old0032"))
    }
}
