/*
 * Handles the vote button of the player-selection popup for game code "4". It takes two selected
 * players, ends any drinking round still running over the socket, and resets the dice count. It
 * then registers the new game with the server and closes the popup on success.
 */
package com.zalvalio.cheers.activity

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.zalvalio.cheers.entity.ListWineRaceUserEntity
import com.zalvalio.cheers.entity.ScWineRaceGameaddBody
import com.zalvalio.cheers.popup.GameSelectPersonPopup
import com.zalvalio.cheers.utils.SendSocketUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WineChat1ActSelectCqOnVoteClick(
    private val act: WineChatAct,
    private val popup: GameSelectPersonPopup
) : GameSelectPersonPopup.OnVoteClick {
    override fun click(list: List<ListWineRaceUserEntity.DataDTO.ListDTO>) {
        var userCode: String = ""
        var userCode2: String = ""
        // With three or more players selected, each later pick overwrites userCode2. For example,
        // picks A, B and C give the pair A and C, the first and last selected.
        for (item in list) {
            if (item.select) {
                if (TextUtils.isEmpty(userCode))
                    userCode = item.userCode
                else if (!TextUtils.isEmpty(userCode)) {
                    userCode2 = item.userCode
                }
            }
        }
        if (TextUtils.isEmpty(userCode) || TextUtils.isEmpty(userCode2)) {
            act.toasterr("请先选择玩家")
            return
        }
        act.viewModel.viewModelScope.launch {
            // An hjSwcode above zero means a round is active. The end is sent over the socket and
            // both fields are cleared before the new game request, with a 200 ms pause in between.
            if(act.hjSwcode>0) {
                SendSocketUtil.sendEndDrinking(
                    act.from,
                    act.name,
                    act.photo, act.raceno, act.hjuserCode, act.hjSwcode.toString()
                )
                //结束游戏
                act.hjSwcode = 0
                act.hjuserCode = ""
                delay(200)
            }
            act.diceNum = 1
            act.showProgress()
            val entity = ScWineRaceGameaddBody().apply {
                this.raceno = act.raceno
                this.gaCode = "4"
                this.userCode = userCode
                this.userCode2 = userCode2

            }
            val result = act.viewModel.scWineRaceGameadd(entity)
            act.dismissProgress()
            if (act.checkHttpCode(result.code, result.msg)) {
                // gaCode is stored only after the server accepts the new game.
                act.gaCode = "4"
                popup.dismiss()
            }
        }
    }
}
