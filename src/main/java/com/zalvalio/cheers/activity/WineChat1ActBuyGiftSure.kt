/*
 * Confirm handler for the gift-purchase tip popup; confirming opens GoldenBeanAct through the
 * activity.
 */
package com.zalvalio.cheers.activity

import com.zalvalio.cheers.popup.Tips1Popup

/**
 *
 *  购买礼物提示弹窗 确认后跳转金豆页面
 */
class WineChat1ActBuyGiftSure(private val act : WineChatAct) : Tips1Popup.OnSure {

    override fun sure() {
        act._startActivity(GoldenBeanAct::class.java)
    }
}
