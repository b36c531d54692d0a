/*
 * The tip ranking of a party room (RankingAct), as the room's top bar opens it with the raceno.
 */
package com.zalvalio.cheers.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import cn.pk.mylibrary.widget.MultiStateView
import com.google.gson.JsonObject
import com.zalvalio.cheers.Peer
import com.zalvalio.cheers.R
import com.zalvalio.cheers.SocialTest
import org.junit.Assert.assertEquals
import org.junit.Test

class RankingActTest : SocialTest() {

    private fun party(host: Peer, players: List<Peer>): JsonObject {
        val p = host.post("api/wine/scWineOrder/addWineOrder", """{"orderDes":"周五小酌","orderPlayerNum":"6","orderIsLook":"1","orderScene":"1"}""").getAsJsonObject("data")
        players.forEach { it.post("api/wine/scWineOrderUser/addScWineOrder", """{"orderCode":"${p["orderCode"].asString}","ouType":"2"}""") }
        return p
    }

    private fun tip(from: Peer, to: Peer, raceno: String, beans: Int) {
        val r = from.post("api/ecom/scEcomOrders/saveReward", """{"raceno":"$raceno","userCode2":"${to.userCode}","rrMoney":"$beans"}""")
        assertEquals(r.toString(), 0, r["code"].asInt)
    }

    private fun open(raceno: String) = launch(RankingAct::class.java, Bundle().apply { putString("raceno", raceno) })

    // J56: the members' tips in the room, summed per member, highest first on the podium and in the list; a room without tips is empty.
    @Test
    fun tipRankingOfRoom() {
        me()
        val (host, a, b) = listOf(peer(), peer(), peer())
        listOf(a, b).forEach { buy(it, "K2") }
        val raceno = party(host, listOf(a, b))["raceno"].asString
        tip(a, host, raceno, 30)
        tip(b, host, raceno, 50)
        tip(a, b, raceno, 25)
        val act = open(raceno)
        val v = act.viewBinding
        waitUntil { v.multiStateView1.viewState == MultiStateView.ViewState.CONTENT }
        assertEquals(listOf(a.name, "55", b.name, "50"), listOf(v.tvCenterName.text, v.tvCenterPrice.text, v.tvLeftName.text, v.tvLeftPrice.text).map { it.toString() })
        assertEquals(View.INVISIBLE, v.clRight.visibility)
        assertEquals(listOf("1" to a.name, "2" to b.name), items(v.recyclerview).map {
            it.findViewById<TextView>(R.id.tv_pos)!!.text.toString() to it.findViewById<TextView>(R.id.tv_name)!!.text.toString() })

        val quiet = open(party(peer(), emptyList())["raceno"].asString)
        waitUntil { quiet.viewBinding.multiStateView1.viewState == MultiStateView.ViewState.EMPTY }
        assertEquals(View.GONE, quiet.viewBinding.linRankTop.visibility)
    }
}
