/*
 * The daily sign-in calendar (SignInAct), opened from the Mine tab's points.
 */
package com.zalvalio.cheers.activity

import com.zalvalio.cheers.R
import com.zalvalio.cheers.SocialTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

class SignInActTest : SocialTest() {

    // J87: Mine → points → the calendar with rules and points; 签到 → popup, today marked, a point more; twice → "今日已签到".
    @Test
    fun signInFromMineTab() {
        val me = me()
        val main = launch(MainAct::class.java)
        click(main.window.decorView, R.id.lin_tab_mine)
        waitUntil { main.findViewById<android.view.View>(R.id.lin_userIntegral)?.isShown == true }
        click(main.window.decorView, R.id.lin_userIntegral)
        val intent = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == SignInAct::class.java.name }
        val act = Robolectric.buildActivity(SignInAct::class.java, intent).setup().get()
        val b = act.viewBinding
        val now = Calendar.getInstance()
        waitUntil { b.tvGz.text.startsWith("签到规则") && b.tvIntegral.text.toString() == "0" }
        assertEquals("${now.get(Calendar.YEAR)}年 ${now.get(Calendar.MONTH) + 1}月", b.tvDate.text.toString())
        assertFalse(act.sign)

        click(b.root, R.id.layout_sign_in)
        waitUntil { act.sign }
        assertTrue(texts(latestPopup()).contains("今日签到成功，积分已到账"))
        val month = "%d-%02d".format(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1)
        assertEquals(listOf(now.get(Calendar.DAY_OF_MONTH)), me.get("api/frame/userSign/viewMonthSignInfo", "monthDate" to month)["data"].asJsonArray.map { it.asInt })

        click(b.root, R.id.layout_sign_in)
        // The first click reloads the points both before and after signing, and either reply may land last; the second
        // click reloads them once.
        waitUntil { texts(latestPopup()).contains("今日已签到") && b.tvIntegral.text.toString() == "1" }

        click(b.root, R.id.lin_last_month)
        now.add(Calendar.MONTH, -1)
        assertEquals("${now.get(Calendar.YEAR)}年 ${now.get(Calendar.MONTH) + 1}月", b.tvDate.text.toString())
    }
}
