/*
 * Copies the fetched user's text and audio status fields onto the activity, then has it apply
 * them.
 */
package com.zalvalio.cheers.activity

class TextAllStatusUpdate(private val act: WineChatAct) {

    /**
     * 获取酒友信息
     */
    suspend fun run() {
        val result = act.viewModel.getSwUserInfo(act.cname)
        if (act.checkHttpCode(result.code, result.msg)) {
            result.data?.let {
                val textAllStatus = it.textAllStatus
                act.textAllStatus = textAllStatus
                val textStatus = it.textStatus
                act.textStatus = textStatus
                val audioAllStatus = it.audioAllStatus
                act.audioAllStatus = audioAllStatus
            }
        }
        // Runs even if the check fails or data is null, reapplying the previous values.
        act.setStatus()
    }
}
