/*
 * The host in the party room (WineChatAct): moderating one member from the seat menu, muting all
 * and closing all mics, ending the party, and the 更多 menu's entries reaching their screens.
 */
package com.zalvalio.cheers.activity

import android.content.Intent
import com.zalvalio.cheers.R
import com.zalvalio.cheers.RoomTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class WineChatActHostTest : RoomTest() {

    private fun hostMenu(act: WineChatAct) {
        act.viewBinding.layoutMore.performClick()
        waitUntil { "全体禁言" in popupTexts() || "解除禁言" in popupTexts() }
    }

    private fun started(): Intent = shadowOf(app).nextStartedActivity

    // J51: the host mutes a player's chat and mic and kicks them out, and takes another player off
    // the mic; the players are told each time.
    @Test
    fun hostModeratesPlayers() {
        val host = peer()
        val player = peer()
        val other = peer()
        val party = party(host, players = listOf(player, other))
        video(player, party)
        video(other, party)
        val act = enter(host, party, "1")
        fun menu(who: com.zalvalio.cheers.Peer, row: Int, title: String) {
            waitUntil { who.name in texts(act.viewBinding.recyclerview4) }
            tap(tile(act, who.name))
            waitUntil { "指定喝酒" in popupTexts() }
            click(latestPopup(), row)
            assertTrue(popupTexts().any { it.startsWith(title) })
            click(latestPopup(), R.id.tv_save)
        }
        menu(player, R.id.lin_6, "确定要将用户${player.name}")
        waitUntil { member(host, party, player)["textStatus"].asString == "1" && player.got("22").isNotEmpty() }
        menu(player, R.id.lin_7, "确定要将用户${player.name}")
        waitUntil { member(host, party, player)["audioStatus"].asInt == 1 && player.got("26").isNotEmpty() }
        menu(player, R.id.lin_4, "您确认将${player.name}踢出聚会吗？")
        waitUntil { toast() == "${player.name}已被您踢出聚会" && player.got("20").isNotEmpty() }
        assertTrue(host.get("api/race/scWineRaceUser/listWineRaceUser", "raceno" to act.raceno, "pageNum" to 1, "pageSize" to 10)
            .getAsJsonObject("data")["list"].asJsonArray.none { it.asJsonObject["userCode"].asString == player.userCode })
        menu(other, R.id.lin_5, "确定要将用户")
        waitUntil { toast() == "${other.name}已被您抱下麦" && other.got("21").isNotEmpty() }
        assertEquals("3", member(host, party, other)["ouType"].asString)
    }

    // J51: a watcher pulled onto the mic by the host accepts and goes on it.
    @Test
    fun watcherAcceptsHostsPullOntoMic() {
        val host = peer()
        val me = peer()
        val party = party(host, watchers = listOf(me))
        val hostVideo = video(host, party)
        val act = enter(me, party, "3")
        host.post("api/race/scWineRaceUser/pullIntoDrinking", """{"raceno":"${act.raceno}","userCode":"${me.userCode}","cname":"${party["orderno"].asString}"}""")
        waitUntil { "聚会邀请\n主持人邀请您进入聚会" in popupTexts() }
        click(latestPopup(), R.id.tv_save)
        waitUntil { "joined ${sw(me, party)}" in hostVideo }
        waitUntil { act.ouType == "2" && member(host, party, me)["ouType"].asString == "2" }
    }

    // J52: the host mutes everyone and closes every mic; the menu then offers to lift both.
    @Test
    fun hostMutesAllAndClosesAllMics() {
        val host = peer()
        val player = peer()
        val party = party(host, players = listOf(player))
        val act = enter(host, party, "1")
        hostMenu(act)
        click(latestPopup(), R.id.lin_mute)
        assertTrue("确定要将聚会成员全部禁言吗？" in popupTexts())
        click(latestPopup(), R.id.tv_save)
        waitUntil { toast() == "已开启全员禁言" && player.got("24").isNotEmpty() }
        hostMenu(act)
        click(latestPopup(), R.id.lin_closed_mics)
        assertTrue("确定要将聚会成员全部闭麦吗？" in popupTexts())
        click(latestPopup(), R.id.tv_save)
        waitUntil { player.got("28").isNotEmpty() && member(host, party, player)["audioStatus"].asInt == 1 }
        hostMenu(act)
        assertTrue(popupTexts().containsAll(listOf("解除禁言", "解除闭麦")))
    }

    // J53: the host ends the party after confirming: the room closes and the others are told.
    @Test
    fun hostEndsParty() {
        val host = peer()
        val player = peer()
        val party = party(host, players = listOf(player))
        val act = enter(host, party, "1")
        hostMenu(act)
        click(latestPopup(), R.id.lin_5)
        assertTrue("确定要结束聚会吗？" in popupTexts())
        click(latestPopup(), R.id.tv_save)
        waitUntil { act.isFinishing }
        assertEquals("操作成功", toast())
        assertEquals(2, host.get("api/wine/scWineOrder/findWineOrderDetail", "orderCode" to party["orderCode"].asString)
            .getAsJsonObject("data")["orderState"].asInt)
        waitUntil { player.got("17").isNotEmpty() }
    }

    // J38, J49, J55, J56, J57, J58: the host's 更多 entries and the ranking icon open their screens
    // with the room's keys.
    @Test
    fun hostMenuEntriesOpenTheirScreens() {
        val host = peer()
        val party = party(host)
        val act = enter(host, party, "1")
        hostMenu(act)
        click(latestPopup(), R.id.lin_1)
        started().let {
            assertEquals(MemberManagementAct::class.java.name, it.component!!.className)
            assertEquals(act.raceno, it.getStringExtra("raceno"))
            assertTrue(it.getBooleanExtra("edit", false))
        }
        hostMenu(act)
        click(latestPopup(), R.id.lin_2)
        assertEquals(act.raceno, started().also { assertEquals(SendRedPacketAct::class.java.name, it.component!!.className) }.getStringExtra("raceno"))
        hostMenu(act)
        click(latestPopup(), R.id.lin_7)
        assertEquals(party["orderno"].asString, started().also { assertEquals(ShareFriendAct::class.java.name, it.component!!.className) }.getStringExtra("orderno"))
        hostMenu(act)
        click(latestPopup(), R.id.lin_11)
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(ChatDanmakuAct::class.java.name, started().component!!.className)
        hostMenu(act)
        click(latestPopup(), R.id.lin_3)
        click(latestPopup(), R.id.lin_4)
        assertEquals(act.raceno, started().also { assertEquals(VoteAct::class.java.name, it.component!!.className) }.getStringExtra("raceno"))
        act.viewBinding.top.layotRightRank.performClick()
        assertEquals(act.raceno, started().also { assertEquals(RankingAct::class.java.name, it.component!!.className) }.getStringExtra("raceno"))
    }
}
