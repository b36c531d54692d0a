/*
 * Suspends five seconds, then dismisses the kick-out popup and finishes the activity.
 */
package com.zalvalio.cheers.activity

import com.zalvalio.cheers.popup.Tips8Popup

import kotlinx.coroutines.delay

suspend fun WineChatAct.kickoutAfterDelay(isKickoutPopup : Tips8Popup){
    delay(5000)
    isKickoutPopup.dismiss()
    finish()
}
