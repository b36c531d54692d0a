/*
 * Suspending save of the game choice: the caller supplies the coroutine, and only a response that
 * passes checkHttpCode sets act.isgame_select and then dismisses the popup.
 */
package com.zalvalio.cheers.activity

import com.zalvalio.cheers.entity.SaveSelectGameBody
import kotlin.jvm.internal.Ref

class SelectGameSaver(
    private val gameId: String,
    private val rgbResult: Ref.ObjectRef<String>,
    private val act: WineChatAct
) {
    suspend fun save() {
        val body = SaveSelectGameBody()
        body.rgCode = gameId
        body.rgbResult = rgbResult.element
        // 保存选择信息
        val result = act.viewModel.saveSelectGame(body)
        if (act.checkHttpCode(result.code, result.msg)) {
            act.isgame_select = true
            act.game4SelectPopup?.dismiss()
        }
    }
}
