/*
 * Real-name verification from the Mine tab, with its status page (J12).
 */
package com.zalvalio.cheers.activity

import android.widget.TextView
import com.zalvalio.cheers.AppTest
import com.zalvalio.cheers.R
import com.zalvalio.cheers.adult
import com.zalvalio.cheers.followTo
import com.zalvalio.cheers.http.HttpUtils
import com.zalvalio.cheers.mineTab
import com.zalvalio.cheers.mineTiles
import com.zalvalio.cheers.pick
import com.zalvalio.cheers.popupSays
import com.zalvalio.cheers.type
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class HzAuthActTest : AppTest() {

    // J12: Mine tab → 实名认证 → name, ID number, both photos uploaded → submitted → its status: under review
    @Test
    fun submitsTheRealNameApplicationAndShowsItsStatus() {
        adult("13800010091")
        mineTiles(mineTab().also { waitUntil { it.findViewById<TextView>(R.id.tv_exit)!!.text == "退出账号" } })["实名认证"]!!.performClick()
        val act = followTo(HzAuthAct::class.java)
        val root = act.window.decorView
        type(root, R.id.ed_realName, "张三")
        type(root, R.id.ed_idCardNumber, "11010519491231002X")
        pick(root, R.id.frame1, "front.png")
        waitUntil { act.idCardFrontPhoto.isNotEmpty() }
        pick(root, R.id.frame2, "back.png")
        waitUntil { act.idCardBackPhoto.isNotEmpty() }
        click(root, R.id.image_sure)
        click(followTo(ApplySuccessAct::class.java).window.decorView, R.id.image_sure)
        val status = followTo(HzAuthStatusAct::class.java)
        waitUntil { status.findViewById<TextView>(R.id.tv_status)!!.text == "审核中" }
        assertEquals("张三", status.findViewById<TextView>(R.id.tv_userName)!!.text)
        assertEquals("1101*********002X", status.findViewById<TextView>(R.id.tv_idCardNumber)!!.text)
        val saved = runBlocking { HttpUtils.tocApi.viewuser() }.data!!
        assertEquals(act.idCardBackPhoto, saved.idCardBackPhoto)
        assertTrue(saved.idCardFrontPhoto != saved.idCardBackPhoto)
    }

    // J12 checks: no name, no ID number, an ID number that fails its check digit, no photos
    @Test
    fun refusesMissingOrInvalidDetails() {
        adult("13800010092")
        val root = launch(HzAuthAct::class.java).window.decorView
        click(root, R.id.image_sure)
        popupSays("请输入真实姓名")
        type(root, R.id.ed_realName, "李四")
        click(root, R.id.image_sure)
        popupSays("请输入身份证号")
        type(root, R.id.ed_idCardNumber, "110105194912310021")
        click(root, R.id.image_sure)
        popupSays("请填写正确的身份证号")
        type(root, R.id.ed_idCardNumber, "11010519491231002X")
        click(root, R.id.image_sure)
        popupSays("请上证件信息")
    }
}
