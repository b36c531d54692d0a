/*
 * Fetches the user's mic-join application state for the channel and stores it on the activity. It
 * then opens a bottom more-options popup whose apply button matches that state, and hands the
 * popup's selections to WineChatMoreSelListener.
 */
package com.zalvalio.cheers.activity

import android.view.Gravity
import com.zalvalio.cheers.entity.SwUserInfoEntity
import com.zalvalio.cheers.popup.MoreType3Popup

class WineChatActSetInfo11(private val act: WineChatAct) {

    //查询上麦申请状态后弹出更多弹窗
    suspend fun run() {
        act.showProgress()
        val res = act.viewModel.getSwUserInfo(act.cname).also { act.dismissProgress() }
        if (act.checkHttpCode(res.code, res.msg)) {
            res.data!!.let { data ->
                act.joinApply = act.getEmptyString(data.joinApply)
                val popup = MoreType3Popup(act.mContext)//更多弹窗
                popup.popupGravity = Gravity.BOTTOM
                popup.showPopupWindow()
                // "1" marks a pending application, so the button offers to cancel; any other value
                // offers to apply.
                if ("1" == act.joinApply)         popup.setApply("取消申请")
                else         popup.setApply("申请上麦")

                popup.setSel(WineChatMoreSelListener(popup, act))
            }
        }
    }
}
