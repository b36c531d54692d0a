/*
 * My votes (MyVoteAct): the votes I started, ending one (MyVoteInfoAct), its results
 * (MyVoteInfoResultAct), deleting one; and the votes I took part in.
 */
package com.zalvalio.cheers.activity

import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import com.amap.api.location.AMapLocation
import com.zalvalio.cheers.Peer
import com.zalvalio.cheers.R
import com.zalvalio.cheers.SocialTest
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test

class MyVoteActTest : SocialTest() {

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /** A vote started as VoteAct sends it; returns its vCode. */
    private fun vote(p: Peer, title: String, vararg options: String): String = p.post("api/race/scWineRaceVote/add",
        """{"vTitle":"$title","vCate":"1","vNums":1,"vTo":0,"list":[${options.joinToString { """{"itemContent":"$it"}""" }}]}""")["data"].asJsonObject["vCode"].asString

    /** A ballot as the shared vote page casts it. */
    private fun ballot(p: Peer, vCode: String, option: String) {
        val items = p.get("api/race/scWineRaceVote/viewVote", "vCode" to vCode).getAsJsonObject("data")
            .getAsJsonObject("voteResult").getAsJsonArray("voteResult").map { it.asJsonObject }
        val r = p.post("api/race/scWineRaceVoteUser/add", """{"vCode":"$vCode","itemCode":"${items.first { it["itemContent"].asString == option }["itemCode"].asString}"}""")
        assertEquals(r.toString(), 0, r["code"].asInt)
    }

    private fun results(act: MyVoteInfoResultAct) = items(act.viewBinding.recyclerview).map { it.text(R.id.tv_itemContent) to it.text(R.id.tv_num) }

    // J101: my votes listed; open one, end it (confirmed), see its results; delete another (confirmed).
    @Test
    fun endSeeResultsAndDeleteMyVotes() {
        val me = me()
        val friend = peer()
        val drinks = vote(me, "今晚喝什么", "啤酒", "红酒")
        vote(me, "去哪家店", "老地方", "新酒吧")
        ballot(friend, drinks, "红酒")
        val act = launch(MyVoteAct::class.java)
        waitUntil { act.adapter?.datas?.size == 2 }
        var rows = items(act.viewBinding.recyclerview)
        assertEquals(listOf("去哪家店", "今晚喝什么"), rows.map { it.text(R.id.tv_vTitle) })

        rows[1].performClick()
        val info = follow(MyVoteInfoAct::class.java)
        // the device's location fix, as the screen's location listener hands it on
        info.viewModel.viewModelScope.launch {
            LocationChangedWithLocation(info, AMapLocation("gps").apply { latitude = 31.23; longitude = 121.47 }).execute()
        }
        val v = info.viewBinding
        waitUntil { v.edVTitle.text.toString() == "今晚喝什么" && v.tvLeft.visibility == View.VISIBLE }
        assertEquals(listOf("啤酒", "红酒"), items(v.recyclerviewmax).map { it.text(R.id.tv_title) })
        click(v.root, R.id.tv_left)
        val confirm = latestPopup()
        assertEquals("确认结束该投票吗？", confirm.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        click(confirm, R.id.tv_save)
        waitUntil { v.tvLeft.visibility == View.GONE }
        assertEquals("投票已结束", me.post("api/race/scWineRaceVoteUser/add", """{"vCode":"$drinks","itemCode":"x"}""")["msg"].asString)

        click(v.root, R.id.tv_right)
        val result = follow(MyVoteInfoResultAct::class.java)
        waitUntil { result.viewBinding.tvTitle.text.toString() == "今晚喝什么" && items(result.viewBinding.recyclerview).size == 2 }
        assertEquals(listOf("啤酒" to "0票/0%", "红酒" to "1票/100%"), results(result))

        settled(act.viewBinding.smartRefresh)
        rows = items(act.viewBinding.recyclerview)
        click(rows[0], R.id.tv_del)
        assertEquals("确认删除该投票吗？", latestPopup().findViewById<TextView>(R.id.tv_title)!!.text.toString())
        click(latestPopup(), R.id.tv_save)
        waitUntil { act.adapter!!.datas.size == 1 }
        assertEquals("删除成功", toast())
        assertEquals(listOf("今晚喝什么"), items(act.viewBinding.recyclerview).map { it.text(R.id.tv_vTitle) })
    }

    // J101: the votes I took part in (second tab) open their results with my choice marked.
    @Test
    fun votesITookPartIn() {
        val me = me()
        val friend = peer()
        val code = vote(friend, "周末去哪", "KTV", "烧烤")
        ballot(me, code, "烧烤")
        ballot(peer(), code, "烧烤")
        ballot(peer(), code, "KTV")
        val act = launch(MyVoteAct::class.java)
        waitUntil { act.adapter?.datas != null }
        settled(act.viewBinding.smartRefresh)
        click(act.viewBinding.root, R.id.tv_t2)
        waitUntil { act.adapter!!.datas.size == 1 }
        val row = items(act.viewBinding.recyclerview).single()
        assertEquals(View.GONE, row.findViewById<View>(R.id.tv_del)!!.visibility)
        row.performClick()
        val result = follow(MyVoteInfoResultAct::class.java)
        waitUntil { items(result.viewBinding.recyclerview).size == 2 }
        assertEquals(friend.name, result.viewBinding.tvName.text.toString())
        assertEquals(listOf("KTV" to "1票/33%", "烧烤" to "2票/66%"), results(result))
        assertEquals(listOf(View.GONE, View.VISIBLE), items(result.viewBinding.recyclerview).map { it.findViewById<View>(R.id.iv_jb)!!.visibility })
    }
}
