/*
 * Fetches the user info for cname and shows ivTextAll only when textAllStatus equals "1".
 */
package com.zalvalio.cheers.activity

/**
 * 更新显示禁言标识
 */
internal suspend fun WineChatAct.updateTextAllIcon() {
    val result = viewModel.getSwUserInfo(cname)
    if (checkHttpCode(result.code, result.msg)) {
        if (result.data != null) {
            val textAllStatus = result.data!!.textAllStatus
            // Hiding first means any other value, null included, leaves the icon gone, while a
            // rejected response keeps its current visibility.
            gone(viewBinding.top.ivTextAll)
            if ("1" == textAllStatus) {
                visible(viewBinding.top.ivTextAll)
            }
        }
    }
}
