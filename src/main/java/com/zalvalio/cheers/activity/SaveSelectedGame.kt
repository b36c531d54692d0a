/*
 * Saves the chosen game id and its result string through the view model, and closes the
 * game-selection popup only when the response passes checkHttpCode.
 */
package com.zalvalio.cheers.activity

import com.zalvalio.cheers.entity.SaveSelectGameBody

suspend fun WineChatAct.saveSelectedGame(gameId: String, rgbResult: String){
    // 保存选中的游戏
    val saveSelectGameBody = SaveSelectGameBody()
    saveSelectGameBody.rgCode = gameId
    saveSelectGameBody.rgbResult = rgbResult
    val saveSelectGameResult = viewModel.saveSelectGame(saveSelectGameBody)
    if (checkHttpCode(saveSelectGameResult.code,saveSelectGameResult.msg)){
        game4SelectPopup?.dismiss()
    }
}
