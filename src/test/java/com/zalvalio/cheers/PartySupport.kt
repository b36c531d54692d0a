/*
 * Base of the party tests: the user under test signed in as an adult (so MainAct opens no age
 * screen), the device's permissions, hosts and guests as Peers that open and join parties on the
 * server, the location fix that AMap's served SDK cannot get here (handed to the listener the screen
 * registered on its AMapLocationClient), and the clean-up that destroys the screens and the socket
 * after each test, as the app's singletons (socket, EventBus) outlive one test.
 */
package com.zalvalio.cheers

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener
import com.google.gson.JsonObject
import com.pk.im.socket.WebSocketManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.lang.reflect.Modifier

abstract class PartyTest : AppTest() {
    private val screens = mutableListOf<ActivityController<out Activity>>()
    private val peers = mutableListOf<Peer>()

    @Before
    fun freshSocket() {
        // A device has been up longer than the screens' one-second location debounce.
        idle(1000)
    }

    @After
    fun closeScreens() {
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        peers.forEach { it.close() }
        WebSocketManager.getInstance().disconnect()
    }

    /** Another user (area prefix 1380002), adult, named 酒友 + the phone's last four digits. */
    fun peer(phone: String, recharge60: Boolean = false): Peer = Peer(server, phone).also {
        it.post("api/frame/scFrameUserVip/save", """{"userAge":"30","userName":"${nameOf(phone)}"}""")
        if (recharge60) server.markPaid(it.get("api/frameCard/cardOrder/save", "cardCode" to "K1").getAsJsonObject("data")["orderNo"].asString)
        peers.add(it)
    }

    /** The user under test, signed in on the app as the peer of that phone. */
    fun signIn(phone: String, recharge60: Boolean = false): Peer = peer(phone, recharge60).also { loginAs(phone) }

    fun nameOf(phone: String) = "酒友" + phone.takeLast(4)

    /** Grants what the party screens ask for: camera, microphone, storage and location. */
    fun grantDevice() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    fun <T : Activity> start(cls: Class<T>, extras: Bundle? = null): T = controller(cls, extras).get()

    fun <T : Activity> controller(cls: Class<T>, extras: Bundle? = null): ActivityController<T> {
        val intent = Intent(app, cls)
        extras?.let { intent.putExtras(it) }
        return Robolectric.buildActivity(cls, intent).also { screens.add(it) }.setup()
    }

    /** Opens the screen the app started last (it must be cls); it is destroyed after the test. */
    fun <T : Activity> open(cls: Class<T>): T {
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).also { screens.add(it) }.setup().get()
    }

    /** The extras of the screen the app started last (it must be cls), without opening it. */
    fun started(cls: Class<out Activity>): Bundle {
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return intent.extras ?: Bundle()
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** Waits for a popup window showing text (the latest one that does), and returns its content. */
    fun popupWith(text: String): View {
        fun find(): View? = shadowOf(app).latestPopupWindow?.takeIf { it.isShowing && texts(it.contentView).any { t -> text in t } }?.contentView
            ?: Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java)).views
                .lastOrNull { it.javaClass.name.contains("Popup") && texts(it).any { t -> text in t } }
        try {
            waitUntil { find() != null }
        } catch (e: AssertionError) {
            fail("no popup shows \"$text\"; the latest shows ${shadowOf(app).latestPopupWindow?.let { texts(it.contentView) }}")
        }
        return find()!!
    }

    /** Waits for the app to start the service cls (AMap starts its own as well) and returns its intent. */
    fun startedService(cls: Class<*>): Intent {
        var found: Intent? = null
        waitUntil {
            while (found == null) found = (shadowOf(app).nextStartedService ?: break).takeIf { it.component?.className == cls.name }
            found != null
        }
        return found!!
    }

    /** The texts of the rows a recycler view shows, laid out on a phone-sized screen. */
    fun rows(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).flatMap { texts(list.getChildAt(it)) }
    }

    /** The row of a recycler view that shows text. */
    fun row(list: RecyclerView, text: String): View {
        rows(list)
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { v -> texts(v).any { text in it } }
            ?: fail("no row shows $text: ${rows(list)}") as Nothing
    }

    /** A host's party as LaunchWineNextAct creates it; extra fields override the defaults. */
    fun Peer.openParty(des: String, vararg extra: Pair<String, Any>): JsonObject {
        val f = linkedMapOf<String, Any>("orderDes" to des, "orderScene" to "1", "orderBeginTime" to "2030-01-01 20:00",
            "orderTimeLength" to "120", "orderPlayerNum" to 4, "orderBackimg" to "http://img/b.png", "orderIsLook" to "1",
            "orderGpsX" to "31.2304", "orderGpsY" to "121.4737", "areaCode" to "310100")
        extra.forEach { f[it.first] = it.second }
        val json = f.entries.joinToString(",", "{", "}") { (k, v) -> "\"$k\":" + (if (v is Number) "$v" else "\"$v\"") }
        return post("api/wine/scWineOrder/addWineOrder", json).getAsJsonObject("data")
    }

    /** The party as the server shows it to this user. */
    fun Peer.party(orderno: String): JsonObject = get("api/wine/scWineOrder/findWineOrderDetail", "orderno" to orderno).getAsJsonObject("data")

    fun Peer.beans(): Double = get("api/frame/scFrameUserVip/personalInfo").getAsJsonObject("data")["userIntegral"].asDouble

    /** This user's join request, as the join flow sends it: the server's reply code. */
    fun Peer.join(orderno: String, ouType: String, applyMsg: String = ""): Int =
        post("api/wine/scWineOrderUser/addScWineOrder", """{"orderno":"$orderno","ouType":"$ouType","applyMsg":"$applyMsg"}""")["code"].asInt
}

/** The fragment of type F in the activity's tab container. */
inline fun <reified F : Fragment> FragmentActivity.tab(): F = supportFragmentManager.fragments.first { it is F } as F

/** Hands a fix to the listener set on the client, as AMap would on a device. */
fun feedFix(client: AMapLocationClient, lat: Double, lng: Double, adCode: String, city: String, errorCode: Int = 0) {
    val fix = AMapLocation("gps").apply {
        latitude = lat; longitude = lng; this.adCode = adCode; this.city = city; address = "$city 人民广场"; this.errorCode = errorCode
    }
    listenerOf(client).onLocationChanged(fix)
}

/** The AMapLocationListener registered on the client, found in the SDK's private fields. */
fun listenerOf(client: AMapLocationClient): AMapLocationListener {
    shadowOf(Looper.getMainLooper()).idle()
    return find(client, AMapLocationListener::class.java, HashSet(), 0) ?: error("no location listener registered")
}

/** A private field of a screen (the location clients the screens keep to themselves). */
fun <T> Any.field(name: String): T {
    var c: Class<*>? = javaClass
    while (c != null) {
        c.declaredFields.firstOrNull { it.name == name }?.let { it.isAccessible = true; @Suppress("UNCHECKED_CAST") return it.get(this) as T }
        c = c.superclass
    }
    error("no field $name")
}

private fun <T> find(o: Any?, type: Class<T>, seen: MutableSet<Int>, depth: Int): T? {
    if (o == null || depth > 5 || !seen.add(System.identityHashCode(o))) return null
    if (type.isInstance(o)) return type.cast(o)
    if (o is Iterable<*>) return o.firstNotNullOfOrNull { find(it, type, seen, depth + 1) }
    if (o is Map<*, *>) return o.values.firstNotNullOfOrNull { find(it, type, seen, depth + 1) }
    if (o is Array<*>) return o.firstNotNullOfOrNull { find(it, type, seen, depth + 1) }
    val cls = o.javaClass
    if (o is String || o is Number || o is View || cls.name.startsWith("java.lang") || cls.name.startsWith("android.")) return null
    var c: Class<*>? = cls
    while (c != null && c != Any::class.java) {
        for (f in c.declaredFields) {
            if (Modifier.isStatic(f.modifiers) || f.type.isPrimitive) continue
            val v = try { f.isAccessible = true; f.get(o) } catch (e: Exception) { null }
            find(v, type, seen, depth + 1)?.let { return it }
        }
        c = c.superclass
    }
    return null
}
