/*
 * Confirm callback for Tips1Popup that opens GoldenBeanAct from the given WineChatAct.
 */
package com.zalvalio.cheers.activity

import com.zalvalio.cheers.popup.Tips1Popup

//购买礼物确认事件监听类
class BuyGiftSureListener(private val act: WineChatAct) : Tips1Popup.OnSure {
    override fun sure() {
        //进入金豆
        act._startActivity(GoldenBeanAct::class.java)
    }
}
