/*
 * Games in the party room (WineChatAct), started by the host from the 更多 menu: dice, guess-fist,
 * poker, the two-player duel (game 4) and in-room votes (game 5), their results, the end of a game
 * and its ranking; and the host naming who drinks.
 */
package com.zalvalio.cheers.activity

import android.view.View
import com.google.gson.JsonObject
import com.zalvalio.cheers.Peer
import androidx.recyclerview.widget.RecyclerView
import com.zalvalio.cheers.R
import com.zalvalio.cheers.RoomTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class WineChatActGameTest : RoomTest() {

    /** The host's 更多 menu, then its 游戏 entry and the game in row `row` of the game list. */
    private fun pickGame(act: WineChatAct, row: Int) {
        act.viewBinding.layoutMore.performClick()
        waitUntil { "全体禁言" in popupTexts() }
        click(latestPopup(), R.id.lin_3)
        click(latestPopup(), row)
    }

    /** The host room with one other player on video. */
    private fun hostRoom(host: Peer, player: Peer): Pair<JsonObject, WineChatAct> {
        val party = party(host, players = listOf(player))
        video(player, party)
        val act = enter(host, party, "1")
        waitUntil { player.name in texts(act.viewBinding.recyclerview4) }
        return party to act
    }

    /** The plays stored for the room's current game. */
    private fun plays(p: Peer, act: WineChatAct) =
        p.get("api/race/scWineRaceGamePlay/list", "rgCode" to act.rgCode).getAsJsonObject("data")["list"].asJsonArray.map { it.asJsonObject }

    /** The host names the seat's user as the next to play (the game button on the seat). */
    private fun namePlayer(act: WineChatAct, name: String) {
        waitUntil { act.gameSz }
        tile(act, name).find<View>(R.id.iv_select).performClick()
    }

    // J45: the host starts dice with 3 dice and names a player; the player rolls and the room sees
    // the three dice.
    @Test
    fun hostStartsDiceAndPlayerRolls() {
        val host = peer()
        val player = peer()
        val (_, act) = hostRoom(host, player)
        pickGame(act, R.id.lin_1)
        click(latestPopup(), R.id.lin3)
        click(latestPopup(), R.id.iv_start)
        waitUntil { player.got("7").any { it["opConfig"].asJsonObject["gameStep"].asString == "1" } }
        namePlayer(act, player.name)
        waitUntil { player.got("7").any { it["opConfig"].asJsonObject["gameStep"].asString == "2" } }
        player.sendRoom("7", act.raceno, ""","gameId":"${act.rgCode}","gameType":"1","gameStep":"3","diceNum":"3","playUserCode":"${player.userCode}","playUserName":"${player.name}","playUserHeader":"","gameResult":""""")
        waitUntil(20_000) { act.diceRollerPopup?.tv_des?.text?.toString() == "摇到了" }
        val play = plays(host, act).single()
        assertEquals(player.userCode, play["userCode"].asString)
        assertEquals(3, play["rgbResult"].asString.split(",").size)
        assertEquals(View.VISIBLE, act.diceRollerPopup!!.image3.visibility)
    }

    // J46: the host starts guess-fist and names themself; they throw and see their hand.
    @Test
    fun hostStartsGuessFistAndThrows() {
        val host = peer()
        val player = peer()
        val (_, act) = hostRoom(host, player)
        pickGame(act, R.id.lin_2)
        waitUntil { player.got("7").any { it["opConfig"].asJsonObject["gameType"].asString == "2" } }
        namePlayer(act, host.name)
        waitUntil { act.guessFistPopup?.isShowing == true }
        click(act.guessFistPopup!!.contentView, R.id.iv_start)
        waitUntil(20_000) { act.diceRollerPopup?.tv_des?.text?.toString() == "出了" }
        assertTrue(plays(host, act).single()["rgbResult"].asString in listOf("1", "2", "3"))
        waitUntil { player.got("7").any { it["opConfig"].asJsonObject["gameStep"].asString == "4" } }
    }

    // J47: the host starts poker with 2 cards and draws them.
    @Test
    fun hostStartsPokerAndDraws() {
        val host = peer()
        val player = peer()
        val (_, act) = hostRoom(host, player)
        pickGame(act, R.id.lin_3)
        assertTrue("设置扑克牌数量" in popupTexts())
        click(latestPopup(), R.id.lin2)
        click(latestPopup(), R.id.iv_start)
        waitUntil { player.got("7").any { it["opConfig"].asJsonObject["diceNum"].asString == "2" } }
        namePlayer(act, host.name)
        waitUntil { act.pokerPopup?.isShowing == true }
        click(act.pokerPopup!!.contentView, R.id.iv_start)
        waitUntil(20_000) { act.diceRollerPopup?.tv_des?.text?.toString() == "抽到了" }
        assertEquals(2, plays(host, act).single()["rgbResult"].asString.split(",").size)
    }

    // J48: the host sets a duel between themself and a player; both pick; the result and the
    // duel's ranking show.
    @Test
    fun hostDuelsPlayer() {
        val host = peer()
        val player = peer()
        val (_, act) = hostRoom(host, player)
        pickGame(act, R.id.lin_5)
        waitUntil { player.name in popupTexts() }
        val pick = latestPopup()
        click(pick, R.id.iv_sure)
        assertEquals("请先选择玩家", toast())
        tapRow(pick.find<RecyclerView>(R.id.recyclerview), host.name)
        tapRow(pick.find<RecyclerView>(R.id.recyclerview), player.name)
        click(pick, R.id.iv_sure)
        waitUntil { act.popupGame4?.isShowing == true }
        click(act.popupGame4!!.contentView, R.id.iv_start)
        waitUntil { act.game4SelectPopup?.isShowing == true }
        click(act.game4SelectPopup!!.contentView, R.id.layout1)
        click(act.game4SelectPopup!!.contentView, R.id.iv_sure)
        waitUntil { player.got("30").any { it["opConfig"].asJsonObject["gameStep"].asString == "3" } }
        player.post("api/race/scWineRaceGame/saveSelectGame", """{"rgCode":"${act.rgCode}","rgbResult":"2"}""")
        waitUntil { act.gameWinePopup?.isShowing == true }
        act.viewBinding.ivGameRank.performClick()
        waitUntil { act.game4RankPopup?.isShowing == true }
        val rows = act.game4RankPopup!!.contentView.find<RecyclerView>(R.id.recyclerview)
        waitUntil { items(rows).flatMap { texts(it) }.containsAll(listOf(host.name, player.name)) }
    }

    // J49: the host's vote pops up for a player, who votes; the result shows the ballot.
    @Test
    fun playerVotesInHostsVote() {
        val host = peer()
        val me = peer()
        val party = party(host, players = listOf(me))
        val act = enter(me, party, "2")
        host.post("api/race/scWineRaceVote/add", """{"raceno":"${act.raceno}","vTitle":"谁先喝","vCate":"1","vNums":1,"vTo":"0","list":[{"itemContent":"甲"},{"itemContent":"乙"}]}""")
        waitUntil { act.popupVote?.isShowing == true }
        val vote = act.popupVote!!.contentView
        click(vote, R.id.iv_right)
        assertEquals("请先选择选项", toast())
        tapRow(act.popupVote!!.recyclerview!!, "乙")
        click(vote, R.id.iv_right)
        waitUntil { act.popupVoteResult?.isShowing == true }
        assertEquals("谁先喝", act.popupVoteResult!!.tv_title!!.text.toString())
        val counts = host.get("api/race/scWineRaceVoteUser/list", "rgCode" to act.rgCode).getAsJsonObject("data")["voteResult"].asJsonArray
        assertEquals(1, counts.first { it.asJsonObject["itemContent"].asString == "乙" }.asJsonObject["nums"].asInt)
    }

    // J50: the host ends a running game after confirming; the room sees the ranking of its plays.
    @Test
    fun hostEndsGameAndRoomSeesRanking() {
        val host = peer()
        val player = peer()
        val (party, act) = hostRoom(host, player)
        pickGame(act, R.id.lin_2)
        waitUntil { act.rgCode.isNotEmpty() }
        namePlayer(act, player.name)
        // The server counts the player's roll only after the host's naming (step 2) has reached it.
        waitUntil { player.got("7").any { it["opConfig"].asJsonObject["gameStep"].asString == "2" } }
        player.sendRoom("7", act.raceno, ""","gameId":"${act.rgCode}","gameType":"2","gameStep":"3","diceNum":"1","playUserCode":"${player.userCode}","playUserName":"${player.name}","playUserHeader":"","gameResult":""""")
        waitUntil { plays(host, act).isNotEmpty() }
        act.viewBinding.ivGameFinish.performClick()
        assertTrue("请确认是否结束本局游戏" in popupTexts())
        click(latestPopup(), R.id.tv_save)
        waitUntil { act.gamePopup?.isShowing == true }
        assertTrue(player.name in texts(act.gamePopup!!.contentView))
        assertEquals(View.GONE, act.viewBinding.linGame.visibility)
        assertTrue(host.get("api/shengwang/getChannelInfo", "orderno" to party["orderno"].asString).getAsJsonObject("data")["rgCode"] == null)
        waitUntil { player.got("7").any { it["opConfig"].asJsonObject["gameStep"].asString == "5" } }
    }

    // J44: the host names a player to drink from the seat menu: the player fills the main screen
    // for everyone, and ending the turn frees it.
    @Test
    fun hostNamesDrinkerAndEndsTurn() {
        val host = peer()
        val player = peer()
        val (party, act) = hostRoom(host, player)
        tap(tile(act, player.name))
        waitUntil { "指定喝酒" in popupTexts() }
        click(latestPopup(), R.id.lin_3)
        waitUntil { act.viewBinding.tvNicknameTop.text.toString() == player.name && act.viewBinding.videoContainer.visibility == View.VISIBLE }
        assertEquals(sw(player, party), host.get("api/race/scWineRaceUser/getDrinkingUser", "raceno" to act.raceno)["data"].asInt)

        act.viewBinding.videoContainerRow1.let { tap(it) }
        waitUntil { "结束喝酒" in popupTexts() }
        click(latestPopup(), R.id.lin_3)
        waitUntil { act.viewBinding.videoContainer.visibility == View.GONE }
        assertEquals(0, host.get("api/race/scWineRaceUser/getDrinkingUser", "raceno" to act.raceno)["data"].asInt)
    }
}
