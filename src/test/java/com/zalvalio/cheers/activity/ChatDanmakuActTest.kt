package com.zalvalio.cheers.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.pk.im.entity.ChatInfoBean
import com.zalvalio.cheers.ChatTest
import com.zalvalio.cheers.R
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File
import java.net.URL

/** The room's chat record (弹幕记录), as WineChatAct opens it with the room's raceNo. */
class ChatDanmakuActTest : ChatTest() {

    // J58: the record lists the lines sent in the room; a line typed here shows under them.
    @Test
    fun recordListsTheRoomsLinesAndATypedLine() {
        val me = signIn()
        val host = peer()
        val raceno = host.post("api/wine/scWineOrder/addWineOrder", """{"orderDes":"周五小酌","orderPlayerNum":"6","orderScene":"1"}""")
            .getAsJsonObject("data")["raceno"].asString
        listOf("欢迎大家", "先干为敬").forEach {
            host.send("""{"from":"${host.userCode}","to":"system","name":"${host.name}","photo":"","date":"${System.currentTimeMillis() / 1000}","type":"text","opType":"8","text":{"type":"text","message":"$it"},"opConfig":{"raceNo":"$raceno","chatType":"1"}}""")
        }
        waitUntil { host.got("8").size == 2 }
        val record = start(ChatDanmakuAct::class.java, Bundle().apply {
            putSerializable("info", ChatInfoBean().apply {
                from = me.userCode
                fromname = me.name
                fromphoto = ""
                to = ""
                toname = ""
                tophoto = ""
                raceNo = raceno
            })
        })
        val list = record.findViewById<RecyclerView>(R.id.message_recyclerview)!!
        waitUntil { rows(list).containsAll(listOf("欢迎大家", "先干为敬")) }
        record.findViewById<EditText>(R.id.chat_message_input)!!.setText("我到了")
        click(record.window.decorView, R.id.send_btn)
        waitUntil { rows(list).filter { it in setOf("欢迎大家", "先干为敬", "我到了") } == listOf("欢迎大家", "先干为敬", "我到了") }
    }

    // J58: a video sent from the record is uploaded in parts that join back into the same file.
    @Test
    fun videoSentFromTheRecordArrivesWhole() {
        val me = signIn()
        val friend = peer()
        val record = start(ChatDanmakuAct::class.java, Bundle().apply {
            putSerializable("info", info(me, friend).apply { raceNo = "" })
        })
        val video = File(app.cacheDir, "clip.mp4")
        video.writeBytes(ByteArray(1_500_000) { (it % 251).toByte() })
        ShadowMediaMetadataRetriever.addFrame(video.path, 0, Bitmap.createBitmap(32, 18, Bitmap.Config.ARGB_8888))
        click(record.window.decorView, R.id.more_btn)
        click(record.window.decorView, R.id.im_action_video)
        pick(video.path, 12_000)
        waitUntil { friend.got("1").isNotEmpty() }
        assertArrayEquals(video.readBytes(), URL(friend.got("1").single()["text"].asJsonObject["videoUrl"].asString).readBytes())
    }
}
