/*
 * Starting a vote (VoteAct): a plain vote from the Mine tab title, and a "pick a time" poll from
 * 约个时间 (MyVoteAct) that is shared once created.
 */
package com.zalvalio.cheers.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import com.google.gson.JsonObject
import com.zalvalio.cheers.Peer
import com.zalvalio.cheers.R
import com.zalvalio.cheers.SocialTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class VoteActTest : SocialTest() {

    private fun myVotes(p: Peer, vCate: String): List<JsonObject> =
        list(p.get("api/race/scWineRaceVote/listVote", "pageNum" to 1, "pageSize" to 20, "vType" to 1, "vCate" to vCate)).map { it.asJsonObject }

    private fun option(act: VoteAct, i: Int, text: String) =
        items(act.viewBinding.recyclerviewmax)[i].findViewById<EditText>(R.id.ed_content)!!.setText(text)

    private fun find(root: View, text: String): View? {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun pickers(v: View): List<NumberPicker> = when (v) {
        is NumberPicker -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { pickers(v.getChildAt(it)) }
        else -> emptyList()
    }

    // J100: a plain vote: title, three options, audience and allowed choices → "发起成功", stored; the checks on the way.
    @Test
    fun plainVoteWithChecks() {
        val me = me()
        val act = launch(VoteAct::class.java)
        val b = act.viewBinding
        click(b.root, R.id.image_sure)
        assertEquals("请输入投票标题", toast())
        b.edVTitle.setText("今晚喝什么")
        click(b.root, R.id.image_sure)
        assertEquals("请填写选项标题", toast())
        click(b.root, R.id.lin_add)
        assertEquals(3, items(b.recyclerviewmax).size)
        listOf("啤酒", "红酒", "白酒").forEachIndexed { i, t -> option(act, i, t) }

        click(b.root, R.id.lin_type)
        click(latestPopup(), R.id.tv_type2)
        assertEquals("仅限上麦用户", b.tvType.text.toString())
        click(b.root, R.id.lin_num)
        val wheel = latestPopup()
        pickers(wheel).single().value = 1
        find(wheel, "确定")!!.performClick()
        assertEquals("2", b.tvNum.text.toString())

        click(b.root, R.id.image_sure)
        waitUntil { act.isFinishing }
        assertEquals("发起成功", toast())
        val vote = myVotes(me, "1").single()
        assertEquals(listOf("今晚喝什么", "1", "2"), listOf(vote["vTitle"].asString, vote["vTo"].asString, vote["vNums"].asString))
        val view = me.get("api/race/scWineRaceVote/viewVote", "vCode" to vote["vCode"].asString).getAsJsonObject("data")
        assertEquals(listOf("啤酒", "红酒", "白酒"), view.getAsJsonObject("voteResult").getAsJsonArray("voteResult").map { it.asJsonObject["itemContent"].asString })

        val again = launch(VoteAct::class.java)
        again.viewBinding.edVTitle.setText("空投票")
        repeat(2) { items(again.viewBinding.recyclerviewmax)[0].findViewById<View>(R.id.iv_del)!!.performClick() }
        click(again.viewBinding.root, R.id.image_sure)
        assertEquals("请添加投票选项", toast())
    }

    // J100: deleting an option after choosing the allowed choices keeps them within the options left.
    @Test
    fun allowedChoicesNeverExceedTheOptionsLeft() {
        val me = me()
        val act = launch(VoteAct::class.java)
        val b = act.viewBinding
        b.edVTitle.setText("今晚喝什么")
        click(b.root, R.id.lin_add)
        click(b.root, R.id.lin_num)
        val wheel = latestPopup()
        pickers(wheel).single().value = 2
        find(wheel, "确定")!!.performClick()
        assertEquals("3", b.tvNum.text.toString())
        items(b.recyclerviewmax)[2].findViewById<View>(R.id.iv_del)!!.performClick()
        listOf("啤酒", "红酒").forEachIndexed { i, t -> option(act, i, t) }
        click(b.root, R.id.image_sure)
        waitUntil { act.isFinishing }
        assertEquals("2", myVotes(me, "1").single()["vNums"].asString)
    }

    // J100: 约个时间 → 发起投票: two times from the picker → "发起成功", stored as a time poll and shared; a second tap only shares.
    @Test
    fun timePollIsCreatedOnceAndShared() {
        val me = me()
        val list = launch(MyVoteAct::class.java, Bundle().apply { putBoolean("isTime", true) })
        click(list.viewBinding.root, R.id.lin_right)
        val act = follow(VoteAct::class.java)
        val b = act.viewBinding
        assertEquals("约聚会时间", b.edVTitle.text.toString())
        repeat(2) { n ->
            click(b.root, R.id.lin_add)
            val dialog = ShadowDialog.getLatestDialog()
            val year = pickers(dialog.window!!.decorView)[0]
            // the second time, the user turns the year wheel to next year
            if (n == 1) NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java)
                .apply { isAccessible = true }.invoke(year, year.maxValue, true)
            find(dialog.window!!.decorView, "确定")!!.performClick()
        }
        assertEquals(2, act.adapter!!.datas.map { it.name }.distinct().size)

        click(b.root, R.id.image_sure)
        waitUntil { act.vCode.isNotEmpty() }
        assertEquals("发起成功", toast())
        assertTrue(latestPopup().findViewById<View>(R.id.lin_pyq) != null)
        val vote = myVotes(me, "2").single()
        assertEquals(listOf("约聚会时间", "2", act.vCode), listOf(vote["vTitle"].asString, vote["vNums"].asString, vote["vCode"].asString))

        click(b.root, R.id.image_sure)
        assertEquals(1, myVotes(me, "2").size)
    }
}
