/*
 * Handles SharePopup choices for a WineChatAct: the WeChat option closes the popup, then shares
 * the order with act.orderCode, act.code and the user header from info.
 */
package com.zalvalio.cheers.activity

import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.entity.ResponseResult
import com.zalvalio.cheers.entity.PersonalInfoEntity
import com.zalvalio.cheers.popup.SharePopup
import com.zalvalio.cheers.utils.ShareUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

//海报分享事件监听类
class PosterSelListener(
    private val act: WineChatAct,
    private val popup: SharePopup,
    private val info: ResponseResult<PersonalInfoEntity.DataBean>,
) : SharePopup.Sel {
    override fun wx() {//分享微信
        act.viewModel.viewModelScope.launch {
            popup.dismiss()
            // Gives the popup 200 ms to close before sharing starts.
            delay(200)
            var userHeader = ""
            // userHeader stays empty unless info.code is 0 and data is present.
            if (info.code == 0) {
                info.data?.let {
                    userHeader = act.getEmptyString(it.userHeader)
                }
            }
            ShareUtils.shareWxOrder(act.mContext!!, act.orderCode, act.code, userHeader)//分享到微信
        }
    }

    /**
     * Confirm does nothing here.
     */
    override fun sure() {//确定

    }
}
