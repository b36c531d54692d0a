/*
 * Editing the profile from the Mine tab (J88): nickname, sex, avatar, and the phone row.
 */
package com.zalvalio.cheers.activity

import android.widget.TextView
import com.zalvalio.cheers.AppTest
import com.zalvalio.cheers.R
import com.zalvalio.cheers.adult
import com.zalvalio.cheers.followTo
import com.zalvalio.cheers.http.HttpUtils
import com.zalvalio.cheers.mineTab
import com.zalvalio.cheers.pick
import com.zalvalio.cheers.profileOf
import com.zalvalio.cheers.toastSays
import com.zalvalio.cheers.type
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class UpdateInfoActTest : AppTest() {

    private fun text(act: UpdateInfoAct, id: Int) = act.findViewById<TextView>(id)!!.text.toString()

    private fun rename(act: UpdateInfoAct, name: String) {
        click(act.window.decorView, R.id.lin_nickname)
        type(latestPopup(), R.id.ed_content, name)
        click(latestPopup(), R.id.tv_sure)
    }

    // J88: Mine tab → edit → nickname, sex and avatar; each change saves the profile
    @Test
    fun editsNameSexAndAvatar() {
        val token = adult("13800010121")
        val main = mineTab()
        waitUntil { main.findViewById<TextView>(R.id.tv_exit)!!.text == "退出账号" }
        click(main.window.decorView, R.id.image_edit)
        val act = followTo(UpdateInfoAct::class.java)
        waitUntil { text(act, R.id.tv_phone) == "138****0121" }

        rename(act, "小酒")
        waitUntil { profileOf(token).data!!.userName == "小酒" }
        click(act.window.decorView, R.id.lin_sex)
        click(latestPopup(), R.id.lin_nv)
        click(latestPopup(), R.id.tv_sure)
        assertEquals("女", text(act, R.id.tv_sex))
        waitUntil { profileOf(token).data!!.userSex == "1" }

        pick(act.window.decorView, R.id.lin_head, "head.png")
        waitUntil { profileOf(token).data!!.userHeader.endsWith(".png") }
        assertEquals("小酒", profileOf(token).data!!.userName)
    }

    // J88 checks: an empty nickname and one longer than 10 characters
    @Test
    fun refusesAnEmptyOrLongNickname() {
        val token = adult("13800010122")
        val act = launch(UpdateInfoAct::class.java)
        waitUntil { text(act, R.id.tv_name).isNotEmpty() }
        rename(act, "")
        toastSays("请输入昵称")
        rename(act, "一二三四五六七八九十一")
        toastSays("请输入1~10字符的昵称")
        assertEquals("用户0122", profileOf(token).data!!.userName)
    }

    // J88 → J08: a number changed from the profile is reloaded, so the next edit keeps it
    @Test
    fun phoneChangedFromTheProfileStaysAfterTheNextEdit() {
        val token = adult("13800010123")
        val act = launch(UpdateInfoAct::class.java)
        waitUntil { text(act, R.id.tv_phone) == "138****0123" }
        click(act.window.decorView, R.id.lin_phone)
        val intent = shadowOf(act).nextStartedActivityForResult
        val phone = Robolectric.buildActivity(UpdatePhoneAct::class.java, intent.intent).setup().get()
        type(phone.window.decorView, R.id.ed_phoneNumber, "13800010124")
        click(phone.window.decorView, R.id.tv_yzm)
        waitUntil { server.smsCode("13800010124") != null }
        type(phone.window.decorView, R.id.ed_yzm, server.smsCode("13800010124")!!)
        click(phone.window.decorView, R.id.image_sure)
        waitUntil { phone.isFinishing }
        val result = shadowOf(phone)
        shadowOf(act).receiveResult(intent.intent, result.resultCode, result.resultIntent)
        waitUntil { text(act, R.id.tv_phone) == "138****0124" }
        ShadowToast.reset()
        rename(act, "改号后")
        toastSays("操作成功")
        assertEquals("13800010124", profileOf(token).data!!.userMobile)
        assertEquals("改号后", profileOf(token).data!!.userName)
    }
}
