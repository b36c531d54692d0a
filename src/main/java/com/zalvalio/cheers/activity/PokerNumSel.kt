/*
 * Handles the number picked in the card-count popup that GameSel.click3 opens. It follows the same
 * steps as DiceNumSel, but with game code "3" and a poker socket message. The card count travels
 * in the activity's diceNum and in the body's diceNum, so dice and poker games share one count
 * field.
 */
package com.zalvalio.cheers.activity

import androidx.lifecycle.viewModelScope
import com.zalvalio.cheers.entity.ScWineRaceGameaddBody
import com.zalvalio.cheers.popup.SetNumberPopup
import com.zalvalio.cheers.utils.SendSocketUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PokerNumSel(private val act: WineChatAct) : SetNumberPopup.Sel {
    override fun clickNum(num: Int) {
        // A pick of 4 cards leaves diceNum at 4, and the other players receive it as "4".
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
            body.gaCode = "3"
            val result = act.viewModel.scWineRaceGameadd(body)
            act.dismissProgress()
            if (act.checkHttpCode(result.code, result.msg)) {
                act.gameSz = true
                act.adapter4?.notifyDataSetChanged()
                act.visible(act.viewBinding.linGame)
                // This compares against the old gaCode before it is set to "3" below, so coming
                // from game "4" keeps ivGameGhwj shown.
                if ("4" != act.gaCode) {
                    act.gone(act.viewBinding.ivGameGhwj)
                }
                act.rgCode = result.data!!.rgCode
                act.gaCode = "3"
                SendSocketUtil.sendPoker(act.from,
                    act.name,
                    act.photo,
                    act.raceno,
                    result.data!!.rgCode,
                    "1",
                    act.diceNum.toString(),
                    "",
                    "",
                    "",
                    "")
            }
        }
    }
}
