/*
 * Loads the current user's channel status for cname and then shows the bottom More1Popup. The mute
 * and mic labels and icons match that status, and WineChat1MoreSel handles the clicks. Because it
 * suspends and touches views, it must be called from a coroutine on the main thread.
 */
package com.zalvalio.cheers.activity

import android.view.Gravity
import com.zalvalio.cheers.R
import com.zalvalio.cheers.popup.More1Popup

suspend fun WineChatAct.showMorePopup() {
    showProgress()
    val result = viewModel.getSwUserInfo(cname)
    dismissProgress()
    // The popup is shown even when the status request fails
    if (checkHttpCode(result.code, result.msg) && result.data != null) {
        // The status fields are overwritten only when the check passes and data is present;
        // otherwise the values from the last call are kept.
        textAllStatus = result.data!!.textAllStatus
        textStatus = result.data!!.textStatus
        audioAllStatus = result.data!!.audioAllStatus
    }
    val popup = More1Popup(this!!.mContext)
    popup!!.setPopupGravity(Gravity.BOTTOM)
    popup.showPopupWindow()
    popup.setTvT1("聚会成员")

    // Shows the undo label and icon only when the status is exactly "1", which matches the toggle
    // rule in WineChat1MoreSel.click9.
    if ("1" == textAllStatus) {

        popup.tv_mute.setText("解除禁言")
        popup.iv_jy.setImageResource(R.drawable.ic_no_qtjy)
    } else {
        popup.tv_mute.setText("全体禁言")
        popup.iv_jy.setImageResource(R.drawable.ic_qtjy)
    }
    if ("1" == audioAllStatus) {
        popup.tv_closed_mics.setText("解除闭麦")
        popup.iv_bm.setImageResource(R.drawable.ic_no_qtbm)
    } else {
        popup.tv_closed_mics.setText("全体闭麦")
        popup.iv_bm.setImageResource(R.drawable.ic_qtbm)
    }
    popup.setSel(WineChat1MoreSel(popup, this))

}
