/*
 * Fetches the gift-user list for the given number through the chat view model, with a progress
 * indicator shown around the suspend call. It then opens a centred popup filled with that list.
 */
package com.zalvalio.cheers.activity

import android.view.Gravity
import com.zalvalio.cheers.popup.GiftPersonPopup

suspend fun loadGiftUsers(act: WineChatAct, rrno: String) {
    act.showProgress()
    val result = act.viewModel.getGiftUserList(rrno)
    act.dismissProgress()

    if (result.code == 0){
        // A non-zero code or a null list shows no popup.
        result.data?.list?.apply {
            val giftPersonPopup = GiftPersonPopup(act.mContext!!)
            giftPersonPopup.setPopupGravity(Gravity.CENTER)
            giftPersonPopup.showPopupWindow()
            giftPersonPopup.setAdapter(this)
        }
    }
}
