/*
 * Starts a poker game once a card count is picked. It stores the count, ends any drinking round in
 * progress over the socket, registers the game with the server under gaCode "3", and on success
 * updates the activity's game views and broadcasts the round. The flow matches guess-fist in
 * GameSelHandler but carries the chosen count instead of 1.
 */
package com.zalvalio.cheers.activity

import androidx.lifecycle.viewModelScope

import com.zalvalio.cheers.entity.ScWineRaceGameaddBody
import com.zalvalio.cheers.popup.SetNumberPopup
import com.zalvalio.cheers.utils.SendSocketUtil

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SetPokerNumberSel(private val act: WineChatAct) : SetNumberPopup.Sel {
    override fun clickNum(num: Int) {
        // This is stored before launch so the request body and sendPoker both read it. For
        // example, picking 5 sends diceNum 5 and "5" in the socket message.
        act.diceNum = num
        act.viewModel.viewModelScope.launch {
            // A positive hjSwcode marks a drinking round in progress. Clearing it with hjuserCode
            // keeps a later game from ending the same round again.
            if(act.hjSwcode > 0){
                SendSocketUtil.sendEndDrinking(act.from, act.name, act.photo, act.raceno, act.hjuserCode, act.hjSwcode.toString())
                act.hjSwcode = 0
                act.hjuserCode = ""
                delay(200)
            }

            act.showProgress()
            val body = ScWineRaceGameaddBody()
            body.raceno = act.raceno
            body.diceNum = act.diceNum
            body.gaCode = "3"
            val scWineRaceGameaddEntity = act.viewModel.scWineRaceGameadd(body)
            act.dismissProgress()
            if (act.checkHttpCode(scWineRaceGameaddEntity.code, scWineRaceGameaddEntity.msg)) {
                act.gameSz = true
                act.adapter4?.notifyDataSetChanged()
                act.visible(act.viewBinding.linGame)
                // The previous gaCode is checked before it becomes "3", so a prior "4" leaves
                // ivGameGhwj untouched.
                if("4" != act.gaCode){
                    act.gone(act.viewBinding.ivGameGhwj)
                }
                act.rgCode = scWineRaceGameaddEntity.data!!.rgCode
                act.gaCode = "3"
                // The broadcast happens only after the server accepts the game, using its rgCode.
                SendSocketUtil.sendPoker(act.from, act.name, act.photo, act.raceno,scWineRaceGameaddEntity.data!!.rgCode,"1",act.diceNum.toString(),"","","","")
            }
        }
    }

}
