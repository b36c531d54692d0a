/*
 * Must run in a coroutine: waits five seconds, then closes the popup and finishes the activity.
 */
package com.zalvalio.cheers.activity

import com.zalvalio.cheers.popup.Tips8Popup
import kotlinx.coroutines.delay

internal suspend fun WineChatAct.kickoutAfterDelay(popup: Tips8Popup) {
    delay(5000)
    popup.dismiss()
    finish()
}
