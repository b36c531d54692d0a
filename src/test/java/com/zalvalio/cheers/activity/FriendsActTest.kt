/*
 * My follows and fans (FriendsAct) and the user search (AddFriendAct) it leads to.
 */
package com.zalvalio.cheers.activity

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.zalvalio.cheers.Peer
import com.zalvalio.cheers.R
import com.zalvalio.cheers.SocialTest
import org.junit.Assert.assertEquals
import org.junit.Test

class FriendsActTest : SocialTest() {

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun follows(p: Peer, type: String) =
        list(p.get("api/social/relation/findMyRelationList", "pageNum" to 1, "pageSize" to 20, "type" to type))
            .map { it.asJsonObject[if (type == "1") "userCode" else "userCode2"].asString }

    /** Taps the row's follow button and confirms the popup, which must ask the given question. */
    private fun confirm(row: View, question: String) {
        click(row, R.id.tv_gz)
        val popup = latestPopup()
        assertEquals(question, popup.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        click(popup, R.id.tv_save)
    }

    // J96: two tabs with counts; unfollow (confirmed) in 我的关注, follow a fan back in 我的粉丝; top right opens the search.
    @Test
    fun followsAndFansTabs() {
        val me = me()
        val (a, b, c) = listOf(peer(), peer(), peer())
        for (to in listOf(a, b)) me.post("api/social/relation/add", """{"userCode":"${to.userCode}"}""")
        for (fan in listOf(a, c)) fan.post("api/social/relation/add", """{"userCode":"${me.userCode}"}""")
        val act = launch(FriendsAct::class.java)
        val v = act.viewBinding
        waitUntil { act.adapter!!.datas.size == 2 && v.tvT2.text.toString() == "我的粉丝（2）" }
        assertEquals("我的关注（2）", v.tvT1.text.toString())
        var rows = items(v.recyclerview)
        assertEquals(listOf(b.name to "取消关注", a.name to "互相关注"), rows.map { it.text(R.id.tv_userName) to it.text(R.id.tv_gz) })

        confirm(rows[0], "确认要取消关注吗？")
        waitUntil { v.tvT1.text.toString() == "我的关注（1）" && act.adapter!!.datas.size == 1 }
        assertEquals(listOf(a.userCode), follows(me, "1"))

        settled(v.smartRefresh)
        click(v.root, R.id.tv_t2)
        waitUntil { act.adapter!!.datas.firstOrNull()?.userCode2 == c.userCode }
        settled(v.smartRefresh)
        rows = items(v.recyclerview)
        assertEquals(listOf(c.name to "关注TA", a.name to "互相关注"), rows.map { it.text(R.id.tv_userName) to it.text(R.id.tv_gz) })
        confirm(rows[0], "确认要关注此粉丝吗？")
        waitUntil { v.tvT1.text.toString() == "我的关注（2）" && items(v.recyclerview)[0].text(R.id.tv_gz) == "互相关注" }
        assertEquals(setOf(a.userCode, c.userCode), follows(me, "1").toSet())

        click(v.root, R.id.lin_right)
        follow(AddFriendAct::class.java)
    }

    // J97: search users by name (Done key), follow one (confirmed) and unfollow it, open a homepage from a row.
    @Test
    fun searchUsersAndFollow() {
        val me = me()
        val tag = "夜猫" + newPhone().takeLast(4)
        val found = listOf(peer(), peer()).onEachIndexed { i, p -> p.post("api/frame/scFrameUserVip/save", """{"userName":"$tag-$i"}""") }
        val act = launch(AddFriendAct::class.java)
        val v = act.viewBinding
        v.edContent.setText(tag)
        v.edContent.onEditorAction(EditorInfo.IME_ACTION_DONE)
        waitUntil { act.getAdapter()!!.datas.size == 2 }
        settled(v.smartRefresh)
        val rows = items(v.recyclerview)
        assertEquals(setOf("$tag-0", "$tag-1"), rows.map { it.text(R.id.tv_userName) }.toSet())
        val target = found.first { it.userCode == act.getAdapter()!!.datas[0].userCode }

        confirm(rows[0], "确认要关注此用户吗？")
        waitUntil { items(v.recyclerview)[0].text(R.id.tv_gz) == "取消关注" }
        settled(v.smartRefresh)
        assertEquals(listOf(target.userCode), follows(me, "1"))
        confirm(items(v.recyclerview)[0], "确认要取消关注吗？")
        waitUntil { items(v.recyclerview)[0].text(R.id.tv_gz) == "关注TA" }
        assertEquals(emptyList<String>(), follows(me, "1"))

        items(v.recyclerview)[0].performClick()
        assertEquals(target.userCode, follow(HomePageAct::class.java).userCode2)
    }
}
