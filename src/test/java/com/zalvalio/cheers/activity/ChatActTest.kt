package com.zalvalio.cheers.activity

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.GridView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pk.im.act.JobManagementAct1
import com.pk.im.adapter.MessageAdapter
import com.pk.im.component.AudioPlayer
import com.pk.im.component.face.FaceManager
import com.pk.im.entity.TextMessageBean
import com.zalvalio.cheers.ChatTest
import com.zalvalio.cheers.Peer
import com.zalvalio.cheers.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL
import java.time.Duration

/** The private chat (ChatAct with ChatFragment): messages over the socket, red packets and cards in the list. */
class ChatActTest : ChatTest() {

    private fun list(chat: ChatAct) = chat.findViewById<RecyclerView>(R.id.message_recyclerview)!!

    private fun messages(p: Peer) = p.got("1").map { it["text"].asJsonObject }

    private fun touch(view: View, action: Int) = view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))

    private fun party(host: Peer) = host.post("api/wine/scWineOrder/addWineOrder",
        """{"orderDes":"周五小酌","orderPlayerNum":"6","orderIsLook":"1","orderScene":"1"}""").getAsJsonObject("data")

    // J65: a text typed in the input bar goes through the app's socket to the friend; the friend's reply shows in the list.
    @Test
    fun textReachesTheFriendAndTheReplyShows() {
        val me = signIn()
        val friend = peer()
        val chat = chat(me, friend)
        val root = chat.window.decorView
        root.findViewById<EditText>(R.id.chat_message_input)!!.setText("今晚喝一杯？")
        click(root, R.id.send_btn)
        waitUntil { friend.got("1").isNotEmpty() }
        val frame = friend.got("1").single()
        assertEquals(me.userCode, frame["from"].asString)
        assertEquals("今晚喝一杯？", frame["text"].asJsonObject["message"].asString)

        friend.say(me, "好啊，八点见")
        waitUntil { rows(list(chat)).contains("好啊，八点见") }
        assertEquals(listOf("今晚喝一杯？", "好啊，八点见"), rows(list(chat)).filter { it in setOf("今晚喝一杯？", "好啊，八点见") })
        assertEquals(listOf("今晚喝一杯？", "好啊，八点见"), history(me, friend).map { it["text"].asJsonObject["message"].asString })
    }

    // J65: faces picked from the panel go into the text as their codes; the delete key takes a whole code back out.
    @Test
    fun facesFromThePanelAreSentAsCodes() {
        val me = signIn()
        val friend = peer()
        val root = chat(me, friend).window.decorView
        click(root, R.id.face_btn)
        waitUntil { root.findViewById<GridView>(R.id.chart_face_gv) != null }
        val faces = root.findViewById<GridView>(R.id.chart_face_gv)!!
        faces.performItemClick(null, 0, 0)
        faces.performItemClick(null, 1, 1)
        val input = root.findViewById<EditText>(R.id.chat_message_input)!!
        val first = FaceManager.getEmojiList()[0].filter
        assertEquals(first + FaceManager.getEmojiList()[1].filter, input.text.toString())
        click(root, R.id.img_del)
        assertEquals(first, input.text.toString())
        click(root, R.id.send_btn)
        waitUntil { messages(friend).isNotEmpty() }
        assertEquals(first, messages(friend).single()["message"].asString)
    }

    // J65: the chat opens on the newest 20 messages; scrolling to the top puts the older page above them.
    @Test
    fun olderMessagesLoadAtTheTop() {
        val me = signIn()
        val friend = peer()
        (1..25).forEach { friend.say(me, "消息$it") }
        waitUntil { history(me, friend).size == 25 }
        val chat = chat(me, friend)
        val adapter = list(chat).adapter as MessageAdapter
        waitUntil { adapter.itemCount == 20 }
        assertEquals("消息6", (adapter.list.first() as TextMessageBean).text)
        val lm = list(chat).layoutManager as LinearLayoutManager
        waitUntil { lm.findLastCompletelyVisibleItemPosition() == 19 }
        list(chat).smoothScrollToPosition(0)
        waitUntil { adapter.itemCount == 25 }
        assertEquals((1..25).map { "消息$it" }, adapter.list.map { (it as TextMessageBean).text })
    }

    // J65: a picture, a held voice clip and a video are uploaded (the video in 1 MiB slices) and reach the friend as messages.
    @Test
    fun pictureVoiceAndVideoAreUploadedAndReachTheFriend() {
        val me = signIn()
        val friend = peer()
        val chat = chat(me, friend)
        val root = chat.window.decorView

        val photo = File(app.cacheDir, "photo.png")
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        click(root, R.id.more_btn)
        click(root, R.id.im_action_image)
        pick(photo.path)
        waitUntil { messages(friend).size == 1 }
        assertEquals("image", messages(friend)[0]["type"].asString)
        assertArrayEquals(photo.readBytes(), URL(messages(friend)[0]["img"].asString).readBytes())

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        click(root, R.id.voice_input_switch)
        val hold = root.findViewById<View>(R.id.chat_voice_input)!!
        touch(hold, MotionEvent.ACTION_DOWN)
        File(AudioPlayer.getInstance().path).writeBytes(ByteArray(4000) { it.toByte() }) // what the microphone recorded
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        touch(hold, MotionEvent.ACTION_UP)
        waitUntil { messages(friend).size == 2 }
        assertEquals("audio", messages(friend)[1]["type"].asString)
        assertEquals("3", messages(friend)[1]["voiceSeconds"].asString)
        assertArrayEquals(File(AudioPlayer.getInstance().path).readBytes(), URL(messages(friend)[1]["voiceUrl"].asString).readBytes())

        val video = File(app.cacheDir, "clip.mp4")
        video.writeBytes(ByteArray(1_500_000) { (it % 251).toByte() })
        ShadowMediaMetadataRetriever.addFrame(video.path, 0, Bitmap.createBitmap(32, 18, Bitmap.Config.ARGB_8888))
        click(root, R.id.voice_input_switch)
        click(root, R.id.more_btn)
        click(root, R.id.im_action_video)
        pick(video.path, 12_000)
        waitUntil { messages(friend).size == 3 }
        val sent = messages(friend)[2]
        assertEquals("video", sent["type"].asString)
        assertEquals("12", sent["videoSeconds"].asString)
        assertTrue(sent["videoThumbImg"].asString.startsWith("http"))
        assertArrayEquals(video.readBytes(), URL(sent["videoUrl"].asString).readBytes())

        assertEquals(listOf("image", "audio", "video"), history(me, friend).map { it["type"].asString })
        assertTrue(rows(list(chat)).containsAll(listOf("3''", "00:12")))
        click(list(chat).findViewHolderForAdapterPosition(0)!!.itemView, R.id.content_image_iv)
        assertEquals(arrayListOf(photo.path), shadowOf(app).nextStartedActivity.getStringArrayListExtra("preview_pic"))
        click(list(chat).findViewHolderForAdapterPosition(2)!!.itemView, R.id.video_play_btn)
        assertEquals(video.path, shadowOf(app).nextStartedActivity.getStringExtra("url"))
    }

    // J65: a picture whose upload fails is neither sent nor shown; the upload's error is shown.
    @Test
    fun pictureThatFailsToUploadIsNotSent() {
        val me = signIn()
        val friend = peer()
        val chat = chat(me, friend)
        click(chat.window.decorView, R.id.more_btn)
        click(chat.window.decorView, R.id.im_action_image)
        pick(File(app.cacheDir, "gone.png").path)
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(history(me, friend).isEmpty())
        assertEquals(0, list(chat).adapter!!.itemCount)
    }

    private fun redPacketRow(chat: ChatAct): View {
        rows(list(chat))
        return (0 until list(chat).childCount).map { list(chat).getChildAt(it) }.first { it.findViewById<View>(R.id.fl) != null }
    }

    // J67: the friend's red packet opens in a popup; 收下红包 claims it: the beans are credited and the bubble shows it taken.
    @Test
    fun friendsRedPacketIsClaimed() {
        val me = signIn()
        val friend = peer()
        beans(friend)
        friend.post("api/race/scWineRaceRed/saveRedPacket", """{"userCode":"${me.userCode}","redTitle":"生日快乐","redMoney":"8.8","redImg":"R1"}""")
        val chat = chat(me, friend)
        waitUntil { list(chat).adapter!!.itemCount == 1 }
        click(redPacketRow(chat), R.id.fl)
        val popup = latestPopup()
        assertEquals(listOf(friend.name + "发出的红包", "8.80金豆", "收下红包", "生日快乐"),
            listOf(R.id.tv_name, R.id.tv_money, R.id.tv_sure, R.id.tv_title).map { text(popup, it) })
        click(popup, R.id.tv_sure)
        waitUntil { ShadowToast.getTextOfLatestToast() == "领取成功" }
        assertEquals("已领取", text(popup, R.id.tv_sure))
        assertEquals(8.8, beansOf(me), 1e-9)
        assertEquals("1", history(me, friend).single()["text"].asJsonObject["receive"].asString)
        waitUntil { rows(list(chat)).contains("生日快乐您已领取") }
    }

    // J67: the sender's own packet can't be claimed from the chat; once the friend takes it, the bubble and popup say so.
    @Test
    fun ownRedPacketIsNotClaimableAndShowsWhenTaken() {
        val me = signIn()
        val friend = peer()
        beans(me)
        val red = me.post("api/race/scWineRaceRed/saveRedPacket", """{"userCode":"${friend.userCode}","redTitle":"喝好","redMoney":"5","redImg":"R1"}""")
            .getAsJsonObject("data")["redno"].asString
        val chat = chat(me, friend)
        waitUntil { list(chat).adapter!!.itemCount == 1 }
        click(redPacketRow(chat), R.id.fl)
        assertEquals("未被领取", text(latestPopup(), R.id.tv_sure))
        click(latestPopup(), R.id.tv_sure)
        assertEquals("0", history(me, friend).single()["text"].asJsonObject["receive"].asString)

        friend.post("api/message/notice/receiveRedPacket", """{"orderCode":"$red"}""")
        waitUntil { rows(list(chat)).contains("喝好已被${friend.name}领取") }
        click(redPacketRow(chat), R.id.fl)
        assertEquals("已被领取", text(latestPopup(), R.id.tv_sure))
    }

    // J68: the host's bill card is paid from the chat: too few beans asks to recharge, then 支付 pays it from the balance.
    @Test
    fun billCardIsPaidFromTheChat() {
        val me = signIn()
        val host = peer()
        val raceno = party(host)["raceno"].asString
        host.get("api/wine/scWineOrderUser/sendRaceBill", "userCode" to me.userCode, "raceno" to raceno, "rbMoney" to "20")
        val chat = chat(me, host)
        waitUntil { rows(list(chat)).contains("可以花费20金豆，为聚会买单嘛？") }

        click(row(list(chat), "可以花费20金豆，为聚会买单嘛？"), R.id.lin_race)
        waitUntil { shadowOf(app).latestPopupWindow?.isShowing == true }
        click(latestPopup(), R.id.image_pay)
        waitUntil { texts(latestPopup()).any { it.startsWith("当前金豆余额不足") } }
        click(latestPopup(), R.id.tv_save)
        assertEquals(GoldenBeanAct::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        beans(me)
        click(row(list(chat), "可以花费20金豆，为聚会买单嘛？"), R.id.lin_race)
        waitUntil { texts(latestPopup()).any { it.contains("310") } }
        click(latestPopup(), R.id.image_pay)
        waitUntil { ShadowToast.getTextOfLatestToast() == "支付成功" }
        assertEquals(290.0, beansOf(me), 1e-9)
        assertEquals(20.0, beansOf(host), 1e-9)
    }

    // J68: the party invitation card opens the party, the friend's avatar opens the friend's homepage.
    @Test
    fun partyCardAndAvatarOpenTheirScreens() {
        val me = signIn()
        val host = peer()
        val orderCode = party(host)["orderCode"].asString
        host.get("api/wine/scWineOrderUser/inviteFriend", "orderCode" to orderCode, "userCode" to me.userCode)
        val chat = chat(me, host)
        waitUntil { rows(list(chat)).contains("周五小酌") }
        val card = row(list(chat), "周五小酌")
        click(card, R.id.lin_race)
        val party = shadowOf(app).nextStartedActivity
        assertEquals(FeastInfoAct::class.java.name, party.component!!.className)
        assertEquals(orderCode, party.getStringExtra("orderCode"))
        click(card, R.id.left_user_icon_view)
        val home = shadowOf(app).nextStartedActivity
        assertEquals(HomePageAct::class.java.name, home.component!!.className)
        assertEquals(host.userCode, home.getStringExtra("userCode"))
    }

    // J69: the job shortcut's picker lists the user's own orders; the picked one is sent as an order card into the chat.
    @Test
    fun pickedOrderIsSentAsACard() {
        val me = signIn()
        val friend = peer()
        val orderno = party(me)["orderno"].asString
        val chat = chat(me, friend)
        click(chat.window.decorView, R.id.tv_job)
        val request = shadowOf(app).peekNextStartedActivity()
        val picker = open(JobManagementAct1::class.java)
        val orders = picker.findViewById<RecyclerView>(R.id.recyclerview)!!
        waitUntil { rows(orders).contains("订单号：$orderno") }
        row(orders, "订单号：$orderno").performClick()
        assertTrue(picker.isFinishing)
        shadowOf(chat).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        waitUntil { rows(list(chat)).contains("工单号：$orderno") }
        assertEquals("order", history(me, friend).single()["type"].asString)
        waitUntil { friend.got("36").isNotEmpty() }
    }
}
