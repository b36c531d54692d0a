/*
 * Shared setup of the chat tests: the user under test signed in with MainAct running (it opens the
 * chat socket), other users as Peers, a private chat opened as HomePageAct's 私聊 opens it, and the
 * clean-up that destroys the screens and closes the sockets after each test, as the app's
 * singletons (socket, EventBus) outlive one test.
 */
package com.zalvalio.cheers

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.pk.im.entity.ChatInfoBean
import com.pk.im.socket.WebSocketManager
import com.zalvalio.cheers.activity.ChatAct
import com.zalvalio.cheers.activity.MainAct
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

abstract class ChatTest : AppTest() {
    private val screens = mutableListOf<ActivityController<out Activity>>()
    private val peers = mutableListOf<Peer>()
    lateinit var main: MainAct

    @After
    fun closeScreens() {
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        peers.forEach { it.close() }
        WebSocketManager.getInstance().disconnect()
    }

    /** PictureSelector ignores a pick within 600 ms of the last one; its clock restarts with each test. */
    @Before
    fun gallery() {
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1_000_000)
    }

    /** The gallery's answer: PictureSelector hands the picked file to the listener the input bar gave it. */
    fun pick(path: String, durationMs: Long = 0) {
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia.create().apply {
            this.path = path
            realPath = path
            duration = durationMs
        }))
    }

    /** A new user (area prefix 1380005), adult, with its own chat socket. */
    fun peer(): Peer = Peer(server, newPhone()).also {
        it.post("api/frame/scFrameUserVip/save", """{"userAge":"30"}""")
        it.connect()
        peers.add(it)
    }

    /** The user under test: signed in on the app, MainAct running with the chat socket open. */
    fun signIn(): Peer {
        val me = Peer(server, newPhone())
        me.post("api/frame/scFrameUserVip/save", """{"userAge":"30"}""")
        loginAs(me.phone)
        main = start(MainAct::class.java)
        waitUntil { WebSocketManager.getInstance().isConnect() && main.mycode == me.userCode }
        return me
    }

    fun <T : Activity> start(cls: Class<T>, extras: Bundle? = null): T {
        val intent = Intent(app, cls)
        extras?.let { intent.putExtras(it) }
        return Robolectric.buildActivity(cls, intent).also { screens.add(it) }.setup().get()
    }

    /** Opens the screen the app started last (it must be cls); it is destroyed after the test. */
    fun <T : Activity> open(cls: Class<T>): T {
        val intent = shadowOf(app).nextStartedActivity ?: fail("no screen was started") as Nothing
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).also { screens.add(it) }.setup().get()
    }

    /** The chat's header as the screens hand it on: me writing to other. */
    fun info(me: Peer, other: Peer) = ChatInfoBean().apply {
        from = me.userCode
        fromname = me.name
        fromphoto = ""
        to = other.userCode
        toname = other.name
        tophoto = ""
    }

    /** The private chat with other, as HomePageAct's 私聊 opens it. */
    fun chat(me: Peer, other: Peer): ChatAct =
        start(ChatAct::class.java, Bundle().apply { putSerializable("info", info(me, other)) })

    /** A private message from this peer's client (text.type text|image|audio|video). */
    fun Peer.say(to: Peer, message: String) =
        send("""{"from":"$userCode","to":"${to.userCode}","name":"$name","photo":"","date":"${System.currentTimeMillis() / 1000}","type":"text","opType":"1","text":{"type":"text","message":"$message"}}""")

    /** Gives the peer gold beans: a recharge card order (K2: 310 beans), paid. */
    fun beans(p: Peer) {
        server.markPaid(p.post("api/frameCard/cardOrder/save", """{"cardCode":"K2","payType":"1"}""").getAsJsonObject("data")["orderNo"].asString)
    }

    fun beansOf(p: Peer): Double = p.get("api/frame/scFrameUserVip/personalInfo").getAsJsonObject("data")["userIntegral"].asDouble

    /** The stored history of me's chat with other, oldest first. */
    fun history(me: Peer, other: Peer): List<JsonObject> =
        me.get("api/message/notice/mongolist", "pageSize" to 50, "pageNum" to 1, "tos" to other.userCode, "opType" to "1")
            .getAsJsonObject("data").getAsJsonArray("rows").map { JsonParser.parseString(it.asJsonObject["message"].asString).asJsonObject }

    /** The frames of opType op the peer got. */
    fun Peer.got(op: String): List<JsonObject> = frames.filter { it["opType"]?.asString == op }

    val Peer.name: String get() = "用户" + phone.takeLast(4)

    /** The texts of the rows a recycler view shows, laid out on a phone-sized screen. */
    fun rows(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).flatMap { texts(list.getChildAt(it)) }
    }

    /** The row of a recycler view that shows text. */
    fun row(list: RecyclerView, text: String): View {
        rows(list)
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in texts(it) } ?: fail("no row shows $text") as Nothing
    }

    fun text(root: View, id: Int): String = root.findViewById<TextView>(id)!!.text.toString()

    companion object {
        fun newPhone(): String = synchronized(System.getProperties()) {
            val n = (System.getProperty("chat.phones") ?: "0").toInt() + 1
            System.setProperty("chat.phones", "$n")
            "1380005" + "%04d".format(n)
        }
    }
}
