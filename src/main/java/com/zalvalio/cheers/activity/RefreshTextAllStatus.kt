/*
 * Fetches user info for cname and shows the top ivTextAll icon only when textAllStatus is "1".
 */
package com.zalvalio.cheers.activity

/**
 * 获取个人信息获取发言状态
 */
suspend fun WineChatAct.refreshTextAllStatus(){
    val result = viewModel.getSwUserInfo(cname)
    // A failed request or null data leaves the icon's visibility as it was.
    if (checkHttpCode(result.code, result.msg) && result.data != null) {
        val textAllStatus = result.data!!.textAllStatus
        gone(viewBinding.top.ivTextAll)
        if ("1" == textAllStatus) {
            visible(viewBinding.top.ivTextAll)
        }
    }
}
