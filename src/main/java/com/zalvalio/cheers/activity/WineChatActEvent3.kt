/*
 * Routes one incoming socket message to the matching reaction in the wine chat room screen. The
 * message is parsed from JSON with Gson into a SocketBody, and it is dropped unless it carries an
 * opConfig for this room's raceno. It is then handed to SendSocketUtil.getScoket along with an
 * anonymous SocketouType, whose callbacks update views, popups, flags and ban or audio state on
 * the WineChatAct receiver. Most callbacks act only when the event's target code equals the
 * activity's `from`, which is the current user's code. After dispatch, closePopup() runs for every
 * message that got past the room check.
 */
package com.zalvalio.cheers.activity

import android.annotation.SuppressLint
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

fun WineChatAct.handleSocketEvent(info: SocketEvent) {

    val message = info.message
    val messageA = message.replace("\\s+", "")

    // 解析收到的消息
    val messageB = gson.fromJson(messageA, SocketBody::class.java) ?: return

    // Processing stops when Gson returned null for the body or the body has no opConfig.
    val opConfig = messageB.opConfig ?: return
    // Messages for any other room number are ignored before they touch the handler or the views.
    if (opConfig.raceNo != raceno) return

    // Passing null clears every pending callback and message on the activity's handler before this
    // event is handled.
    handler.removeCallbacksAndMessages(null)

    SendSocketUtil.getScoket(messageB, object : SocketouType {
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
            // Chat type "2" only reads laneviewInto; every other chat type goes to a danmaku lane.
            if ("2" == chatType) {
                viewBinding.laneviewInto
            } else {
                Log.i("getSocket", "text=$text")
                // This null check exits the callback before any LaneBean is built.
                if (viewBinding.laneview == null) return
                val bean = LaneBean(
                    if ("1" == isHost) 1 else 0,
                    name,
                    text,
                    rank,
                    isVip
                )
                // A VIP sender, or a rank of "1", "2" or "3", goes to the VIP/rank lane, and only
                // that bean carries the photo. For example, rank "5" with isVip "0" goes to the
                // plain lane. isHost "1" maps to 1, and anything else maps to 0.
                if ("1" == isVip || "1" == rank || "2" == rank || "3" == rank) {
                    viewBinding.laneviewVipOrRank.show(
                        LaneBean(
                            if ("1" == isHost) 1 else 0,
                            name,
                            text,
                            rank,
                            isVip,
                            photo
                        ), lanH
                    )
                } else {
                    viewBinding.laneview.show(bean, lanH)
                }
            }
        }

        override fun kickout(from1: String, photo: String, name: String, to: String) {
            Log.i("test55", "from=${this@handleSocketEvent.from}")
            Log.i("test55", "to=$to")
            // Only the kicked user leaves; every other client just logs the codes.
            if (this@handleSocketEvent.from == to) {
                kickoutWineChat()
            }
        }

        override fun buySuccess(from: String, photo: String, name: String, message: String) {
            val bundle = Bundle()
            bundle.putString("tipsStr", message)
            startActivity(BuySuccessAct::class.java, bundle)
        }

        override fun getDrinking() {
            // Runs on the main dispatcher. getDruData finishes before loadData, and an exception
            // in the first one skips the second and is only printed.
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                try {
                    getDruData()
                    loadData()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        override fun getEndDrinking() {
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                try {
                    getEndDruData()
                    getUserList()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        override fun offDrinking(
            from1: String,
            photo: String,
            name: String,
            to: String,
            message: String
        ) {
            // The sender's own echo is ignored, and only the targeted user runs
            // offDrinkingWineChat.
            if (from1 == this@handleSocketEvent.from) return
            if (this@handleSocketEvent.from == to) {
                offDrinkingWineChat()
            }
        }

        override fun agree(from1: String, photo: String, name: String, to: String) {
            if (this@handleSocketEvent.from == to) {
                // The accepted user becomes ouType "2" before intojoin, swinfo and setStatus run,
                // so those calls see the new role.
                ouType = "2"
                intojoin()
                swinfo()
                setStatus()
            }
        }

        override fun getPullIn(to: String) {
            if (this@handleSocketEvent.from == to) {
                showPullIn()
            }
        }

        override fun getClinkGlasses(from1: String, photo: String, name: String) {
            // No target check here, so every client in the room shows the clink popup.
            showClinkGlassesPopup(from1, photo, name)
        }

        /**
         * 送礼物
         */
        override fun getGift(imageurl: String, isAll: Boolean, rrno: String, to: String, from1: String) {
            Log.i("getSocket", "getGift")
            // An empty, "0" or "-1" target means a room-wide gift, shown with the second argument
            // true.
            if (TextUtils.isEmpty(to) || "0" == to || "-1" == to) {
                showGift(imageurl, true, rrno)
            } else {
                // A directed gift is shown, with the flag false, only on the receiver's and the
                // sender's screens.
                if (to == this@handleSocketEvent.from
                    || from1 == this@handleSocketEvent.from
                ) {
                    showGift(imageurl, false, rrno)
                }
            }
        }

        /**
         * 红包
         */
        override fun getRedPacket(
            imageurl: String,
            redNo: String,
            to: String,
            name: String,
            photo: String
        ) {
            // An empty target list means the red packet is shown to everyone.
            if (TextUtils.isEmpty(to)) {
                showRedPacket(redNo, imageurl, to, name, photo)
            } else {
                var receviedRedpackage = false
                // The target is a comma-separated code list. For example, to = "12,34" with from =
                // "34" sets the flag and shows the packet.
                to.split(",").forEach { t ->
                    if (t == from) {
                        receviedRedpackage = true
                    }
                }
                if (receviedRedpackage) {
                    showRedPacket(redNo, imageurl, to, name, photo)
                }
            }
        }

        /**
         * 打赏
         */
        @SuppressLint("SetTextI18n")
        override fun getReward(
            price: String,
            name: String,
            toName: String,
            rrNo: String,
            to: String
        ) {
            // Only the rewarded user sees the popup. Any earlier tips popup is dismissed and
            // replaced, so at most one is open.
            if (this@handleSocketEvent.from == to) {
                tipspopup?.dismiss()
                tipspopup = TipsGetDsPopup(mContext)
                tipspopup?.setPopupGravity(Gravity.CENTER)
                tipspopup?.showPopupWindow()
            tipspopup?.tv_name?.text = "\"收到${name}打赏啦~\""
            // The amount goes through Utils.Decimal before the "金豆" suffix is added.
            val string = Utils.Decimal(price) + "金豆"
            tipspopup?.setcount(string)
            tipspopup?.setOnSure {
                tipspopup?.dismiss()
            }
            }

        }

        override fun getcheck(rbMoney: String, rbno: String, to: String, name: String) {
            // Only the targeted user records the bill via saveBillLog.
            if (from == to) {
                saveBillLog(rbno, rbMoney, name)
            }
        }

        /**
         * 禁言操作
         */
        override fun textStatus(from1: String, photo: String, name: String, to: String, message: String, status: Int) {

            // When the current user is zcruserCode, both mute flags are reset to "0" and that is
            // sent to the server. The server call runs asynchronously, so setStatus(false) runs
            // without waiting for it.
            if (this@handleSocketEvent.from == zcruserCode) {
                textAllStatus = "0"
                textStatus = "0"
                viewModel.viewModelScope.launch {
                    try {
                        instanceSingle2.setWineChatBan(raceno, from, "0", 4).await()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                setStatus(false)
            } else {
                showMessage(message)
                // Everyone sees the message, but only the targeted user stores the new status and
                // reports it to the server with setWineChatBan.
                if (this@handleSocketEvent.from == to) {
                    textStatus = status.toString()
                    viewModel.viewModelScope.launch {
                        try {
                            instanceSingle2.setWineChatBan(raceno, from, textStatus, 4).await()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
        override fun textAllStatus(
            from1: String, photo: String,
            name: String, to: String, message: String, status: Int
        ) {
            // Room-wide mute: zcruserCode is reset to unmuted, and every other user adopts the
            // status and reports it through setAllWineChatBan.
            if (this@handleSocketEvent.from == zcruserCode) {
                textAllStatus = "0"
                textStatus = "0"
                viewModel.viewModelScope.launch {
                    try {
                        instanceSingle2.setAllWineChatBan(raceno, "0", 4).await()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                setStatus(false)
            } else {
                showMessage(message)
                textAllStatus = status.toString()
                viewModel.viewModelScope.launch {
                    try {
                        instanceSingle2.setAllWineChatBan(raceno, textAllStatus, 4).await()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        /**
         * 关闭房间
         */
        override fun closeWineChat(from: String, photo: String, name: String) {
            exitWineChat()
        }

        override fun AudioStatus(
            from1: String,
            photo: String,
            name: String,
            to: String,
            message: String,
            status: Int
        ) {
            // The notice is hidden from zcruserCode. setAudioAllStatus still runs for every user,
            // in both this and the room-wide audio event.
            if (this@handleSocketEvent.from != zcruserCode) {
                showMessage(message)
            }
            setAudioAllStatus()
        }

        override fun AudioAllStatus(
            from1: String,
            photo: String,
            name: String,
            to: String,
            message: String,
            status: Int
        ) {
            if (this@handleSocketEvent.from != zcruserCode) {
                showMessage(message)
            }
            setAudioAllStatus()
        }

        override fun Refresh() {
            // A positive hjSwcode calls onUserOfflineZd instead of RefreshUserStatus, and swinfo
            // runs in both cases.
            if (hjSwcode > 0) {
                onUserOfflineZd()
            } else {
                RefreshUserStatus()
            }
            swinfo()
        }

        override fun apply(to: String) {
            visible(viewBinding.flMessage)
            visible(viewBinding.ivDot)
            // Each apply event installs a new click listener in place of the old one. The bundle
            // reflects the field values at click time, and it opens member management at pos 2 in
            // edit mode.
            viewBinding.flMessage.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("raceno", raceno)
                bundle.putString("orderno", orderno)
                bundle.putString("orderCode", orderCode)
                bundle.putString("cname", cname)
                bundle.putInt("hjSwcode", hjSwcode)
                bundle.putBoolean("edit", true)
                bundle.putInt("pos", 2)
                bundle.putString("ouType", ouType)
                startActivity(
                    MemberManagementAct::class.java, bundle
                )
            }
        }

        override fun systemMessage(from: String, photo: String, name: String, message: String) {
            // System messages use the game lane, with the host flag 1 and an empty name, rank and
            // VIP value.
            viewBinding.laneviewGame.show(
                LaneBean(
                    1,
                    "",
                    message,
                    "",
                    ""
                ), lanH
            )
        }

        /**
         * 游戏
         */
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
            // The arguments are reordered for setGame4: the first user's code, header and name,
            // then the second user's, then both select types, with gameId last.
            setGame4(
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

        /**
         * 游戏
         */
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
            // Step "4" is not played now. It is stored in gameMessage4 for later use, and every
            // other step goes straight to szyx1.
            if ("4" == gameStep) {
                gameMessage4 = WineChatAct.GameMessage(
                    gameId, gameType, gameStep, diceNum, playUserCode, playUserName, playUserHeader, gameResult
                )
            } else {
                Log.i("test55", "gameStep=$gameStep")
                szyx1(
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

        /**
         * 游戏 投票
         *
         * @param vCode 投票标识
         * @param vTitle 标题
         */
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
            vTo: String
        ) {
            // Step "1" opens voting: it shows the game panel, sets rgCode and gaCode "5", then
            // calls lookRank and showVote. Any other step hides the panel and calls rank.
            if ("1" == gameStep) {
                visible(viewBinding.linGame)
                this@handleSocketEvent.rgCode = gameId
                this@handleSocketEvent.gaCode = "5"
                lookRank(gameId)
                showVote(this@handleSocketEvent.rgCode)
                // vTo "2" makes isVoteBy true unless ouType is "3", and vTo "1" makes it true only
                // when ouType is "3"; other values give false. For example, vTo "1" with ouType
                // "2" gives false.
                val isVoteBy = if (vTo == "2") {
                    ouType != "3"
                } else if (vTo == "1") {
                    ouType == "3"
                } else false
                // The ballot popup is built only when isVoteBy is false, and any earlier vote
                // popup is dismissed first.
                if (!isVoteBy) {
                    popupVote?.dismiss()
                    popupVote = VotePopup(mContext)
                    popupVote?.setPopupGravity(Gravity.CENTER)
                    popupVote?.showPopupWindow()
                    popupVote?.tv_title!!.text = getEmptyString(vTitle)
                    popupVote?.setAdapter(voteResult as ArrayList<SocketBody.OpConfigDTO.VoteItemDTO>)
                    popupVote?.setImage(getEmptyString(userHeader))
                    popupVote?.setName(getEmptyString(userName))
                    popupVote?.setvNums(vNums)
                    // rgCode is read when the option is clicked, not when the popup is built. On
                    // success the popup closes; on failure only a message is shown and the popup
                    // stays open.
                    popupVote?.setOnVoteClick { v, votePosition ->
                        instanceSingle2.voteByGame(
                            rgCode,
                            votePosition.toString() + "",
                            raceno,
                            v,
                            vCode
                        ).subscribe({
                            popupVote?.dismiss()
                            showMessage("投票成功~")
                        }, {
                            showMessage("投票失败~")
                        })
                    }
                }
            } else {
                gone(viewBinding.linGame)
                rank(gameId)
            }
            // The ivGameGhwj view is hidden after every vote event, whatever the step.
            gone(viewBinding.ivGameGhwj)
        }
    })

    // 关闭弹窗
    closePopup()
}
