/*
 * Saves the chosen game and its result under rgCode. The activity's game-select popup closes only
 * when the response passes checkHttpCode.
 */
package com.zalvalio.cheers.activity

import com.zalvalio.cheers.entity.SaveSelectGameBody

/**
 * 保存游戏选择结果
 */
suspend fun selectGamePay(act: WineChatAct, gameId: String, rgbResult: String) {
    val entity = SaveSelectGameBody().apply {
        this.rgCode = gameId
        this.rgbResult = rgbResult
    }
    val result = act.viewModel.saveSelectGame(entity)
    if (act.checkHttpCode(result.code, result.msg)) {
        act.game4SelectPopup?.dismiss()
    }
}
