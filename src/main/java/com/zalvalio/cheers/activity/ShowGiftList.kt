/*
 * Loads the gift recipient list for an rrno and shows it in a centred GiftPersonPopup.
 */
package com.zalvalio.cheers.activity

import android.view.Gravity
import com.zalvalio.cheers.popup.GiftPersonPopup

suspend fun WineChatAct.showGiftList(rrno: String) {
    showProgress()
    val result = viewModel.getGiftUserList(rrno)
    dismissProgress()

    // A non-zero code, null data or null list shows nothing at all, not even an error toast.
    if (result.code == 0) {
        if (null != result.data) {
            result.data!!.list?.let {
                val p = GiftPersonPopup(mContext!!)
                p.popupGravity = Gravity.CENTER
                p.showPopupWindow()
                p.setAdapter(it)
            }
        }
    }
}
