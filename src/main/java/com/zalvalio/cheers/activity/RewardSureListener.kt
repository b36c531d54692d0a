/*
 * Confirm callback for TipsGetDsPopup that dismisses act.tipspopup when it is set.
 */
package com.zalvalio.cheers.activity

import com.zalvalio.cheers.popup.TipsGetDsPopup

//打赏成功后事件监听类
class RewardSureListener(private val act: WineChatAct) : TipsGetDsPopup.OnSure {

    override fun sure() { //确定
        act.tipspopup?.dismiss()
    }
}
