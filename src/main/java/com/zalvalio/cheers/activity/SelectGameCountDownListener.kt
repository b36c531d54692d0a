/*
 * When the selection popup's countdown calls cancel, builds a SaveSelectGameBody from the game id,
 * saves it on the view model's scope, and dismisses the popup only if checkHttpCode accepts the
 * response.
 */
package com.zalvalio.cheers.activity

import androidx.lifecycle.viewModelScope
import com.zalvalio.cheers.entity.SaveSelectGameBody
import com.zalvalio.cheers.popup.Game4SelectPopup
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class SelectGameCountDownListener(
    private val act: WineChatAct,
    private val gameId: String,
    private val rgbResult: Ref.ObjectRef<String>
) : Game4SelectPopup.OncountDownTimer {
    override fun cancel() {
        act.viewModel.viewModelScope.launch {
            val body = SaveSelectGameBody()
            body.rgCode = gameId
            // The shared Ref is read when cancel runs, not at construction, so any value written
            // to it earlier is sent.
            body.rgbResult = rgbResult.element
            //保存选择信息
            val result = act.viewModel.saveSelectGame(body)
            if (act.checkHttpCode(result.code, result.msg)) {
                act.game4SelectPopup?.dismiss()
            }
        }

    }
}
