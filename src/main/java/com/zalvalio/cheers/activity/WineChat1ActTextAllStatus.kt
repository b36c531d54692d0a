/*
 * Fetches the user info for cname and, when checkHttpCode accepts it and data is present, copies
 * the text-all, text and audio-all mute flags into the activity.
 */
package com.zalvalio.cheers.activity

import com.zalvalio.cheers.entity.SwUserInfoEntity

/**
 * 禁言状态更新
 */
internal suspend fun WineChat1Act.refreshTextAllStatus() {
    val result = viewModel.getSwUserInfo(cname)
    if (checkHttpCode(result.code, result.msg)) {
        if (result.data as SwUserInfoEntity.DataDTO? != null) {
            setTextAllStatus(result.data!!.textAllStatus)
            setTextStatus(result.data!!.textStatus)
            setAudioAllStatus(result.data!!.audioAllStatus)
        }
    }
    // Runs even when the request fails or data is null, so the view uses whatever flags were last
    // set.
    setStatus()
}
