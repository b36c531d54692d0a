/*
 * Handles the number picked in the dice-count popup. It stores the number as the activity's
 * diceNum, ends any running drinking round and asks the server to add a game with code "1" and
 * that count. On success it switches the activity into game mode and announces the dice roll over
 * the socket with the returned rgCode. All state it reads and writes lives on WineChatAct.
 */
package com.zalvalio.cheers.activity

import androidx.lifecycle.viewModelScope
import com.zalvalio.cheers.entity.ScWineRaceGameaddBody
import com.zalvalio.cheers.popup.SetNumberPopup
import com.zalvalio.cheers.utils.SendSocketUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DiceNumSel(private val act: WineChatAct) : SetNumberPopup.Sel {
    override fun clickNum(num: Int) {
        // This is set before the coroutine starts, so the request body and the socket message
        // carry the picked count; a pick of 6 becomes diceNum 6 and the string "6".
        act.diceNum = num
        act.viewModel.viewModelScope.launch {
            // End a running drinking round before starting a new game
            if(act.hjSwcode > 0){
                SendSocketUtil.sendEndDrinking(act.from,act.name,act.photo,act.raceno,act.hjuserCode,act.hjSwcode.toString())
                act.hjSwcode = 0
                act.hjuserCode = ""
                delay(200)
            }
            act.showProgress()
            val body = ScWineRaceGameaddBody()
            body.raceno = act.raceno
            body.diceNum = act.diceNum
            body.gaCode = "1"
            val result = act.viewModel.scWineRaceGameadd(body)
            // Progress is dismissed before the result is checked, so it closes whether or not the
            // code check passes.
            act.dismissProgress()
            if (act.checkHttpCode(result.code, result.msg)) {
                act.gameSz = true
                act.adapter4?.notifyDataSetChanged()
                act.visible(act.viewBinding.linGame)
                if ("4" != act.gaCode) {
                    act.gone(act.viewBinding.ivGameGhwj)
                }
                act.gaCode = "1"
                act.rgCode = result.data!!.rgCode
                SendSocketUtil.sendDiceRoller(
                    act.from,
                    act.name,
                    act.photo,
                    act.raceno,
                    result.data!!.rgCode,
                    "1",
                    act.diceNum.toString(),
                    "",
                    "",
                    "",
                    ""
                )
            }
        }
    }
}
