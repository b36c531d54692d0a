/*
 * Routes the five choices of a GamePopup to actions on the shared WineChatAct. The first and
 * third choices open a bottom SetNumberPopup, and the number picked there is handled by DiceNumSel
 * or PokerNumSel. The second choice starts a game at once with a count of 1, the fourth opens
 * VoteAct and the fifth calls selectCq. Every game start runs in the same order: end any running
 * drinking round, request a new game over HTTP, update the activity's game state and views, then
 * announce the game over the socket.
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

class GameSel(private val act: WineChatAct):GamePopup.Sel{
    override fun click1() {
        val commonPopupWindow= SetNumberPopup(act.mContext)
        commonPopupWindow.setPopupGravity(Gravity.BOTTOM)
        commonPopupWindow.showPopupWindow()
        // The popup only shows the choices; the number the user picks is handled later in
        // DiceNumSel.clickNum.
        commonPopupWindow.setSel(DiceNumSel(act))
    }

    override fun click2() {
        act.viewModel.viewModelScope.launch {
            act.diceNum = 1
            // End a running drinking round before starting a new game
            if(act.hjSwcode > 0){
                SendSocketUtil.sendEndDrinking(act.from,act.name,act.photo,act.raceno,act.hjuserCode,act.hjSwcode.toString())
                // Both fields are cleared so a later start won't send the end message again; for
                // example, an hjSwcode of 3 is sent as "3" and then reset to 0.
                act.hjSwcode = 0
                act.hjuserCode = ""
                delay(200)
            }
            act.showProgress()
            val body = ScWineRaceGameaddBody()
            body.raceno = act.raceno
            body.diceNum = act.diceNum
            body.gaCode = "2"
            val result = act.viewModel.scWineRaceGameadd(body)
            act.dismissProgress()
            if (act.checkHttpCode(result.code, result.msg)) {
                act.gameSz = true
                act.adapter4?.notifyDataSetChanged()
                act.visible(act.viewBinding.linGame)
                // This runs before gaCode is overwritten below, so ivGameGhwj stays visible only
                // when the previous game had code "4".
                if ("4" != act.gaCode) {
                    act.gone(act.viewBinding.ivGameGhwj)
                }
                // The rgCode returned by the server is stored here and also sent to the other
                // players, with the count fixed at "1".
                act.rgCode = result.data!!.rgCode
                act.gaCode = "2"
                SendSocketUtil.sendGuessFist(
                    act.from,
                    act.name,
                    act.photo,
                    act.raceno,
                    result.data!!.rgCode,
                    "1",
                    "1",
                    "",
                    "",
                    "",
                    ""
                )
            }
        }
    }

    override fun click3() {
        val commonPopupWindow= SetNumberPopup(act.mContext)
        commonPopupWindow.setPopupGravity(Gravity.BOTTOM)
        commonPopupWindow.showPopupWindow()
        commonPopupWindow.setTitle("设置扑克牌数量")
        commonPopupWindow.setPoker()
        commonPopupWindow.setSel(PokerNumSel(act))
    }

    override fun click4() {
        val bundle = Bundle()
        bundle.putString("raceno",act.raceno)
        // VoteAct receives the race number under the key "raceno".
        act.startActivity(VoteAct::class.java,bundle)
    }

    override fun click5() {
        act.selectCq()
    }

}
