/*
 * Sends a kick-out request through viewModel while a progress dialog shows, then reports success.
 */
package com.zalvalio.cheers.activity

import com.zalvalio.cheers.entity.PublishAudioBody

import kotlinx.coroutines.delay

suspend fun WineChatAct.kickOutUser(p : PublishAudioBody , kickOutName:String){
    showProgress()
        val result = viewModel.kickOut(p)
        // Closed before the check, so failures also clear the dialog.
        dismissProgress()
        if (checkHttpCode(result.code, result.msg)) {
            delay(200)
            toast("${kickOutName}已被您踢出聚会")
            adapter?.notifyDataSetChanged()
        }
}
