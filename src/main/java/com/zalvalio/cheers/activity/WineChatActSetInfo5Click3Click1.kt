/*
 * Handles the dice count chosen in the number popup. Any running drinking turn is first ended over
 * the socket. A dice game is then registered for the race on the server, the game area is shown,
 * and the returned rgCode is broadcast to start the roll.
 */
package com.zalvalio.cheers.activity

import androidx.lifecycle.viewModelScope
import com.zalvalio.cheers.entity.ScWineRaceGameaddBody
import com.zalvalio.cheers.popup.SetNumberPopup
import com.zalvalio.cheers.utils.SendSocketUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WineChatActSetInfo5Click3Click1(private val act: WineChatAct) : SetNumberPopup.Sel {
    override fun clickNum(num: Int) {
        act.diceNum = num
        act.viewModel.viewModelScope.launch {
            //先结束当前喝酒
            if (act.hjSwcode > 0) {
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
            val res = act.viewModel.scWineRaceGameadd(body).also { act.dismissProgress() }
            if (act.checkHttpCode(res.code, res.msg)) {
                act.gameSz = true
                act.adapter4?.notifyDataSetChanged()
                act.visible(act.viewBinding.linGame)
                // ivGameGhwj stays visible only when the previous gaCode was "4"; this check runs
                // before gaCode is overwritten with "1".
                if("4" != act.gaCode){
                    act.gone(act.viewBinding.ivGameGhwj)
                }
                act.gaCode = "1"

                res.data!!.let { data ->
                    act.rgCode = data.rgCode
                    SendSocketUtil.sendDiceRoller(act.from,act.name,act.photo,act.raceno,data.rgCode,"1",act.diceNum.toString(),"","","","")
                }
            }
        }
    }
}
