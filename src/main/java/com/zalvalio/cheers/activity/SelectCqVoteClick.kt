/*
 * Gathers the players selected in the popup and, when two are chosen, sends their codes as a vote
 * from the activity's view model scope.
 */
package com.zalvalio.cheers.activity

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.zalvalio.cheers.entity.ListWineRaceUserEntity
import com.zalvalio.cheers.popup.GameSelectPersonPopup
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class SelectCqVoteClick(private val act: WineChatAct,private val popup: GameSelectPersonPopup) :
    GameSelectPersonPopup.OnVoteClick {
    override fun click(list: List<ListWineRaceUserEntity.DataDTO.ListDTO>) {
        var myCode = ""
        var otherCode = ""
        list.forEach {
            if (it.select) {
                if (TextUtils.isEmpty(myCode)) {
                    myCode = it.userCode
                } else if (!TextUtils.isEmpty(myCode)) {
                    // With selections A, B and C, myCode is A and otherCode ends as C, because
                    // each later pick overwrites the earlier one.
                    otherCode = it.userCode
                }
            }
        }
        // An empty code means fewer than two players were selected.
        if (TextUtils.isEmpty(myCode) || TextUtils.isEmpty(otherCode)) {
            act.toasterr("请先选择玩家")
        } else {
            act.viewModel.viewModelScope.launch {
                selectCqClick(act, Ref.ObjectRef<String>().apply { element = myCode }, Ref.ObjectRef<String>().apply { element = otherCode }, popup)
            }
        }
    }
}
