/*
 * The party room (WineChatAct) for a member on the mic or a watcher: entering it with video, the
 * mic and camera, camera side and beauty, danmaku, clinking glasses, leaving the mic or applying
 * for it, sharing the party, a member's card, leaving the room or being removed from it.
 */
package com.zalvalio.cheers.activity

import android.widget.EditText
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.zalvalio.cheers.Peer
import com.zalvalio.cheers.R
import com.zalvalio.cheers.RoomTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class WineChatActTest : RoomTest() {

    // J33: a player enters the host's party room: order, seats, video with the host, entry notice.
    @Test
    fun playerEntersRoomAndSeesHostOnVideo() {
        val host = peer()
        val me = peer()
        val party = party(host, players = listOf(me))
        val hostVideo = video(host, party)
        val act = enter(me, party, "2")
        waitUntil { texts(act.viewBinding.recyclerview4).containsAll(listOf(me.name, host.name)) }
        assertEquals("聚会主题:周五小酌", act.viewBinding.top.title.text.toString())
        assertEquals(party["orderno"].asString, act.viewBinding.top.tvOrderno.text.toString())
        waitUntil { act.viewBinding.top.tvTotalNum.text.toString() == "在线人数 2 >" }
        waitUntil { "joined ${sw(me, party)}" in hostVideo }
        waitUntil { host.got("8").any { it["from"].asString == me.userCode && it["opConfig"].asJsonObject["chatType"].asString == "2" } }
    }

    // J34: a player turns the mic off and, as a VIP, the camera off; the host's video shows both.
    @Test
    fun playerTurnsMicAndCameraOff() {
        val host = peer()
        val me = peer()
        vip(me)
        val party = party(host, players = listOf(me))
        val hostVideo = video(host, party)
        val act = enter(me, party, "2")
        val mine = sw(me, party)
        waitUntil { "audio $mine 2" in hostVideo && "video $mine 2" in hostVideo }
        act.viewBinding.layoutAudio.performClick()
        waitUntil { member(host, party, me)["audioStatus"].asInt == 1 && "audio $mine 0" in hostVideo }
        assertEquals("操作成功", toast())

        act.viewBinding.top.layotRightImage.performClick()
        waitUntil { "您本月还可关闭30次摄像头" in popupTexts() }
        click(latestPopup(), R.id.tv_save)
        waitUntil { member(host, party, me)["videoStatus"].asInt == 1 && "video $mine 0" in hostVideo }
    }

    // J34 rules: without VIP the camera stays on (VIP offer); with all mics closed the mic stays off.
    @Test
    fun cameraNeedsVipAndMicObeysHostsCloseAll() {
        val host = peer()
        val me = peer()
        val party = party(host, players = listOf(me))
        val act = enter(me, party, "2")
        act.viewBinding.top.layotRightImage.performClick()
        waitUntil { "开通VIP才能关闭视频摄像头功能" in popupTexts() }
        click(latestPopup(), R.id.tv_save)
        assertEquals(VipAct::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals(0, member(host, party, me)["videoStatus"].asInt)

        host.post("api/shengwang/publishAudioAll", """{"cname":"${party["orderno"].asString}","opType":"1"}""")
        waitUntil { act.audioAllStatus == "1" }
        act.viewBinding.layoutAudio.performClick()
        assertEquals("主持人已开启全体闭麦", toast())
    }

    // J35: a player switches to the rear camera from the own seat and sets the beauty level.
    @Test
    fun playerSwitchesCameraAndSetsBeauty() {
        val host = peer()
        val me = peer()
        val party = party(host, players = listOf(me))
        val act = enter(me, party, "2")
        waitUntil { me.name in texts(act.viewBinding.recyclerview4) }
        tile(act, me.name).find<android.view.View>(R.id.image_change).performClick()
        waitUntil { toast() == "已切换到后置摄像头" }
        assertEquals("2", host.get("api/wine/scWineOrder/findWineOrderDetail", "orderCode" to party["orderCode"].asString)
            .getAsJsonObject("data")["cameraDirection"].asString)

        act.viewBinding.layoutMore.performClick()
        tapRow(latestPopup().find<RecyclerView>(R.id.recyclerview), "设置美颜")
        val face = latestPopup()
        face.find<SeekBar>(R.id.progress_bar).progress = 80
        click(face, R.id.iv_start)
        assertEquals(80, act.mystyleIntensity)
    }

    // J36: a player sends a danmaku line to the room and sees the host's line in the lanes.
    @Test
    fun playerSendsAndSeesDanmaku() {
        val host = peer()
        val me = peer()
        val party = party(host, players = listOf(me))
        val act = enter(me, party, "2")
        act.viewBinding.faceBtn.performClick()
        val input = latestPopup()
        input.find<EditText>(R.id.ed_content).setText("干杯！")
        click(input, R.id.tv_sure)
        waitUntil { host.got("8").any { it["text"].asJsonObject["message"].asString == "干杯！" && it["from"].asString == me.userCode } }

        val lane = lines(act.viewBinding.laneview)
        host.sendRoom("8", act.raceno, ""","chatType":"1","isHost":"1","rank":"","isVip":"0"""", message = "欢迎欢迎")
        waitUntil { "欢迎欢迎" in lane }
    }

    // J36 rules: an empty line is refused; when the host mutes everyone the input is closed.
    @Test
    fun emptyDanmakuIsRefusedAndMuteAllClosesInput() {
        val host = peer()
        val me = peer()
        val party = party(host, players = listOf(me))
        val act = enter(me, party, "2")
        act.viewBinding.faceBtn.performClick()
        click(latestPopup(), R.id.tv_sure)
        assertEquals("请输入内容", toast())

        host.post("api/wine/scWineOrder/saveTextStatusAll", """{"orderno":"${party["orderno"].asString}","textStatus":"1"}""")
        waitUntil { act.viewBinding.tvChat.text.toString() == "全体禁言" }
        assertTrue(!act.viewBinding.faceBtn.isEnabled)
    }

    // J43: a player double-taps the host's seat to clink glasses: the host gets the clink and the
    // room the notice; a clink from the host shows who clinked.
    @Test
    fun playerClinksGlassesWithHost() {
        val host = peer()
        val me = peer()
        val party = party(host, players = listOf(me))
        video(host, party)
        val act = enter(me, party, "2")
        waitUntil { host.name in texts(act.viewBinding.recyclerview4) }
        val seat = tile(act, host.name)
        tap(seat)
        tap(seat, pause = false)
        waitUntil { host.got("13").any { it["from"].asString == me.userCode } }
        waitUntil { host.got("16").any { it["text"].asJsonObject["message"].asString == "${me.name}与${host.name}碰了一杯！" } }

        host.sendRoom("13", act.raceno, "", to = me.userCode)
        waitUntil { act.clinkGlassesPopup?.tv_name?.text?.toString() == host.name }
    }

    // J43: quick taps on two different seats are two single taps: a member's card opens and no one
    // gets a clink.
    @Test
    fun quickTapsOnTwoSeatsClinkWithNoOne() {
        val host = peer()
        val me = peer()
        val other = peer()
        val party = party(host, players = listOf(me, other))
        video(host, party)
        video(other, party)
        val act = enter(me, party, "2")
        waitUntil { texts(act.viewBinding.recyclerview4).containsAll(listOf(host.name, other.name)) }
        tap(tile(act, host.name))
        tap(tile(act, other.name), pause = false)
        waitUntil { "打赏" in popupTexts() }
        assertTrue(listOf(host, other).all { p -> p.got("13").none { it["from"].asString == me.userCode } })
    }

    // J54: a watcher applies for the mic from the 更多 menu and goes on it; a player leaves it.
    @Test
    fun watcherGoesOnMicAndPlayerLeavesIt() {
        val host = peer()
        val me = peer()
        val party = party(host, watchers = listOf(me))
        val hostVideo = video(host, party)
        val act = enter(me, party, "3")
        applyForMic(act)
        waitUntil { act.ouType == "2" && "audio ${sw(me, party)} 2" in hostVideo }
        assertEquals("2", member(host, party, me)["ouType"].asString)

        act.viewBinding.layoutMore.performClick()
        tapRow(latestPopup().find<RecyclerView>(R.id.recyclerview), "下麦围观")
        click(latestPopup(), R.id.tv_save)
        waitUntil { act.ouType == "3" && "offline ${sw(me, party)}" in hostVideo }
        assertEquals("3", member(host, party, me)["ouType"].asString)
    }

    /**
     * In a party that the host reviews applications to (orderIsCheck 1), the watcher enters the room and applies for
     * the mic; returns once the application is in the host's review list.
     */
    private fun watcherApplies(host: Peer, watcher: Peer): Pair<JsonObject, WineChatAct> {
        val party = host.post("api/wine/scWineOrder/addWineOrder",
            """{"orderDes":"审核聚会","orderPlayerNum":"6","orderIsLook":"1","orderIsCheck":"1","orderScene":"1"}""").getAsJsonObject("data")
        watcher.post("api/wine/scWineOrderUser/addScWineOrder", """{"orderCode":"${party["orderCode"].asString}","ouType":"3"}""")
        val act = enter(watcher, party, "3")
        applyForMic(act)
        waitUntil { applications(host, party).size == 1 }
        return party to act
    }

    /** The applications waiting in the host's review list. */
    private fun applications(host: Peer, party: JsonObject): List<JsonObject> =
        host.get("api/wine/scWineOrderUser/list", "orderCode" to party["orderCode"].asString).getAsJsonObject("data")
            .getAsJsonArray("list").map { it.asJsonObject }

    /** The watcher applies for the mic from the 更多 menu. */
    private fun applyForMic(act: WineChatAct) {
        act.viewBinding.layoutMore.performClick()
        waitUntil { "申请上麦" in popupTexts() }
        click(latestPopup(), R.id.lin_2)
        click(latestPopup(), R.id.tv_save)
    }

    // J54 rules: in a reviewed party a watcher is offered 申请上麦; while the application waits the watcher stays in
    // the room, and cancelling it drops only the application.
    @Test
    fun watcherCancelsMicApplicationAndStaysWatching() {
        val host = peer()
        val me = peer()
        val (party, act) = watcherApplies(host, me)
        assertEquals("3", member(host, party, me)["ouType"].asString)

        act.viewBinding.layoutMore.performClick()
        waitUntil { "取消申请" in popupTexts() }
        click(latestPopup(), R.id.lin_2)
        waitUntil { toast() == "已取消申请" }
        assertEquals(0, applications(host, party).size)
        assertEquals("3", member(host, party, me)["ouType"].asString)
    }

    // J54 rules: the host agreeing to a watcher's application puts the watcher on the mic.
    @Test
    fun hostAgreesAndWatcherGoesOnMic() {
        val host = peer()
        val me = peer()
        val (party, act) = watcherApplies(host, me)
        val application = applications(host, party)[0]
        host.post("api/wine/scWineOrderUser/edit",
            """{"ouCode":"${application["ouCode"].asString}","checkState":"1","ouType":"${application["ouType"].asString}"}""")
        waitUntil { act.ouType == "2" }
        assertEquals("2", member(host, party, me)["ouType"].asString)
    }

    // J59: a player shares the party: the share sheet shows the party's QR code and the sharer.
    @Test
    fun playerSharesParty() {
        val host = peer()
        val me = peer()
        val party = party(host, players = listOf(me))
        val act = enter(me, party, "2")
        act.viewBinding.top.layotRightShare.performClick()
        waitUntil { me.name in popupTexts() }
        assertTrue(latestPopup().find<android.widget.ImageView>(R.id.img_code).drawable != null)
    }

    // J60: a player leaves with back: the room closes and the host's video loses the player.
    @Test
    fun playerLeavesRoom() {
        val host = peer()
        val me = peer()
        val party = party(host, players = listOf(me))
        val hostVideo = video(host, party)
        val act = enter(me, party, "2")
        waitUntil { "joined ${sw(me, party)}" in hostVideo }
        act.viewBinding.top.linLeft.performClick()
        assertTrue(act.isFinishing)
        controller(act).pause().stop().destroy()
        waitUntil { "offline ${sw(me, party)}" in hostVideo }
    }

    // J60 rules: a kicked player is told so and the room closes.
    @Test
    fun kickedPlayerIsToldAndRoomCloses() {
        val host = peer()
        val me = peer()
        val party = party(host, players = listOf(me))
        val act = enter(me, party, "2")
        host.post("api/shengwang/kickOut", """{"cname":"${party["orderno"].asString}","uid":${sw(me, party)}}""")
        waitUntil { "您已被主持人踢出聚会" in popupTexts() }
        click(latestPopup(), R.id.tv_save)
        assertTrue(act.isFinishing)
    }

    // J60 rules: when the host ends the party the others are told and their room closes.
    @Test
    fun closedPartyIsToldAndRoomCloses() {
        val host = peer()
        val me = peer()
        val party = party(host, watchers = listOf(me))
        val act = enter(me, party, "3")
        host.post("api/shengwang/destroyChannel", """{"cname":"${party["orderno"].asString}"}""")
        waitUntil { "主持人已关闭聚会" in popupTexts() }
        click(latestPopup(), R.id.tv_save)
        assertTrue(act.isFinishing)
    }

    // J61: a player opens the host's card from the member strip, follows the host and opens a chat.
    @Test
    fun playerFollowsHostFromCardAndChats() {
        val host = peer()
        val me = peer()
        val party = party(host, players = listOf(me))
        val act = enter(me, party, "2")
        waitUntil { act.adapterb!!.datas.size == 2 }
        items(act.viewBinding.recyclerviewBPerson).first().performClick()
        waitUntil { host.name in popupTexts() }
        val card = latestPopup()
        click(card, R.id.tv_ygz)
        waitUntil { me.get("api/social/homepage/findSocialHomepage", "userCode" to host.userCode)
            .getAsJsonObject("data")["followStatus"].asString == "1" }
        click(card, R.id.fragment_chat)
        waitUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == ChatAct::class.java.name }
    }
}
