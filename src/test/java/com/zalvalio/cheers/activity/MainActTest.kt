package com.zalvalio.cheers.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.pk.im.event.SocketEvent
import com.pk.im.socket.WebSocketManager
import com.zalvalio.cheers.PartyTest
import com.zalvalio.cheers.Peer
import com.zalvalio.cheers.R
import com.zalvalio.cheers.service.FloatingNotificationService
import com.zalvalio.cheers.utils.NetworkUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

/** MainAct routes push extras (J14) and shows chat messages as a floating bubble (J15). */
class MainActTest : PartyTest() {

    @After
    fun leaveChat() {
        NetworkUtil.into_chat = false
    }

    private fun Peer.say(to: Peer, type: String, message: String) =
        send("""{"from":"$userCode","to":"${to.userCode}","name":"${nameOf(phone)}","photo":"","date":"${System.currentTimeMillis() / 1000}","type":"$type","opType":"1","text":{"type":"text","message":"$message"}}""")

    // J14: a notification's extras open the party (open=2 + orderno), the review list (open=1), my applications (open=2) or a shared party (orderCode).
    @Test
    fun notificationExtrasOpenWhatTheyPointTo() {
        val party = peer("13800020021").openParty("推送来的聚会")
        signIn("13800020022")
        val main = controller(MainAct::class.java, Bundle().apply { putString("open", "2"); putString("orderno", party["orderno"].asString) })
        val info = open(FeastInfoAct::class.java)
        waitUntil { info.viewBinding.tvOrderDes.text.toString() == "推送来的聚会" }
        main.newIntent(Intent(app, MainAct::class.java).putExtra("open", "1"))
        started(CheckOrderAct::class.java)
        main.newIntent(Intent(app, MainAct::class.java).putExtra("open", "2"))
        started(ApplyNoticeAct::class.java)
        main.newIntent(Intent(app, MainAct::class.java).putExtra("orderCode", party["orderCode"].asString).putExtra("parentId", "U-INVITER"))
        assertEquals(party["orderCode"].asString, started(FeastInfoAct::class.java).getString("orderCode"))
        assertEquals("U-INVITER", NetworkUtil.parentId)
    }

    // J14 rule: a shared party link without a login asks to log in instead of opening the party.
    @Test
    fun partyLinkWithoutLoginAsksToLogIn() {
        val party = peer("13800020023").openParty("未登录打开")
        start(MainAct::class.java, Bundle().apply { putString("orderCode", party["orderCode"].asString) })
        val login = popupWith("您还未登录，请先登录")
        // its 去登录 button (BasePopup's decor view may hide the content's ids)
        fun View.button(): View? = if (this is TextView && text.toString() == "去登录") this
            else (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).button() } }
        login.button()!!.performClick()
        started(LoginPhoneAct::class.java)
    }

    private fun signedInMain(me: Peer): MainAct {
        ShadowSettings.setCanDrawOverlays(true)
        val main = start(MainAct::class.java)
        waitUntil { WebSocketManager.getInstance().isConnect() && main.mycode == me.userCode }
        return main
    }

    // J15: a friend's message arrives on the socket → the bubble service shows the friend's name and text over other apps, for 3 s.
    @Test
    fun chatMessageShowsAsFloatingBubble() {
        val me = signIn("13800020024")
        val friend = peer("13800020025").connect()
        signedInMain(me)
        friend.say(me, "text", "今晚喝一杯？")
        val intent = startedService(FloatingNotificationService::class.java)
        assertEquals(friend.userCode, intent.getStringExtra("code"))
        assertEquals(me.userCode, intent.getStringExtra("mycode"))
        Robolectric.buildService(FloatingNotificationService::class.java, intent).create().startCommand(0, 1)
        val wm = app.getSystemService(WindowManager::class.java)
        val bubble: View = Shadow.extract<ShadowWindowManagerImpl>(wm).views.last()
        assertEquals(nameOf("13800020025"), bubble.findViewById<TextView>(R.id.tv_name)!!.text.toString())
        assertEquals("今晚喝一杯？", bubble.findViewById<TextView>(R.id.tv_msg)!!.text.toString())
        waitUntil { generateSequence { shadowOf(app).nextStoppedService }.any { it.component?.className == FloatingNotificationService::class.java.name } }
    }

    class Arrivals {
        var count = 0
        @Subscribe fun on(e: SocketEvent) { count++ }
    }

    // J15 rules: nothing is shown while a chat is open; media messages are named, not shown.
    @Test
    fun bubbleSkipsOpenChatsAndNamesMedia() {
        val me = signIn("13800020026")
        val friend = peer("13800020027").connect()
        signedInMain(me)
        val arrivals = Arrivals().also { EventBus.getDefault().register(it) }
        try {
            NetworkUtil.into_chat = true
            friend.say(me, "text", "聊天里看得到")
            waitUntil { arrivals.count == 1 }
            idle(500)
            NetworkUtil.into_chat = false
            friend.say(me, "image", "http://img/x.png")
            assertEquals("[图片]", startedService(FloatingNotificationService::class.java).getStringExtra("message"))
        } finally {
            EventBus.getDefault().unregister(arrivals)
        }
    }
}
