/*
 * Handles the game-type menu of WineChatAct. Each click opens a follow-up popup, starts an
 * activity, or registers a new game with the server and announces it over the socket. All state it
 * reads and writes lives on the activity, so every step works against the activity's current
 * fields.
 */
package com.zalvalio.cheers.activity

import android.os.Bundle
import android.view.Gravity

import androidx.lifecycle.viewModelScope

import com.zalvalio.cheers.entity.ScWineRaceGameaddBody
import com.zalvalio.cheers.popup.GamePopup
import com.zalvalio.cheers.popup.SetNumberPopup
import com.zalvalio.cheers.utils.SendSocketUtil

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// 游戏类型选择
class GameSelHandler(private val act: WineChatAct) : GamePopup.Sel {
    override fun click1() {
        // The popup keeps its default setup, and the number picked in it goes to
        // DiceNumSel.
        var popup = SetNumberPopup(act.mContext)
        popup.popupGravity = Gravity.BOTTOM
        popup.showPopupWindow()
        popup.sel = DiceNumSel(act)
    }

    // 猜拳
    override fun click2() {
        act.viewModel.viewModelScope.launch {
            // Guess-fist always uses 1, so the request body below carries diceNum 1.
            act.diceNum = 1
            // 先结束正在进行的喝酒再开新游戏
            if(act.hjSwcode > 0){
                SendSocketUtil.sendEndDrinking(act.from, act.name, act.photo, act.raceno, act.hjuserCode, act.hjSwcode.toString())
                act.hjSwcode = 0
                act.hjuserCode = ""
                // The pause spaces the end-drinking socket message from the game creation that
                // follows.
                delay(200)
            }

            act.showProgress()
            val body = ScWineRaceGameaddBody()
            body.raceno = act.raceno
            body.diceNum = act.diceNum
            body.gaCode = "2"
            val scWineRaceGameaddEntity = act.viewModel.scWineRaceGameadd(body)
            act.dismissProgress()
            if (act.checkHttpCode(scWineRaceGameaddEntity.code, scWineRaceGameaddEntity.msg)) {
                act.gameSz = true
                act.adapter4?.notifyDataSetChanged()
                act.visible(act.viewBinding.linGame)
                // This runs before gaCode is overwritten below, so it tests the previous game: if
                // that was "4", ivGameGhwj is left as it was.
                if("4" != act.gaCode){
                    act.gone(act.viewBinding.ivGameGhwj)
                }
                // The rgCode returned by the server names this round and is sent in the socket
                // message.
                act.rgCode = scWineRaceGameaddEntity.data!!.rgCode
                act.gaCode = "2"
                SendSocketUtil.sendGuessFist(act.from, act.name, act.photo, act.raceno,scWineRaceGameaddEntity.data!!.rgCode,"1","1","","","","")
            }
        }
    }

    // 扑克
    override fun click3() {
        var popup = SetNumberPopup(act.mContext)
        popup.popupGravity = Gravity.BOTTOM
        popup.showPopupWindow()
        // The title is set after showing. The count picked in poker mode goes to
        // SetPokerNumberSel.
        popup.setTitle("设置扑克牌数量")
        popup.setPoker()
        popup.sel = SetPokerNumberSel(act)
    }

    // 投票
    override fun click4() {
        val bundle = Bundle()
        bundle.putString("raceno", act.raceno)
        // The vote screen gets only the current raceno.
        act.startActivity(VoteAct::class.java, bundle)
    }

    override fun click5() {
        act.selectCq()
    }
}
