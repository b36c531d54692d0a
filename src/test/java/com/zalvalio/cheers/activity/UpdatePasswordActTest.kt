/*
 * Changing the password from the settings (J07).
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

class UpdatePasswordActTest : AppTest() {

    private fun fromSettings(phone: String): UpdatePasswordAct {
        registered(phone, "old")
        loginAs(phone)
        click(launch(SettingAct::class.java).window.decorView, R.id.lin_update_password)
        return follow(UpdatePasswordAct::class.java)
    }

    // J07: settings → 修改密码: old password, new one twice → the new one logs in
    @Test
    fun changesThePassword() {
        val phone = "13800010041"
        val act = fromSettings(phone)
        val root = act.window.decorView
        type(root, R.id.ed_old_password, "old")
        type(root, R.id.ed_password, "new0041")
        type(root, R.id.ed_password1, "new0041")
        click(root, R.id.image_sure)
        waitUntil { act.isFinishing }
        assertTrue(passwordWorks(phone, "new0041"))
        assertFalse(passwordWorks(phone, "old"))
    }

    // J07 checks: new passwords that differ (the screen's message), a wrong old password (the server's)
    @Test
    fun refusesDifferingPasswordsAndAWrongOldOne() {
        val phone = "13800010042"
        val act = fromSettings(phone)
        val root = act.window.decorView
        type(root, R.id.ed_old_password, "guess")
        type(root, R.id.ed_password, "new0042")
        type(root, R.id.ed_password1, "new0043")
        click(root, R.id.image_sure)
        popupSays("密码不一致")
        type(root, R.id.ed_password1, "new0042")
        click(root, R.id.image_sure)
        popupSays("原密码错误")
        assertFalse(act.isFinishing)
        assertTrue(passwordWorks(phone, "old"))
    }
}
