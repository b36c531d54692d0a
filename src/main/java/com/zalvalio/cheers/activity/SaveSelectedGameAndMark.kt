/*
 * Saves the game and result like saveSelectedGame, and on a passing response also sets
 * isgame_select to true before dismissing the popup; a failing response changes neither.
 */
package com.zalvalio.cheers.activity

import com.zalvalio.cheers.entity.SaveSelectGameBody

suspend fun WineChatAct.saveSelectedGameAndMark(gameId: String, rgbResult: String){
    // 保存选中的游戏
    val saveSelectGameBody = SaveSelectGameBody()
    saveSelectGameBody.rgCode = gameId
    saveSelectGameBody.rgbResult = rgbResult
    val saveSelectGameResult = viewModel.saveSelectGame(saveSelectGameBody)
    if (checkHttpCode(saveSelectGameResult.code,saveSelectGameResult.msg)){
        isgame_select = true
        game4SelectPopup?.dismiss()
    }
}
