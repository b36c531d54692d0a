/*
 * Helpers of the account area's tests: typing into a screen's fields, waiting for the message a
 * screen shows (its message popup or a toast), and the server-side facts the tests read back
 * (a password that logs in, the profile behind a token).
 */
package com.zalvalio.cheers

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import android.widget.CheckBox
import android.widget.EditText
import com.zalvalio.cheers.entity.LoginUserBody
import com.zalvalio.cheers.entity.PersonalInfoEntity
import com.zalvalio.cheers.activity.MainAct
import com.zalvalio.cheers.entity.RegisterBody
import com.zalvalio.cheers.entity.SaveBody
import com.zalvalio.cheers.fragment.MineFragment
import com.zalvalio.cheers.http.HttpUtils
import cn.pk.mylibrary.entity.ResponseResult
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

fun type(root: View, id: Int, text: String) {
    root.findViewById<EditText>(id)!!.setText(text)
}

fun tick(root: View) {
    root.findViewById<CheckBox>(R.id.checkbox)!!.isChecked = true
}

/** Waits until the screen's message popup (showToast) shows the text. */
fun AppTest.popupSays(text: String) = waitUntil { shadowOf(app).latestPopupWindow?.let { text in texts(it.contentView) } == true }

/** Waits until the latest toast is the text. */
fun AppTest.toastSays(text: String) = waitUntil { ShadowToast.getTextOfLatestToast() == text }

/** Asks for a code for the phone, as the send-code buttons do, and returns it. */
fun AppTest.smsFor(phone: String): String = runBlocking {
    HttpUtils.tocApi.smsSendByAli(phone)
    server.smsCode(phone)!!
}

/** Registers the phone with a password on the server (the set-up of the password jobs). */
fun AppTest.registered(phone: String, password: String) = runBlocking {
    val code = smsFor(phone)
    HttpUtils.tocApi.register(RegisterBody().apply { phoneNumber = phone; verifyCode = code; this.password = password }).code
}

/** Whether the server accepts this phone and password. */
fun passwordWorks(phone: String, password: String): Boolean = runBlocking {
    HttpUtils.tocApi.userlogin(LoginUserBody().apply { phoneNumber = phone; this.password = password }).code == 0
}

/** The server's profile of the user behind the token. */
fun profileOf(token: String): ResponseResult<PersonalInfoEntity.DataBean> = runBlocking {
    val keep = HttpUtils.TOKEN
    HttpUtils.TOKEN = token
    try { HttpUtils.tocApi.personalInfo() } finally { HttpUtils.TOKEN = keep }
}

/** Logs in as a user of 30 (so the main screen asks no age) and returns the token. */
fun AppTest.adult(phone: String): String = loginAs(phone).also {
    runBlocking { HttpUtils.tocApi.save(SaveBody().apply { userAge = "30" }) }
}

/** Opens the screen of the given class that the app started, passing over others started before it. */
fun <T : Activity> AppTest.followTo(cls: Class<T>): T {
    var intent: Intent? = null
    waitUntil {
        intent = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }
        intent != null
    }
    return Robolectric.buildActivity(cls, intent).setup().get()
}

/** Starts the main screen and opens its Mine tab. */
fun AppTest.mineTab(): MainAct = launch(MainAct::class.java).also { click(it.window.decorView, R.id.lin_tab_mine) }

/** The Mine tab's tiles by title, once laid out. */
fun AppTest.mineTiles(main: MainAct): Map<String, View> {
    val grid = main.supportFragmentManager.fragments.first { it is MineFragment }.requireView().findViewById<RecyclerView>(R.id.recyclerview)!!
    waitUntil { grid.childCount > 0 }
    return (0 until grid.childCount).map { grid.getChildAt(it) }
        .associateBy { it.findViewById<TextView>(R.id.tv_title)!!.text.toString().trim() }
}

/**
 * With camera and storage allowed, taps the control that opens the gallery and hands the screen a
 * picked image, as the picker would.
 * The picker ignores a tap within 600 ms of the last one, on a clock it keeps in a static field
 * across tests, so that field is cleared first.
 */
fun AppTest.pick(root: View, control: Int, name: String) {
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    click(root, control)
    val file = File(app.cacheDir, name).apply { writeBytes(name.toByteArray()) }
    SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { path = file.path }))
}
