/*
 * Base of the app's tests: Robolectric runs the app as Android would (MyApplication from the
 * manifest), against one replacement server per test JVM that the app's host settings point at.
 */
package com.zalvalio.cheers

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cheers.server.Server
import com.amap.api.location.AMapLocationClient
import com.amap.api.services.core.ServiceSettings
import cn.pk.mylibrary.util.SharePrefUtil
import com.zalvalio.cheers.entity.LoginByPhoneBody
import com.pk.im.socket.WebSocketManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.zalvalio.cheers.http.HttpUtils
import com.zalvalio.cheers.utils.NetworkUtil
import org.greenrobot.eventbus.EventBus
import com.zalvalio.cheers.repositories.DataRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/** Starts the server before the app is created, and shares it across Robolectric's class loaders. */
class AppTestRunner(klass: Class<*>) : RobolectricTestRunner(klass) {
    init {
        if (System.getProperty("cheers.host") == null) {
            val server = Server.start(0)
            System.getProperties()[SERVER] = server
            System.setProperty("cheers.host", server.baseUrl())
            System.setProperty("cheers.socket", server.socketUrl())
        }
    }

    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("cheers.server")
            .build()

    companion object {
        const val SERVER = "cheers.server"
    }
}

@RunWith(AppTestRunner::class)
abstract class AppTest {
    val server: Server get() = System.getProperties()[AppTestRunner.SERVER] as Server

    @Before
    fun newRepository() {
        // Each test gets a new application and database; the repository singleton must follow it.
        DataRepository.instance = null
        // Screens that other tests left open stay subscribed to the app's EventBus, socket and flags.
        WebSocketManager.getInstance().disconnect()
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        NetworkUtil.into_chat = false
        // The user has agreed to the map SDKs' privacy terms, as MainAct records on every start.
        AMapLocationClient.updatePrivacyShow(app, true, true)
        AMapLocationClient.updatePrivacyAgree(app, true)
        ServiceSettings.updatePrivacyShow(app, true, true)
        ServiceSettings.updatePrivacyAgree(app, true)
    }

    val app: Application get() = RuntimeEnvironment.getApplication()

    /** Starts a screen with the given extras, as an intent from the app would. */
    fun <T : Activity> launch(cls: Class<T>, extras: Bundle? = null): T {
        val intent = Intent(app, cls)
        extras?.let { intent.putExtras(it) }
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Opens the screen that the app started last, checking that it is the expected one. */
    fun <T : Activity> follow(cls: Class<T>): T {
        val intent = shadowOf(app).nextStartedActivity ?: fail("no screen was started") as Nothing
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The content of the popup window shown last. */
    fun latestPopup(): View = shadowOf(app).latestPopupWindow.contentView

    /** Taps the view with the given id under root. */
    fun click(root: View, id: Int) {
        root.findViewById<View>(id)!!.performClick()
    }

    /** The texts of the visible text views under root, in layout order. */
    fun texts(root: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** Saves a PNG of the view (needs @GraphicsMode(NATIVE)) under target/screenshots. */
    fun screenshot(root: View, name: String): File {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screenshots/$name.png")
        file.parentFile.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** Logs a user in by phone code, as LoginPhoneAct does, and returns the token. */
    fun loginAs(phone: String): String = runBlocking {
        HttpUtils.tocApi.smsSendByAli(phone)
        val token = HttpUtils.tocApi.loginByPhone(LoginByPhoneBody().apply {
            phoneNumber = phone
            verifyCode = server.smsCode(phone)
        }).data!!.token
        SharePrefUtil.saveString(app, SharePrefUtil.TOKEN, token)
        HttpUtils.TOKEN = token
        token
    }

    /** Waits until a pull-to-refresh list has finished its last refresh, as a user sees before acting (it ignores refreshes until then). */
    fun settled(layout: SmartRefreshLayout) = waitUntil { layout.state == RefreshState.None }

    /** Lets the screen run for a while (its delayed checks and their network calls). */
    fun idle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        waitUntil(ms + 5000) { System.currentTimeMillis() > end }
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds. */
    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("timed out")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }
}
