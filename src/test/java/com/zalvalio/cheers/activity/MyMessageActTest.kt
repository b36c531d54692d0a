package com.zalvalio.cheers.activity

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.pk.im.entity.ChatInfoBean
import com.zalvalio.cheers.ChatTest
import com.zalvalio.cheers.Peer
import com.zalvalio.cheers.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The message centre: system notices and the conversations with friends, with their unread counts. */
class MyMessageActTest : ChatTest() {

    private fun list(screen: MyMessageAct) = screen.findViewById<RecyclerView>(R.id.recyclerview)!!

    private fun badge(screen: MyMessageAct, frame: Int, num: Int) =
        if (screen.findViewById<View>(frame)!!.visibility == View.VISIBLE) text(screen.window.decorView, num) else ""

    private fun notices(me: Peer): List<JsonObject> =
        me.get("api/message/notice/mongolist", "pageSize" to 20, "pageNum" to 1, "tos" to "system", "opType" to "2")
            .getAsJsonObject("data").getAsJsonArray("rows").map { it.asJsonObject }

    // J63: two join requests arrive as notices; a tap reads one, 全部已读 the rest, a confirmed 删除 removes one.
    @Test
    fun systemNoticesAreReadAndDeleted() {
        val me = signIn()
        val orderCode = me.post("api/wine/scWineOrder/addWineOrder",
            """{"orderDes":"周五小酌","orderPlayerNum":"6","orderIsCheck":"1","orderScene":"1"}""").getAsJsonObject("data")["orderCode"].asString
        repeat(2) { peer().post("api/wine/scWineOrderUser/addScWineOrder", """{"orderCode":"$orderCode","ouType":"2"}""") }
        val screen = start(MyMessageAct::class.java)
        waitUntil { rows(list(screen)).count { it == "新的聚会申请" } == 2 && badge(screen, R.id.fl_num, R.id.tv_num1) == "2" }

        row(list(screen), "新的聚会申请").findViewById<View>(R.id.lin_info)!!.performClick()
        waitUntil { badge(screen, R.id.fl_num, R.id.tv_num1) == "1" }
        assertEquals(listOf("1", "0"), notices(me).map { it["isRead"].asString })

        click(screen.window.decorView, R.id.lin_read)
        waitUntil { badge(screen, R.id.fl_num, R.id.tv_num1) == "" }
        assertEquals(listOf("1", "1"), notices(me).map { it["isRead"].asString })

        click(row(list(screen), "新的聚会申请"), R.id.tv_del)
        assertEquals("确认删除该系统通知吗？", text(latestPopup(), R.id.tv_title))
        click(latestPopup(), R.id.tv_save)
        waitUntil { rows(list(screen)).count { it == "新的聚会申请" } == 1 }
        assertEquals(1, notices(me).size)
    }

    // J64: the search key (sent with 回车) narrows the conversations to the friends whose name holds it.
    @Test
    fun searchNarrowsTheConversations() {
        val me = signIn()
        val a = peer()
        val b = peer()
        a.say(me, "在吗")
        b.say(me, "周末聚会来吗")
        waitUntil { me.get("api/message/notice/getNoticeNums").getAsJsonObject("data")["friendNums"].asInt == 2 }
        val screen = start(MyMessageAct::class.java)
        click(screen.window.decorView, R.id.lin_hy)
        waitUntil { rows(list(screen)).containsAll(listOf(a.name, b.name)) }
        idle(500)
        settled(screen.findViewById(R.id.smartRefresh)!!)
        val search = screen.findViewById<EditText>(R.id.ed_content)!!
        search.setText(b.phone.takeLast(4))
        search.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        waitUntil { rows(list(screen)).filter { it == a.name || it == b.name } == listOf(b.name) }
    }

    // J64: conversations with two friends, newest first, with unread dots and count; a new message reloads the tab; a tap opens the chat.
    @Test
    fun friendConversationsShowUnreadAndOpenTheChat() {
        val me = signIn()
        val a = peer()
        val b = peer()
        a.say(me, "在吗")
        b.say(me, "周末聚会来吗")
        b.say(me, "等你回复")
        waitUntil { me.get("api/message/notice/getNoticeNums").getAsJsonObject("data")["friendNums"].asInt == 3 }
        val screen = start(MyMessageAct::class.java)
        click(screen.window.decorView, R.id.lin_hy)
        waitUntil { rows(list(screen)).containsAll(listOf(a.name, b.name)) && badge(screen, R.id.fl_num1, R.id.tv_num2) == "3" }
        assertEquals(listOf(b.name, a.name), rows(list(screen)).filter { it == a.name || it == b.name })
        assertEquals(listOf("等你回复", "在吗"), listOf(b.name, a.name).map { text(row(list(screen), it), R.id.tv_lastmessage) })
        assertEquals(View.VISIBLE, row(list(screen), a.name).findViewById<View>(R.id.v_dot)!!.visibility)

        idle(500)
        settled(screen.findViewById(R.id.smartRefresh)!!)
        a.say(me, "人呢？")
        waitUntil {
            rows(list(screen)).filter { it == a.name || it == b.name } == listOf(a.name, b.name) &&
                text(row(list(screen), a.name), R.id.tv_lastmessage) == "人呢？" && badge(screen, R.id.fl_num1, R.id.tv_num2) == "4"
        }

        row(list(screen), a.name).findViewById<View>(R.id.lin_info)!!.performClick()
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val chat = open(ChatAct::class.java)
        val info = chat.info as ChatInfoBean
        assertEquals(listOf(me.userCode, a.userCode, a.name), listOf(info.from, info.to, info.toname))
        waitUntil { rows(chat.findViewById<RecyclerView>(R.id.message_recyclerview)!!).containsAll(listOf("在吗", "人呢？")) }
        assertEquals(2, me.get("api/message/notice/getNoticeNums").getAsJsonObject("data")["friendNums"].asInt)
    }
}
