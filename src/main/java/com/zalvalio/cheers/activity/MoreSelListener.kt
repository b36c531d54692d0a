/*
 * Handles the MorePopup menu choices on HomePageAct for the user identified by act.userCode2.
 * Those choices are opening chat, reporting and blocking. Blocking runs in the view model's
 * coroutine scope rather than in the popup, and dismisses the popup only after the server accepts
 * the request.
 */
package com.zalvalio.cheers.activity

import android.os.Bundle
import android.view.Gravity

import androidx.lifecycle.viewModelScope

import com.zalvalio.cheers.entity.UserCodeBody
import com.zalvalio.cheers.popup.MorePopup
import com.zalvalio.cheers.popup.Tips3Popup

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MoreSelListener(private val popup: MorePopup, private val act: HomePageAct) : MorePopup.Sel {
    override fun chat() {
        popup.dismiss()
        act.intoChat()
    }

    override fun report() {
        val bundle = Bundle()
        bundle.putString("userCode2", act.userCode2)
        act.startActivity(ReportAct::class.java, bundle)
        popup.dismiss()
    }

    // Blocks the user; non-VIP users are offered the VIP page instead.
    override fun lh() {
        if(!act.isvip){
            val tips3Popup = Tips3Popup(act.mContext)
            tips3Popup.setPopupGravity(Gravity.CENTER)
            tips3Popup.showPopupWindow()
            tips3Popup.setSel {
                act._startActivity(VipAct::class.java)
            }
            return
        }
        act.viewModel.viewModelScope.launch {
            act.showProgress()
            val body = UserCodeBody()
            body.userCode = act.userCode2

            val result = act.viewModel.addUserRelation(body)

            act.dismissProgress()
            delay(200)
            // When checkHttpCode rejects the result, the coroutine ends with the popup still open,
            // and there is no toast or refresh.
            if(!act.checkHttpCode(result.code, result.msg)) return@launch
            popup.dismiss()
            delay(200)
            act.toast("拉黑成功")
            delay(200)
            // Refreshes the homepage data only after a successful block.
            act.findSocialHomepage()
        }
    }
}
