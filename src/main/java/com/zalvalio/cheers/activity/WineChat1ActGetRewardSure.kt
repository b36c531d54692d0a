/*
 * Confirming the reward tip popup just dismisses the activity's tipspopup when it is non-null.
 */
package com.zalvalio.cheers.activity

import com.zalvalio.cheers.popup.TipsGetDsPopup

/**
 *
 *  打赏提示弹窗 确认后关闭弹窗
 */
class WineChat1ActGetRewardSure(private val act : WineChatAct) : TipsGetDsPopup.OnSure {

    override fun sure() {
        act.tipspopup?.dismiss()
    }
}
