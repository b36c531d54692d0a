/*
 * A post's detail (MyUpdatesInfoAct), opened from a row of the homepage: like, reply, reply to a
 * reply, delete.
 */
package com.zalvalio.cheers.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.zalvalio.cheers.R
import com.zalvalio.cheers.SocialTest
import org.junit.Assert.assertEquals
import org.junit.Test

class MyUpdatesInfoActTest : SocialTest() {

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun reply(text: String) {
        val popup = latestPopup()
        popup.findViewById<EditText>(R.id.ed_content)!!.setText(text)
        click(popup, R.id.tv_sure)
    }

    // J92: the owner opens a post from the homepage, likes it, replies, answers a friend's reply, then deletes it.
    @Test
    fun ownerLikesRepliesAndDeletesPost() {
        val me = me()
        val friend = peer()
        val code = post(me, "第一杯")
        friend.post("api/social/socialTimeContentReply/add", """{"contentCode":"$code","replyMsg":"好酒"}""")
        val home = launch(HomePageAct::class.java, Bundle().apply { putString("userCode", me.userCode) })
        waitUntil { home.adapter!!.datas.size == 1 }
        items(home.viewBinding.recyclerview)[0].performClick()
        val act = follow(MyUpdatesInfoAct::class.java)
        val b = act.viewBinding
        waitUntil { act.adapter!!.datas.size == 1 && b.tvContContent.text.toString() == "第一杯" }
        assertEquals(View.VISIBLE, b.linDel.visibility)

        click(b.root, R.id.lin_zan)
        waitUntil { b.tvLikeNum.text.toString() == "1" }

        click(b.root, R.id.lin_pl)
        click(latestPopup(), R.id.tv_sure)
        assertEquals("请输入内容", toast())
        reply("也敬你")
        waitUntil { act.adapter!!.datas.size == 2 && b.tvReplyNum.text.toString() == "2" }
        assertEquals("评论成功", toast())

        items(b.recyclerview)[0].findViewById<View>(R.id.tv_replyMsg)!!.performClick()
        reply("谢谢")
        waitUntil { act.adapter!!.datas.size == 3 }
        val rows = items(b.recyclerview)
        assertEquals(listOf("好酒", "也敬你", "谢谢"), rows.map { it.text(R.id.tv_des) })
        assertEquals(friend.name + ":", rows[2].text(R.id.tv_userName1))
        val stored = me.get("api/social/socialTimeContent/view", "contentCode" to code).getAsJsonObject("data")
        assertEquals(listOf("1", "3"), listOf(stored["likeNum"].asString, stored["replyNum"].asString))

        click(b.root, R.id.lin_del)
        click(latestPopup(), R.id.tv_save)
        waitUntil { act.isFinishing }
        waitUntil { home.adapter!!.datas.isEmpty() }
        assertEquals("动态不存在", me.get("api/social/socialTimeContent/view", "contentCode" to code)["msg"].asString)
    }
}
