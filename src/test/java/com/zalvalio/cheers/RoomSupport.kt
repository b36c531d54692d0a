/*
 * Shared setup of the room tests: a party whose host (and other members) are Peers, the user under
 * test entering it through WineChatAct as FeastInfoAct opens it, a Peer's RTC engine in the same
 * channel (the RTC stand-in), and the clean-up that closes the room and its chat socket after each
 * test, as the app's singletons (socket, EventBus) outlive one test.
 */
package com.zalvalio.cheers

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.pk.im.socket.WebSocketManager
import com.zalvalio.cheers.activity.WineChatAct
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.RtcEngineConfig
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

abstract class RoomTest : AppTest() {
    private val rooms = mutableListOf<ActivityController<WineChatAct>>()
    private val engines = mutableListOf<RtcEngine>()
    private val peers = mutableListOf<Peer>()

    @After
    fun leaveRooms() {
        rooms.forEach { runCatching { it.pause().stop().destroy() } }
        engines.forEach { it.leaveChannel() }
        RtcEngine.destroy()
        peers.forEach { it.close() }
        WebSocketManager.getInstance().disconnect()
    }

    /** A new user (area prefix 1380004), connected to the chat socket. */
    fun peer(): Peer = Peer(server, newPhone()).connect().also { peers.add(it) }

    /** Host's party: the others join on the mic (ouType 2) or as watchers (3); returns the detail. */
    fun party(host: Peer, players: List<Peer> = emptyList(), watchers: List<Peer> = emptyList()): JsonObject {
        val p = host.post("api/wine/scWineOrder/addWineOrder",
            """{"orderDes":"周五小酌","orderPlayerNum":"6","orderIsLook":"1","orderScene":"1"}""").getAsJsonObject("data")
        players.forEach { it.post("api/wine/scWineOrderUser/addScWineOrder", """{"orderCode":"${p["orderCode"].asString}","ouType":"2"}""") }
        watchers.forEach { it.post("api/wine/scWineOrderUser/addScWineOrder", """{"orderCode":"${p["orderCode"].asString}","ouType":"3"}""") }
        return p
    }

    /** Gives the peer gold beans: a recharge card order (K2: 310 beans), paid. */
    fun beans(p: Peer) {
        server.markPaid(p.post("api/frameCard/cardOrder/save", """{"cardCode":"K2","payType":"1"}""").getAsJsonObject("data")["orderNo"].asString)
    }

    fun beansOf(p: Peer): Double = p.get("api/frame/scFrameUserVip/personalInfo").getAsJsonObject("data")["userIntegral"].asDouble

    /** The room's controller (to pause and resume it as leaving for another screen does). */
    fun controller(act: WineChatAct): ActivityController<WineChatAct> = rooms.first { it.get() === act }

    /** The app user (logged in as me) enters the party's room; returns once the RTC join and the seats are done. */
    fun enter(me: Peer, party: JsonObject, ouType: String): WineChatAct {
        loginAs(me.phone)
        val extras = Bundle().apply {
            putString("ouType", ouType)
            putString("orderCode", party["orderCode"].asString)
            putString("userCode2", party["userCode"].asString)
        }
        val controller = Robolectric.buildActivity(WineChatAct::class.java,
            android.content.Intent(app, WineChatAct::class.java).putExtras(extras)).setup()
        rooms.add(controller)
        val act = controller.get()
        waitUntil { act.engine != null && act.adapterb != null && WebSocketManager.getInstance().isConnect() }
        return act
    }

    /** The peer's RTC engine joins the room's channel as broadcaster with its swCode; events are recorded. */
    fun video(p: Peer, party: JsonObject): MutableList<String> {
        val events = CopyOnWriteArrayList<String>()
        val sw = p.get("api/shengwang/getSwUserInfo", "cname" to party["orderno"].asString).getAsJsonObject("data")["swCode"].asInt
        val engine = RtcEngine.create(RtcEngineConfig().apply {
            mContext = app
            mAppId = "YOUR_AGORA_APP_ID"
            mEventHandler = object : IRtcEngineEventHandler() {
                override fun onUserJoined(uid: Int, elapsed: Int) { events.add("joined $uid") }
                override fun onUserOffline(uid: Int, reason: Int) { events.add("offline $uid") }
                override fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) { events.add("audio $uid $state") }
                override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) { events.add("video $uid $state") }
            }
        })
        engines.add(engine)
        engine.enableVideo()
        engine.joinChannel("", party["orderno"].asString, sw, ChannelMediaOptions().apply {
            channelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING
            clientRoleType = Constants.CLIENT_ROLE_BROADCASTER
        })
        return events
    }

    /** The name the server gives a new user. */
    val Peer.name: String get() = "用户" + phone.takeLast(4)

    /** The frames of opType op the peer got since it connected. */
    fun Peer.got(op: String): List<JsonObject> = frames.filter { it["opType"]?.asString == op }

    /** A frame the app would receive from the room (as the peer's client sends it). */
    fun Peer.sendRoom(op: String, raceno: String, opConfig: String, to: String = "-1", message: String = "") =
        send("""{"from":"$userCode","to":"$to","name":"$name","photo":"","type":"text","opType":"$op","text":{"type":"text","message":"$message"},"opConfig":{"raceNo":"$raceno"$opConfig}}""")

    /** The peer's RTC uid (swCode) in the party's room. */
    fun sw(p: Peer, party: JsonObject): Int =
        p.get("api/shengwang/getSwUserInfo", "cname" to party["orderno"].asString).getAsJsonObject("data")["swCode"].asInt

    /** The member as the room's lists show them (audio, video and text status), read by another member. */
    fun member(reader: Peer, party: JsonObject, who: Peer): JsonObject =
        reader.get("api/frame/scFrameUserVip/getSwUserStatus", "cname" to party["orderno"].asString, "userCode" to who.userCode)
            .getAsJsonObject("data")

    /** Makes the peer a VIP (a paid membership card). */
    fun vip(p: Peer) {
        server.markPaid(p.post("api/frameCard/cardOrder/save", """{"cardCode":"V1","payType":"1"}""").getAsJsonObject("data")["orderNo"].asString)
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** The room's seat tile of the user with that name. */
    fun tile(act: WineChatAct, name: String): View = items(act.viewBinding.recyclerview4).first { name in texts(it) }

    /** Taps the row of a list (laid out for the purpose) that shows text. */
    fun tapRow(list: RecyclerView, text: String) = items(list).first { text in texts(it) }.performClick()

    /** The view with that id under this one. */
    fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

    /** A pull to refresh on the list: SmartRefreshLayout calls the listener the screen gave it (its own auto-refresh needs real frames). */
    fun pull(layout: View) {
        val f = layout.javaClass.getDeclaredField("mRefreshListener").apply { isAccessible = true }
        (f.get(layout) as com.scwang.smart.refresh.layout.listener.OnRefreshListener).onRefresh(layout as com.scwang.smart.refresh.layout.api.RefreshLayout)
    }

    /** Records the texts of every line that enters the danmaku lane (each crosses and leaves it at once here). */
    fun lines(lane: android.view.ViewGroup): List<String> {
        val seen = CopyOnWriteArrayList<String>()
        lane.setOnHierarchyChangeListener(object : android.view.ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) { seen.addAll(texts(child)) }
            override fun onChildViewRemoved(parent: View, child: View) {}
        })
        return seen
    }

    /** The texts of the popup window shown last. */
    fun popupTexts(): List<String> = shadowOf(app).latestPopupWindow?.contentView?.let { texts(it) } ?: emptyList()

    /** A tap on a seat tile (the seat adapters act on ACTION_UP), by default after the last tap's double-tap window (wall clock). */
    fun tap(view: View, pause: Boolean = true) {
        if (pause) Thread.sleep(350)
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    /** The item views a recycler view shows. */
    fun items(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    companion object {
        fun newPhone(): String = synchronized(System.getProperties()) {
            val n = (System.getProperty("room.phones") ?: "0").toInt() + 1
            System.setProperty("room.phones", "$n")
            "1380004" + "%04d".format(n)
        }
    }
}