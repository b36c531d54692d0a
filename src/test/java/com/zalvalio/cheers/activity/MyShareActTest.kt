/*
 * The people I invited and my invite card (MyShareAct).
 */
package com.zalvalio.cheers.activity

import android.Manifest
import android.app.AppOpsManager
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import com.zalvalio.cheers.R
import com.zalvalio.cheers.SocialTest
import com.zalvalio.cheers.entity.LoginByPhoneBody
import com.zalvalio.cheers.http.HttpUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

class MyShareActTest : SocialTest() {

    /** A new user who registers through my invite (parentId = my code). */
    private fun invitee(parentId: String): String = runBlocking {
        val phone = newPhone()
        HttpUtils.tocApi.smsSendByAli(phone)
        HttpUtils.tocApi.loginByPhone(LoginByPhoneBody().apply { phoneNumber = phone; verifyCode = server.smsCode(phone); this.parentId = parentId })
        "用户" + phone.takeLast(4)
    }

    // J99: the users who joined through my invite are listed; the share card shows my QR code and is saved to the gallery.
    @Test
    fun inviteesAndInviteCard() {
        val me = me()
        val names = listOf(invitee(me.userCode), invitee(me.userCode))
        invitee(peer().userCode)
        val act = launch(MyShareAct::class.java)
        waitUntil { act.adapter!!.datas.size == 2 }
        val rows = items(act.viewBinding.recyclerview)
        assertEquals(names.reversed(), rows.map { it.findViewById<TextView>(R.id.tv_userName)!!.text.toString() })
        assertTrue(rows.all { it.findViewById<TextView>(R.id.tv_time)!!.text.startsWith("加入时间：") })

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // storage access and the all-files access that the share asks for, granted
        ShadowEnvironment.addExternalDir("sdcard")
        val uid = app.applicationInfo.uid
        shadowOf(app.packageManager).setPackagesForUid(uid, app.packageName)
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.strOpToOp(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE),
            uid, app.packageName, AppOpsManager.MODE_ALLOWED)
        assertTrue(Environment.isExternalStorageManager())
        click(act.viewBinding.root, R.id.layout_share)
        waitUntil { act.popup?.isShowing == true }
        val card = act.popup!!
        assertEquals(me.name, card.tv_name.text.toString())
        assertTrue(card.img_code.drawable != null)
        card.contentView.findViewById<View>(R.id.lin_save)!!.performClick()
        waitUntil { toast() == "图片已保存到相册" }
        val saved = app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!
        assertEquals(1, saved.count)
    }
}
