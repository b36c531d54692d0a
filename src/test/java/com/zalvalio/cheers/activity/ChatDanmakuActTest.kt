package com.zalvalio.cheers.activity

import android.os.Bundle
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.pk.im.entity.ChatInfoBean
import com.zalvalio.cheers.ChatTest
import com.zalvalio.cheers.R
import org.junit.Test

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
}
