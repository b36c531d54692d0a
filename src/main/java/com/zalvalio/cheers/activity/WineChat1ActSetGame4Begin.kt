/*
 * Shows progress, sends a game begin request with the room's rgCode through the view model, then
 * hides progress.
 */
package com.zalvalio.cheers.activity

import com.zalvalio.cheers.entity.SaveGameBeginBody

suspend fun WineChatAct.saveGameBeginAndDismiss(){
    showProgress()
    val body = SaveGameBeginBody()
    body.rgCode = rgCode
    val result = viewModel.saveGameBegin(body)
    dismissProgress()
}
