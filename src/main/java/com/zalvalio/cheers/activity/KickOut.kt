/*
 * Sends a kick-out request behind a progress dialog and, if checkHttpCode accepts the reply,
 * toasts the name and refreshes the adapter.
 */
package com.zalvalio.cheers.activity

import com.zalvalio.cheers.entity.PublishAudioBody
import kotlinx.coroutines.delay

internal suspend fun WineChatAct.kickOut(body: PublishAudioBody, name: String) {
    showProgress()
    val res = viewModel.kickOut(body)
    dismissProgress()
    // A rejected code returns here, with no toast or refresh.
    if (!checkHttpCode(res.code, res.msg)) {
        return
    }
    delay(200)
    toast(name + "已被您踢出聚会")
    adapter?.notifyDataSetChanged()
}
