/*
 * Teen mode on and off from the settings, and its terms (J106).
 */
package com.zalvalio.cheers.activity

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.zalvalio.cheers.AppTest
import com.zalvalio.cheers.R
import com.zalvalio.cheers.toastSays
import com.zalvalio.cheers.type
import org.junit.Assert.assertEquals
import org.junit.Test

class ModeActTest : AppTest() {

    private fun modeRow(settings: SettingAct) = settings.findViewById<TextView>(R.id.tv_mode)!!

    // J106: settings → 青少年模式: set a password → on; the same password turns it off again
    @Test
    fun turnsTeenModeOnAndOff() {
        val settings = launch(SettingAct::class.java)
        waitUntil { modeRow(settings).text == "未开启" }
        click(settings.window.decorView, R.id.lin_mode)
        val act = follow(ModeAct::class.java)
        click(act.window.decorView, R.id.tv_pay)
        type(latestPopup(), R.id.ed_content, "1234")
        click(latestPopup(), R.id.tv_sure)
        toastSays("设置成功")
        waitUntil { act.isFinishing }

        val again = launch(SettingAct::class.java)
        waitUntil { modeRow(again).text == "已开启" }
        click(again.window.decorView, R.id.lin_mode)
        type(latestPopup(), R.id.ed_content, "1234")
        click(latestPopup(), R.id.tv_sure)
        toastSays("关闭青少年模式成功")
        waitUntil { modeRow(again).text == "未开启" }
    }

    // J106 checks: an empty password when turning on, a wrong one when turning off
    @Test
    fun refusesAnEmptyOrWrongPassword() {
        val act = launch(ModeAct::class.java)
        click(act.window.decorView, R.id.tv_pay)
        val popup = latestPopup()
        click(popup, R.id.tv_sure)
        toastSays("请输入密码")
        type(popup, R.id.ed_content, "1234")
        click(popup, R.id.tv_sure)
        waitUntil { act.isFinishing }

        val settings = launch(SettingAct::class.java)
        waitUntil { modeRow(settings).text == "已开启" }
        click(settings.window.decorView, R.id.lin_mode)
        type(latestPopup(), R.id.ed_content, "4321")
        click(latestPopup(), R.id.tv_sure)
        toastSays("密码错误")
        assertEquals("已开启", modeRow(settings).text)
    }

    // J106: the terms link shows the teen-mode terms, fetched by their code
    @Test
    fun termsLinkShowsTheTeenModeTerms() {
        val tv = launch(ModeAct::class.java).findViewById<TextView>(R.id.tv_ys)!!
        val text = tv.text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(tv)
        val page = follow(WebViewAct3::class.java)
        waitUntil { page.findViewById<TextView>(R.id.tv_des)!!.text.startsWith("青少年模式") }
    }
}
