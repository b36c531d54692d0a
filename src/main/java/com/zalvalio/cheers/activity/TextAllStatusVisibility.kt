/*
 * Fetches user info for act.cname and shows the top ivTextAll icon only when textAllStatus is "1".
 */
package com.zalvalio.cheers.activity

class TextAllStatusVisibility(private val act: WineChatAct) {

    /**
     * 获取酒友信息
     */
    suspend fun run() {
        val result = act.viewModel.getSwUserInfo(act.cname)
        if (act.checkHttpCode(result.code, result.msg)) {
            result.data?.let {
                val textAllStatus = it.textAllStatus
                // Hiding first means any other value, null included, leaves the icon hidden; a
                // failed check leaves it as it was.
                act.gone(act.viewBinding.top.ivTextAll)
                if ("1" == textAllStatus) {
                    act.visible(act.viewBinding.top.ivTextAll)
                }
            }
        }
    }
}
