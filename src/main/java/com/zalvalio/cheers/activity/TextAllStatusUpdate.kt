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
                act.textAllStatus = it.textAllStatus
                act.textStatus = it.textStatus
                act.audioAllStatus = it.audioAllStatus
            }
        }
        // Runs even if the check fails or data is null, reapplying the previous values.
        act.setStatus()
    }
}
