/*
 * When the selection popup's countdown ends, launches a save in the view model scope with the
 * fixed game id and whatever result the supplier returns at that moment.
 */
package com.zalvalio.cheers.activity

import androidx.lifecycle.viewModelScope
import com.zalvalio.cheers.popup.Game4SelectPopup
import kotlinx.coroutines.launch

// rgbResult is read when the countdown ends, so the latest selection is saved
class Game4CountDownListener(private val act: WineChatAct, private val gameId: String,private val rgbResult: () -> String) : Game4SelectPopup.OncountDownTimer {
    override fun cancel() {
        act.viewModel.viewModelScope.launch {
            act.saveSelectedGame(gameId,rgbResult())
        }
    }
}
