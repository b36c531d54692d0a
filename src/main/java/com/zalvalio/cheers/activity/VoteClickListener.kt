/*
 * Submits the options picked in VotePopup as a vote for vCode, rejecting an empty selection and
 * running the request in the view model's scope.
 */
package com.zalvalio.cheers.activity

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.zalvalio.cheers.entity.ScWineRaceVoteUserAddBody
import com.zalvalio.cheers.popup.VotePopup
import kotlinx.coroutines.launch

/**
 * 投票
 */

class VoteClickListener (private val act: WineChatAct, private val vCode:String): VotePopup.OnVoteClick {

    override fun click(ids: String) {
        if (TextUtils.isEmpty(ids)) {
            act.toasterr("请先选择选项")
            return
        }

        act.viewModel.viewModelScope.launch {
            act.showProgress()
            val body = ScWineRaceVoteUserAddBody()
            body.vCode = vCode
            body.itemCode=ids
            val it = act.viewModel.scWineRaceVoteUserAdd(body)
            act.dismissProgress()
            // Only code 0 closes the popup and calls rank with act.rgCode; any other code shows
            // the server message and keeps the popup open.
            if (it.code == 0) {
                act.popupVote?.dismiss()
                act.rank(act.rgCode)
            } else {
                act.toasterr(it.msg)
            }
        }
    }
}
