/*
 * Shared setup of the shop and wallet tests: a new buyer (area prefix 1380006) logged into the app
 * and, as a Peer on the same account, into the server for the setup that other screens or the
 * merchant do (beans from a paid recharge card, an address, an order); screens started with their
 * controller so a test can leave them for a payment app and come back; photos handed to the
 * gallery's listener as the picker would; rows of a list and views by their text.
 */
package com.zalvalio.cheers

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.util.Base64

abstract class ShopTest : AppTest() {

    /** A new buyer, logged into the app; the Peer is the same account talking to the server. */
    fun buyer(): Peer = Peer(server, newPhone()).also { loginAs(it.phone) }

    /** Gold beans for the account: a recharge card (K3, 980 + 50 beans) paid as the test's payment callback. */
    fun beans(p: Peer) {
        server.markPaid(p.post("api/frameCard/cardOrder/save", """{"cardCode":"K3","payType":"1"}""").getAsJsonObject("data")["orderNo"].asString)
    }

    fun me(p: Peer): JsonObject = p.get("api/frame/scFrameUserVip/personalInfo").getAsJsonObject("data")

    fun address(p: Peer, name: String = "张三"): String {
        p.post("api/frame/scFrameUserAddr/save", """{"userName":"$name","userMobile":"13912345678","areaNames":"杭州","addrAddr":"西湖路1号"}""")
        return p.get("api/frame/scFrameUserAddr/page/list").getAsJsonObject("data").getAsJsonArray("list")
            .map { it.asJsonObject }.last { it["userName"].asString == name }["addrCode"].asString
    }

    /** An unpaid WeChat Pay order of the given goods (one each) to the account's first address. */
    fun order(p: Peer, vararg gcodes: String): String {
        val addr = p.get("api/frame/scFrameUserAddr/page/list").getAsJsonObject("data").getAsJsonArray("list")
            .firstOrNull()?.asJsonObject?.get("addrCode")?.asString ?: address(p)
        val lines = gcodes.joinToString(",") { """{"gcode":"$it","gorderCount":1}""" }
        return p.post("api/ecom/scEcomOrders/save", """{"addressId":"$addr","payType":"1","jifen":"0","yue":"0","orderDetailParamsList":[$lines]}""")
            .getAsJsonObject("data")["orderCode"].asString
    }

    /** The account's cart on the server: goods code to count. */
    fun cart(p: Peer): Map<String, Int> = p.get("api/ecom/scEcomOrders/shoppingcart/page/list", "pageSize" to 100).getAsJsonObject("data")
        .getAsJsonArray("list").associate { it.asJsonObject["gCode"].asString to it.asJsonObject["gOrderCount"].asInt }

    fun orderOf(p: Peer, orderCode: String): JsonObject =
        p.get("api/ecom/scEcomOrders/findOrderDetail", "orderCode" to orderCode).getAsJsonObject("data")

    /** Starts a screen as launch does, keeping its controller for pause/resume. */
    fun <T : Activity> start(cls: Class<T>, extras: Bundle? = null): ActivityController<T> =
        Robolectric.buildActivity(cls, Intent(app, cls).apply { extras?.let { putExtras(it) } }).setup()

    /** Creates the screen an intent of the app names (e.g. one started for a result). */
    fun <T : Activity> buildFor(cls: Class<T>, intent: Intent): T = Robolectric.buildActivity(cls, intent).setup().get()

    /** Leaves the screen (for a payment app) and comes back to it. */
    fun <T : Activity> ActivityController<T>.comeBack(): T = pause().stop().restart().start().resume().get()

    /** The laid-out rows of a list, once it shows n of them. */
    fun rows(rv: RecyclerView, n: Int): List<View> {
        waitUntil { (rv.adapter?.itemCount ?: 0) >= n && rv.childCount >= n }
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /** The views of type T under root, in layout order. */
    inline fun <reified T : View> views(root: View): List<T> = allViews(root).filterIsInstance<T>()

    fun allViews(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

    /** The shown view whose text is exactly text. */
    fun byText(root: View, text: String): TextView {
        fun find(v: View): TextView? {
            if (!v.isShown) return null
            if (v is TextView && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        return find(root) ?: fail("no \"$text\" in " + texts(root)) as Nothing
    }

    /** Forgets the screens started so far (e.g. MainAct's age prompt), so follow() sees the next one. */
    fun forgetStarted() {
        while (shadowOf(app).nextStartedActivity != null) continue
    }

    /**
     * The gallery: grants the photo permissions, lets the screen open PictureSelector through its add tile, and
     * hands the listener the screen registered there the pictures (new PNG files), as the picker would.
     */
    fun pickPhotos(addTile: View, n: Int) {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
        SelectorProviders.getInstance().reset()
        // The picker ignores a tap within 600 ms of its last one (a static time, which a new device starts at 0).
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        addTile.performClick()
        waitUntil { SelectorProviders.getInstance().selectorConfig.onResultCallListener != null }
        val photos = (1..n).map {
            val f = File.createTempFile("photo", ".png")
            f.writeBytes(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC"))
            LocalMedia.generateLocalMedia(f.absolutePath, "image/png")
        }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(ArrayList(photos))
    }

    /** The content of the popup window shown last, if one is showing. */
    fun latestPopupOrNull(): View? = shadowOf(app).latestPopupWindow?.takeIf { it.isShowing }?.contentView

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** Waits for a toast with this text. */
    fun awaitToast(text: String) = waitUntil { toast() == text }

    companion object {
        fun newPhone(): String = synchronized(System.getProperties()) {
            val n = (System.getProperty("shop.phones") ?: "0").toInt() + 1
            System.setProperty("shop.phones", "$n")
            "1380006" + "%04d".format(n)
        }
    }
}
