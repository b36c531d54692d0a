/*
 * Drives the room's popups for another user's game, host invitations and removal from the mic, and
 * gift sending. Each popup holder field keeps at most one instance: the old popup is dismissed
 * before a new one is built. Mic changes all follow one sequence: set the user type and status,
 * switch the RTC client role, then call onUserOfflineZd when hjSwcode is positive or
 * setJoinAndUserData otherwise, and finish with swinfo. Gift sending runs in order: buyGift stores
 * the server's rrno, and sendGiftSocket later sends that rrno over the socket.
 */
package com.zalvalio.cheers.activity

import android.os.Handler
import android.view.Gravity
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import com.google.gson.Gson
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActWineChatBinding
import com.zalvalio.cheers.entity.BuyGiftBody
import com.zalvalio.cheers.popup.DiceRollerOtherPopup
import com.zalvalio.cheers.popup.ShowGiftPopup
import com.zalvalio.cheers.popup.Tips1Popup
import com.zalvalio.cheers.popup.Tips7Popup
import com.zalvalio.cheers.popup.TipsGetDsPopup
import com.zalvalio.cheers.utils.NetworkUtil
import com.zalvalio.cheers.utils.PopupUtil
import com.zalvalio.cheers.utils.SendSocketUtil
import com.zalvalio.cheers.viewmodel.WineChatViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Covers the guessing-game popup, the invitation and drinking-status popups,
// gift purchase and sending, and their state.
// Members declared elsewhere in the class that are used here:
//   var raceno: String
//   var hjSwcode: Int
//   engine: RtcEngine?
//   from, name, photo
//   fun setOuType(ouType: String)
//   fun setStatus(z: Boolean = false)
//   fun isVip()
//   fun swinfo()
//   fun onUserOfflineZd()
//   fun setJoinAndUserData()
class WineChatAct : BaseFullscreenVMActivity<WineChatViewModel, ActWineChatBinding>() {

    /**
     * closePopup uses this to post runnable on the main looper.
     */
    private var handler = Handler()
    var pullInPopup: Tips1Popup? = null
    private var diceRollerOtherPopup: DiceRollerOtherPopup? = null

    // 其他用户正在进行的游戏
    fun startGuessFistOther(diceNum: String, playUserName: String, playUserHeader: String, gameType: String) {
        // Dismissing the previous popup first keeps a second game notice from stacking on top of
        // the first.
        diceRollerOtherPopup?.dismiss()
        diceRollerOtherPopup = DiceRollerOtherPopup(mContext).apply {
            setPopupGravity(Gravity.CENTER)
        }
        diceRollerOtherPopup?.showPopupWindow()
        diceRollerOtherPopup?.setDiceNum(diceNum)
        diceRollerOtherPopup?.setHead(playUserHeader)
        diceRollerOtherPopup?.tvName?.text = getEmptyString(playUserName)
        // Only the codes "1", "2" and "3" have a game name. Any other code gives an empty name, so
        // the description becomes the prefix alone.
        val gameName = when (gameType) {
            "1" -> "掷骰子"
            "2" -> "石头剪刀布"
            "3" -> "比大小"
            else -> ""
        }
        diceRollerOtherPopup?.setDes("正在$gameName")
        diceRollerOtherPopup?.image1?.setImageResource(R.drawable.ic_game_st)
        diceRollerOtherPopup?.setTime()
        diceRollerOtherPopup?.setSel(object : DiceRollerOtherPopup.Sel {
            override fun sel() {
            }
        })
    }

    var tipspopup: TipsGetDsPopup? = null

    lateinit var runnable: Runnable

    fun closePopup() {
        // runnable must be assigned before this runs, or the lateinit access throws. The delay is
        // time in milliseconds, and a time of 0 runs it on the next looper pass.
        handler.postDelayed(runnable, time)
    }

    var time = 0L


    /**
     * buyGift assigns this from the purchase response. sendGiftSocket reads it, so calling that
     * method before any successful purchase throws.
     */
    lateinit var rrno: String

    //拉入聊天室
    fun showPullIn() {
        pullInPopup?.dismiss()
        pullInPopup = Tips1Popup(mContext).apply {
            setPopupGravity(Gravity.CENTER)
        }
        pullInPopup!!.showPopupWindow()
        pullInPopup!!.settitle("聚会邀请\n主持人邀请您进入聚会")
        pullInPopup!!.setcount("")
        pullInPopup!!.setRightTitle("接受")
        pullInPopup!!.setOnSure(object : Tips1Popup.OnSure {
            override fun sure() {
                // Accepting moves the user onto the mic as type "2" and switches the RTC role to
                // broadcaster before the seat or join logic runs.
                setOuType("2")
                setStatus()
                engine!!.setClientRole(io.agora.rtc2.Constants.CLIENT_ROLE_BROADCASTER)

                //上麦
                if (hjSwcode > 0) {
                    onUserOfflineZd()
                } else {
                    setJoinAndUserData()
                }
                swinfo()
                pullInPopup?.dismiss()
            }
        })
    }

    //酒局主持人拉自己下麦，取消麦位，
    fun offDrinkingWineChat() {
        // The popup is local and only informs the user: setouType3 is called straight after it is
        // shown, whether or not the user taps confirm.
        val pop = Tips7Popup(mContext)
        pop.setPopupGravity(Gravity.CENTER)
        pop.showPopupWindow()
        pop.settitle("提示")
        pop.setcount("您已被主持人抱到围观席")
        pop.setRightTitle("确定")
        pop.setOnSure(object : Tips7Popup.OnSure {
            override fun sure() {
                pop.dismiss()
            }
        })
        //进入观众
        setouType3()
    }

    //进入观众
    fun setouType3() {
        // hjSwcode is refreshed from the server before the role switch, so the branch below uses
        // the current seat state.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            // 获取状态
            val resultGetStatus = viewModel.getDrinkingUser(raceno)
            // 上麦
            if (checkHttpCode(resultGetStatus.code, resultGetStatus.msg)) {
                // On success the value resets to 0 and takes data only when it is positive. Data
                // of 3 gives hjSwcode 3 and the onUserOfflineZd path, while data of 0 leads to
                // setJoinAndUserData. If the request fails, the old hjSwcode is kept.
                hjSwcode = 0
                if (resultGetStatus.data!! > 0) {
                    hjSwcode = resultGetStatus.data!!
                }
            }
            // Type "3" with the audience role puts the user in the spectator seats.
            setOuType("3")
            setStatus()
            engine!!.setClientRole(io.agora.rtc2.Constants.CLIENT_ROLE_AUDIENCE)

            if (hjSwcode > 0) {
                onUserOfflineZd()
            }else{
                setJoinAndUserData()
            }
            swinfo()
        }
    }


    fun userOffDrinking() {
        val pop = Tips1Popup(mContext!!)
        pop.setPopupGravity(Gravity.CENTER)
        pop.showPopupWindow()
        pop.settitle("确认要下麦围观吗？")
        pop.setcount("")
        pop.setRightTitle("确定下麦")
        pop.setOnSure(object : Tips1Popup.OnSure {
            override fun sure() {
                viewModel.viewModelScope.launch {
                    showProgress() // 显示动画
                    // The progress indicator covers the request. The user becomes an audience
                    // member only when checkHttpCode accepts the response.
                    val res = viewModel.leaveDrinking("")
                    dismissProgress() // 关闭动画
                    if (checkHttpCode(res.code, res.msg)) {
                        setouType3()
                    }
                }

            }
        })
    }


    var giftpopup: ShowGiftPopup? = null
    /**
     * The rrno parameter shadows the rrno field and is not used in this method.
     */
    fun showGift(imageurl: String, isAll: Boolean, rrno: String) {
        giftpopup?.dismiss()
        giftpopup = ShowGiftPopup(mContext).apply {
            setPopupGravity(Gravity.CENTER)

        }
        giftpopup!!.showPopupWindow()
        giftpopup!!.setImage(imageurl)
        // A gift sent to everyone hides the link for choosing a specific member.
        if (isAll) {
            gone(giftpopup?.tv_gift_member)
        } else {
            visible(giftpopup?.tv_gift_member)
        }
        giftpopup?.tv_gift_member?.text = "该礼物送给指定用户 >"
        giftpopup?.tv_gift_member?.setOnClickListener {
            giftpopup?.dismiss()
            viewModel.viewModelScope.launch {

            }
        }
    }

    // 赠送礼物
    fun buyGift(userCode2: String, imageurl: String) {
        // 赠送礼物
        viewModel.viewModelScope.launch {

            showProgress()
            var body = BuyGiftBody()
            body.gcode = NetworkUtil.gcode
            body.raceno = raceno
            body.payFrom = "2"
            body.userCode2 = userCode2
            val res = viewModel.buyGift(body)
            dismissProgress()
            // Code 601 is handled before checkHttpCode: it opens the recharge popup and ends the
            // coroutine, so rrno is left unchanged.
            if (res.code == 601) {
                // 充值弹框
                PopupUtil.showRechargePopup(mContext!!, object : Tips1Popup.OnSure {
                    override fun sure() {
                    }
                })
                return@launch
            }
            if (checkHttpCode(res.code, res.msg)) {
                // The order number is kept as text for sendGiftSocket.
                rrno = res.data.toString()
                isVip()
            }
        }
    }

    var gson = Gson()

    var system = ""

    //赠送礼物，socket
    fun sendGiftSocket(userCode2: String, imageurl: String) {
        // Sends the rrno from the most recent successful buyGift along with the sender's from,
        // name and photo and the current raceno.
        SendSocketUtil.sendGiftSocket(from, name, photo, userCode2, imageurl, raceno, rrno)
    }

    var pageSize = 0

    var pageNum = 0

}
