/*
 * Same as the full refresh, but copies only the text-all and text mute flags and leaves the audio
 * flag as it was.
 */
package com.zalvalio.cheers.activity

/**
 * 禁言状态更新
 */
internal suspend fun WineChatAct.refreshTextStatus() {
    val result = viewModel.getSwUserInfo(cname)
    if (checkHttpCode(result.code, result.msg)) {
        if (result.data != null) {
            textAllStatus = result.data!!.textAllStatus
            textStatus = result.data!!.textStatus
        }
    }
    // Called whatever the response outcome.
    setStatus()
}
