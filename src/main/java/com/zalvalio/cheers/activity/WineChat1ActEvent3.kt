/*
 * Turns one incoming socket message into UI and state changes on a WineChatAct. handleSocketEvent
 * cleans the text and parses it into a SocketBody with the activity's Gson. It drops the message
 * unless its opConfig belongs to the activity's current raceno. Otherwise it passes the body to
 * SendSocketUtil.getScoket along with an anonymous SocketouType listener. Each listener method
 * changes fields on act, shows popups or lane views, or launches suspend work in act.viewModel's
 * viewModelScope. Targeted events compare their to field with act.from so that only the addressed
 * user reacts, and act.closePopup() runs after every accepted message.
 */
package com.zalvalio.cheers.activity

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.util.Utils
import com.pk.im.entity.SocketBody
import com.pk.im.event.SocketEvent
import com.zalvalio.cheers.entity.LaneBean
import com.zalvalio.cheers.interfaces.SocketouType
import com.zalvalio.cheers.popup.TipsGetDsPopup
import com.zalvalio.cheers.popup.VotePopup
import com.zalvalio.cheers.utils.SendSocketUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun handleSocketEvent(act: WineChatAct, info: SocketEvent) {
    // Plain text replacement of the sequence "\s+", not a regex
    val result = info.message.replace("\\s+", "")
    // Gson returns null for an empty document, and the elvis operator turns that into a silent
    // return. Malformed JSON makes fromJson throw, and nothing here catches it.
    val socket = act.gson.fromJson(result, SocketBody::class.java) ?: return
    if (socket.opConfig == null) return
    // Events for any other race are ignored before anything on the activity changes. For example,
    // a message for raceNo "B" reaching an activity whose raceno is "A" stops here.
    if (socket.opConfig.raceNo != act.raceno) return
    // Every accepted event clears all pending runnables and messages on act.handler. Anything
    // scheduled earlier is cancelled before the new event is dispatched.
    act.handler.removeCallbacksAndMessages(null)

    // Each override below handles one kind of event. Most of them test act.from, the code that
    // getReward also copies into act.userCode, against the event's to or from fields.
    SendSocketUtil.getScoket(socket, object : SocketouType {
        override fun buySuccess(from: String, photo: String, name: String, message: String) {
            val bundle = Bundle()
            bundle.putString("tipsStr", message)
            act.startActivity(BuySuccessAct::class.java, bundle)
        }

        override fun game(
            gameId: String,
            gameType: String,
            gameStep: String,
            diceNum: String,
            playUserCode: String,
            playUserName: String,
            playUserHeader: String,
            gameResult: String
        ) {
            // A step "4" message is only stored in act.gameMessage4 and changes nothing on screen
            // here. Every other step goes straight to act.szyx1 with the same eight values.
            if ("4" == gameStep) {
                act.gameMessage4 = WineChatAct.GameMessage(
                    gameId,
                    gameType,
                    gameStep,
                    diceNum,
                    playUserCode,
                    playUserName,
                    playUserHeader,
                    gameResult
                )
            } else {
                Log.i("test55", "gameStep=$gameStep")
                act.szyx1(
                    gameId,
                    gameType,
                    gameStep,
                    diceNum,
                    playUserCode,
                    playUserName,
                    playUserHeader,
                    gameResult
                )
            }
        }

        override fun game4(
            gameId: String,
            gameStep: String,
            userHeader2: String,
            userCode2: String,
            userName2: String,
            userName: String,
            userHeader: String,
            userCode: String,
            raceNo: String,
            selectType: String,
            selectType2: String
        ) {
            // The arguments are reordered relative to the callback parameters. The first user's
            // code, header and name come first, then the second user's, then both select types,
            // with gameId last. raceNo is not passed on.
            act.setGame4(
                gameStep,
                userCode,
                userHeader,
                userName,
                userCode2,
                userHeader2,
                userName2,
                selectType,
                selectType2,
                gameId
            )
        }

        override fun closeWineChat(from: String, photo: String, name: String) {
            act.exitWineChat()
        }

        override fun kickout(from1: String, photo: String, name: String, to: String) {
            Log.i("test55", "from=" + act.from)
            Log.i("test55", "to=$to")
            // Only the user whose code equals to is kicked. Other clients just log the event.
            if (act.from == to) {
                act.kickoutWineChat()
            }
        }

        override fun offDrinking(
            from1: String,
            photo: String,
            name: String,
            to: String,
            message: String
        ) {
            // The sender never acts on its own event. After that check, only the named target
            // leaves the drinking state.
            if (from1 == act.from) return
            if (act.from == to) {
                act.offDrinkingWineChat()
            }
        }

        override fun textStatus(
            from1: String,
            photo: String,
            name: String,
            to: String,
            message: String,
            status: Int
        ) {
            // When the local user is act.zcruserCode, both text flags are forced to "0" and the
            // reset is launched in viewModelScope, whatever status the event carries. Everyone
            // else sees the message, and only the addressed user stores the new status.
            if (act.from == act.zcruserCode) {
                act.textAllStatus = "0"
                act.textStatus = "0"
                act.viewModel.viewModelScope.launch {
                    act.refreshTextStatus()
                }
                act.setStatus(false)
            } else {
                act.showMessage(message)
                if (act.from == to) {
                    act.textStatus = status.toString()
                    act.viewModel.viewModelScope.launch {
                        act.refreshTextStatus()
                    }
                }
            }
        }

        override fun textAllStatus(
            from1: String,
            photo: String,
            name: String,
            to: String,
            message: String,
            status: Int
        ) {
            // The branch mirrors textStatus, except that non-zcruserCode users apply the
            // all-status value without checking to. For example, status 1 becomes the string "1"
            // for every such client.
            if (act.from == act.zcruserCode) {
                act.textAllStatus = "0"
                act.textStatus = "0"
                act.viewModel.viewModelScope.launch {
                    act.refreshTextAllStatus()
                }
                act.setStatus(false)
            } else {
                act.showMessage(message)
                act.textAllStatus = status.toString()
                act.viewModel.viewModelScope.launch {
                    act.refreshTextAllStatus()
                }
            }
        }

        override fun AudioStatus(
            from1: String,
            photo: String,
            name: String,
            to: String,
            message: String,
            status: Int
        ) {
            // The status argument is not read. Both audio events end in the same setAudioAllStatus
            // call, and they differ only in whether the message toast is shown.
            if (act.from != act.zcruserCode) {
                act.showMessage(message)
            }
            act.setAudioAllStatus()
        }

        override fun AudioAllStatus(
            from1: String,
            photo: String,
            name: String,
            to: String,
            message: String,
            status: Int
        ) {
            if (act.from != act.zcruserCode) {
                act.showMessage(message)
            }
            act.setAudioAllStatus()
        }

        override fun agree(from1: String, photo: String, name: String, to: String) {
            // Only the approved user runs the join sequence: set the type to "2", call intojoin,
            // refresh with swinfo, then setStatus with its default argument.
            if (act.from == to) {
                act.ouType = "2"
                act.intojoin()
                act.swinfo()
                act.setStatus()
            }
        }

        override fun systemMessage(
            from: String,
            photo: String,
            name: String,
            message: String
        ) {
            // System text is drawn in the game lane as type 1, with the message in LaneBean's
            // third slot and the other slots empty.
            act.viewBinding.laneviewGame.show(LaneBean(1, "", message, "", ""), act.lanH)
        }

        override fun vote(
            gameId: String,
            gameStep: String,
            raceNo: String,
            userCode: String,
            voteResult: List<SocketBody.OpConfigDTO.VoteItemDTO>,
            userHeader: String,
            userName: String,
            vNums: Int,
            vTitle: String,
            vCode: String,
            v: String
        ) {
            // Step "1" opens a vote: the game bar becomes visible, act.rgCode takes the game id
            // and act.gaCode becomes "5". Any other step hides the bar and calls act.rank for the
            // results. Either way, ivGameGhwj is hidden afterwards.
            if ("1" == gameStep) {
                act.visible(act.viewBinding.linGame)
                act.rgCode = gameId
                act.gaCode = "5"
                act.lookRank(gameId)
                act.showVote(act.rgCode)
                val isVoteBy = if (v == "2") {
                    act.ouType != "3"
                } else if (v == "1") {
                    act.ouType == "3"
                } else false
                if (!isVoteBy) {
                    // Dismissing the previous VotePopup before assigning a new one keeps at most one
                    // vote dialog open.
                    act.popupVote?.dismiss()
                    act.popupVote = VotePopup(act.mContext!!)
                    act.popupVote?.setPopupGravity(Gravity.CENTER)
                    act.popupVote?.showPopupWindow()
                    act.popupVote?.tv_title!!.text = act.getEmptyString(vTitle)
                    act.popupVote?.setAdapter(voteResult as ArrayList<SocketBody.OpConfigDTO.VoteItemDTO>)
                    act.popupVote?.setImage(act.getEmptyString(userHeader))
                    act.popupVote?.setName(act.getEmptyString(userName))
                    act.popupVote?.setvNums(vNums)
                    // The click handler captures vCode from this event, so a tap votes in this event's
                    // vote even if a later event has arrived.
                    act.popupVote?.setOnVoteClick(WineChat1ActVoteClick(act, vCode))
                }
            } else {
                act.gone(act.viewBinding.linGame)
                act.rank(gameId)
            }
            act.gone(act.viewBinding.ivGameGhwj)
        }

        override fun apply(to: String) {
            // Each apply event replaces the click listener on flMessage. The bundle values are
            // read from act when the user taps, not when the event arrives.
            act.visible(act.viewBinding.flMessage)
            act.visible(act.viewBinding.ivDot)
            act.viewBinding.flMessage.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("raceno", act.raceno)
                bundle.putString("orderno", act.orderno)
                bundle.putString("orderCode", act.orderCode)
                bundle.putString("cname", act.cname)
                bundle.putInt("hjSwcode", act.hjSwcode)
                bundle.putBoolean("edit", true)
                bundle.putInt("pos", 2)
                bundle.putString("ouType", act.ouType)
                act.startActivity(MemberManagementAct::class.java, bundle)
            }
        }

        override fun Refresh() {
            // A positive hjSwcode picks onUserOfflineZd, and zero or a negative value picks
            // RefreshUserStatus. swinfo runs in both cases.
            if (act.hjSwcode > 0) {
                act.onUserOfflineZd()
            } else {
                act.RefreshUserStatus()
            }
            act.swinfo()
        }

        override fun getReward(
            price: String,
            name: String,
            toName: String,
            rrNo: String,
            to: String
        ) {
            // A new TipsGetDsPopup is created only for the rewarded user. Other users return
            // before the label, amount and confirm handler below are applied.
            if (act.from == to) {
                act.tipspopup?.dismiss()
                act.tipspopup = TipsGetDsPopup(act.mContext)
                act.tipspopup?.setPopupGravity(Gravity.CENTER)
                act.tipspopup?.showPopupWindow()
            }
            if (act.from != to) return
            act.tipspopup?.tv_name?.text = "\"收到$name" + "打赏啦~\""
            // The price is formatted by Utils.Decimal before the unit text is appended.
            act.tipspopup?.setcount(Utils.Decimal(price) + "金豆")

            // gaCode and mzRedCode are read when the user confirms, not when the reward arrives,
            // so later changes to either field affect the outcome.
            act.tipspopup?.setOnSure {
                act.setStatus(true)

                when (act.gaCode) {
                    "2" -> {
                        act.DGFscore = ""

                        // The mapping runs in ascending order. For example, mzRedCode "599" sets
                        // DGFwcode to "3" and DGFscore stays "". "2999" sets DGFwcode to "6" and
                        // DGFscore to "0". A value not listed leaves DGFwcode as it was.
                        when (act.mzRedCode) {
                            "199" -> {
                                act.DGFwcode = "1"
                            }
                            "399" -> {
                                act.DGFwcode = "2"
                            }
                            "599" -> {
                                act.DGFwcode = "3"
                            }
                            "899" -> {
                                act.DGFwcode = "4"
                            }
                            "1499" -> {
                                act.DGFwcode = "5"
                            }
                            "2999" -> {
                                act.DGFwcode = "6"
                                act.DGFscore = "0"
                            }
                        }
                        // A mzRedCode of "0" skips getAnswer. Any other value, including one that
                        // matched no branch above, calls getAnswer(true).
                        if (act.mzRedCode != "0") {
                            act.getAnswer(true)
                        }
                    }
                    "3" -> {
                        // The scale here starts at "99". For example, "199" sets TZwcode to "2",
                        // one higher than DGFwcode gets for the same code in case "2".
                        when (act.mzRedCode) {
                            "99" -> {
                                act.TZwcode = "1"
                            }
                            "199" -> {
                                act.TZwcode = "2"
                            }
                            "399" -> {
                                act.TZwcode = "3"
                            }
                            "599" -> {
                                act.TZwcode = "4"
                            }
                            "899" -> {
                                act.TZwcode = "5"
                            }
                            "1499" -> {
                                act.TZwcode = "6"
                            }
                            "2999" -> {
                                act.TZwcode = "7"
                            }
                        }
                        if (act.mzRedCode != "0") {
                            // The local user becomes the current player before intojoin. uiinfo
                            // may be null, in which case userName and userHeader become null too.
                            act.userCode = act.from
                            act.userName = act.uiinfo?.nickName
                            act.userHeader = act.uiinfo?.userPhoto

                            act.intojoin()
                        }
                    }
                    "4" -> {
                        if (act.mzRedCode != "0") {
                            act.userCode = act.from
                            act.userName = act.uiinfo?.nickName
                            act.userHeader = act.uiinfo?.userPhoto

                            act.Nickname = act.uiinfo?.nickName
                            // The loading dialog opens before game4swgame is called with the
                            // current hjSwcode and the local user's code.
                            act.showProgress()
                            act.game4swgame(act.hjSwcode, act.from)
                        }
                    }
                }
            }
        }

        override fun getClinkGlasses(
            from1: String,
            photo: String,
            name: String
        ) {
            act.showClinkGlassesPopup(from1, photo, name)
        }

        override fun getDrinking() {
            // refreshDrinking and refreshEndDrinking run in coroutines launched on the main
            // dispatcher from viewModelScope.
            act.viewModel.viewModelScope.launch(Dispatchers.Main) {
                act.refreshDrinking()
            }
        }

        override fun getEndDrinking() {
            act.viewModel.viewModelScope.launch(Dispatchers.Main) {
                act.refreshEndDrinking()
            }
        }

        override fun getPullIn(to: String) {
            if (act.from == to) {
                act.showPullIn()
            }
        }

        override fun getdanmaku(
            from: String,
            photo: String,
            name: String,
            chatType: String,
            text: String,
            rank: String,
            isVip: String,
            isHost: String
        ) {
            // chatType "2" posts to the laneviewInto lane as type 0, with the photo in LaneBean's
            // second slot and the text not used. Any other chat type is routed by rank and VIP
            // status.
            if ("2" == chatType) {
                act.viewBinding.laneviewInto?.show(
                    LaneBean(
                        0,
                        photo,
                        name,
                        rank,
                        isVip
                    ), act.lanH
                )
            } else {
                Log.i("getSocket", "text=$text")
                if (act.viewBinding.laneview == null) return
                // hostFlag is 1 only when isHost is exactly "1". It becomes the LaneBean type in
                // both lanes below.
                val hostFlag = if ("1" == isHost) 1 else 0
                // Plain users go to laneview. isVip "1" or a rank of "1", "2" or "3" uses
                // laneviewVipOrRank, which also receives the photo. For example, isVip "0" with
                // rank "5" goes to laneview, and rank "2" goes to the VIP lane.
                if ("1" != isVip && "1" != rank && "2" != rank && "3" != rank) {
                    act.viewBinding.laneview.show(
                        LaneBean(
                            hostFlag,
                            name,
                            text,
                            rank,
                            isVip
                        ), act.lanH
                    )
                } else {
                    act.viewBinding.laneviewVipOrRank.show(
                        LaneBean(
                            hostFlag,
                            name,
                            text,
                            rank,
                            isVip,
                            photo
                        ), act.lanH
                    )
                }
            }
        }

        override fun getcheck(rbMoney: String, rbno: String, to: String, name: String) {
            if (act.from == to) {
                act.saveBillLog(rbno, rbMoney, name)
            }
        }

        override fun getGift(
            imageurl: String,
            isAll: Boolean,
            rrno: String,
            to: String,
            from1: String
        ) {
            Log.i("getSocket", "getGift")
            // An empty to, "0" or "-1" marks a gift for everyone, shown with isAll true. Otherwise
            // only the sender and the recipient see it, with isAll false. Any other client shows
            // nothing.
            if (TextUtils.isEmpty(to) || "0" == to || "-1" == to) {
                act.showGift(imageurl, true, rrno)
            } else if (to == act.from || from1 == act.from) {
                act.showGift(imageurl, false, rrno)
            }
        }

        override fun getRedPacket(
            imageurl: String,
            redNo: String,
            to: String,
            name: String,
            photo: String
        ) {
            // An empty to means a red packet for everyone. Otherwise to is a comma-separated list
            // of user codes. For example, "a,b,c" shows the packet when act.from is "b". The match
            // is exact, so nothing is trimmed around the commas.
            if (TextUtils.isEmpty(to)) {
                act.showRedPacket(redNo, imageurl, to, name, photo)
            } else {
                val list = to.split(",")
                var isShow = false
                for (cod in list) {
                    if (cod == act.from) {
                        isShow = true
                    }
                }
                if (isShow) {
                    act.showRedPacket(redNo, imageurl, to, name, photo)
                }
            }
        }
    })
    // This runs after getScoket returns, for every message that passed the race check, whichever
    // callback handled it.
    act.closePopup()
}
