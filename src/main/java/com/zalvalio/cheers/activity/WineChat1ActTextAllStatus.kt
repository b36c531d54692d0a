/*
 * Fetches the user info for cname and, when checkHttpCode accepts it and data is present, copies
 * the text-all, text and audio-all mute flags into the activity.
 */
package com.zalvalio.cheers.activity

/**
 * 禁言状态更新
 */
internal suspend fun WineChatAct.refreshTextAllStatus() {
    val result = viewModel.getSwUserInfo(cname)
    if (checkHttpCode(result.code, result.msg)) {
        if (result.data != null) {
            textAllStatus = result.data!!.textAllStatus
            textStatus = result.data!!.textStatus
            audioAllStatus = result.data!!.audioAllStatus
        }
    }
    // Runs even when the request fails or data is null, so the view uses whatever flags were last
    // set.
    setStatus()
}
