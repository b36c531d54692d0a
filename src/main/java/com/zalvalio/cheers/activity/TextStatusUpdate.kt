/*
 * Copies the fetched user's textAllStatus and textStatus onto the activity, leaving audio status
 * alone, then has it apply them.
 */
package com.zalvalio.cheers.activity

class TextStatusUpdate(private val act: WineChatAct) {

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
            }
        }
        // Called regardless of the response, so a failed fetch reapplies the old values.
        act.setStatus()
    }
}
