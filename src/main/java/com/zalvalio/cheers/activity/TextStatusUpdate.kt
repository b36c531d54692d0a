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
                act.textAllStatus = it.textAllStatus
                act.textStatus = it.textStatus
            }
        }
        // Called regardless of the response, so a failed fetch reapplies the old values.
        act.setStatus()
    }
}
