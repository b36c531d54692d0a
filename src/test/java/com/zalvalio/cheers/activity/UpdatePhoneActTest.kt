/*
 * Changing the phone number from the settings (J08).
 */
package com.zalvalio.cheers.activity

import android.widget.TextView
import com.zalvalio.cheers.AppTest
import com.zalvalio.cheers.R
import com.zalvalio.cheers.http.HttpUtils
import com.zalvalio.cheers.popupSays
import com.zalvalio.cheers.profileOf
import com.zalvalio.cheers.smsFor
import com.zalvalio.cheers.type
import org.junit.Assert.assertEquals
import org.junit.Test

class UpdatePhoneActTest : AppTest() {

    private fun fromSettings(phone: String): UpdatePhoneAct {
        loginAs(phone)
        val settings = launch(SettingAct::class.java)
        waitUntil { settings.findViewById<TextView>(R.id.tv_phone_des)!!.text == "更改手机号码" }
        click(settings.window.decorView, R.id.lin_update_phone)
        return follow(UpdatePhoneAct::class.java)
    }

    // J08: settings → 更改手机号码: new number and its code → the account has the new number
    @Test
    fun changesThePhoneNumber() {
        val act = fromSettings("13800010051")
        val token = HttpUtils.TOKEN
        val root = act.window.decorView
        waitUntil { act.findViewById<TextView>(R.id.title)!!.text == "更改手机号码" }
        type(root, R.id.ed_phoneNumber, "13800010052")
        click(root, R.id.tv_yzm)
        waitUntil { server.smsCode("13800010052") != null }
        type(root, R.id.ed_yzm, server.smsCode("13800010052")!!)
        click(root, R.id.image_sure)
        waitUntil { act.isFinishing }
        assertEquals("13800010052", profileOf(token).data!!.userMobile)
    }

    // J08 checks: an empty code (the screen's message), a number another account holds (the server's)
    @Test
    fun refusesAnEmptyCodeAndATakenNumber() {
        loginAs("13800010054")
        val act = fromSettings("13800010053")
        val token = HttpUtils.TOKEN
        val root = act.window.decorView
        type(root, R.id.ed_phoneNumber, "13800010054")
        click(root, R.id.image_sure)
        popupSays("请输入验证码")
        type(root, R.id.ed_yzm, smsFor("13800010054"))
        click(root, R.id.image_sure)
        popupSays("该手机号已被使用")
        assertEquals("13800010053", profileOf(token).data!!.userMobile)
    }
}
