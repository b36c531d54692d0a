/*
 * Handles the confirm button of a Tips1Popup. It sends a pull-into-drinking request for this
 * item's userCode, using the activity's cname and raceno. If checkHttpCode accepts the result, it
 * toasts a fixed success text after 200 ms.
 */
package com.zalvalio.cheers.activity

import androidx.lifecycle.viewModelScope

import com.zalvalio.cheers.entity.ListWineRaceUserEntity
import com.zalvalio.cheers.entity.PullIntoDrinkingBody
import com.zalvalio.cheers.popup.Tips1Popup

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PullIntoDrinkingOnSure(
    private val act: MemberManagementAct,
    private val item: ListWineRaceUserEntity.DataDTO.ListDTO
) : Tips1Popup.OnSure {
    override fun sure() {
        act.viewModel.viewModelScope.launch {
            act.showProgress()

            val body = PullIntoDrinkingBody()
            body.cname = act.cname
            body.raceno = act.raceno
            body.userCode = item.userCode

            val result = act.viewModel.pullIntoDrinking(body)

            // Dismissing before the check closes the progress dialog whatever the outcome.
            act.dismissProgress()

            // A rejected code ends the coroutine here; nothing beyond checkHttpCode's own handling
            // runs.
            if (act.checkHttpCode(result.code, result.msg)) {
                delay(200)
                act.toast("操作成功")
            }
        }
    }
}
