/*
 * Handles a vote popup click for one vote code. It rejects an empty selection, or else submits the
 * chosen item codes in the view model's scope. On success it closes the popup and reloads the rank
 * for rgCode.
 */
package com.zalvalio.cheers.activity

import android.text.TextUtils

import androidx.lifecycle.viewModelScope

import com.zalvalio.cheers.entity.ScWineRaceVoteUserAddBody
import com.zalvalio.cheers.popup.VotePopup

import kotlinx.coroutines.launch

class WineChat1ActVoteClick(
    private val act: WineChatAct,
    private val vCode: String,
) : VotePopup.OnVoteClick {

    override fun click(ids: String) {
        if (TextUtils.isEmpty(ids)) {
            act.toasterr("请先选择选项")
            return
        }
        act.viewModel.viewModelScope.launch {
            act.showProgress()
            val body = ScWineRaceVoteUserAddBody().apply {
                // The qualified this is needed because inside apply a plain vCode would refer to
                // the body's own property.
                this.vCode = this@WineChat1ActVoteClick.vCode
                this.itemCode = ids
            }
            val result = act.viewModel.scWineRaceVoteUserAdd(body)
            act.dismissProgress()
            // Only code 0 counts as success, and any other code shows the server message.
            if (result.code == 0) {
                act.popupVote?.dismiss()
                act.rank(act.rgCode)
            } else {
                act.toasterr(result.msg)
            }
        }
    }
}
