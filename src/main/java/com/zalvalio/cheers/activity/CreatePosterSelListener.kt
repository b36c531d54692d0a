/*
 * Reacts to the share popup's choices: the WeChat option closes the popup, waits 200 ms in a
 * view-model coroutine, then shares the activity's nickname and code, while the confirm option
 * does nothing.
 */
package com.zalvalio.cheers.activity

import androidx.lifecycle.viewModelScope

import com.zalvalio.cheers.popup.SharePopup
import com.zalvalio.cheers.utils.ShareUtils

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**生成海报点击事件监听器*/
class CreatePosterSelListener(private val homePageAct: HomePageAct, private val popup: SharePopup):SharePopup.Sel{
    override fun wx() {
        homePageAct.viewModel.viewModelScope.launch {
            popup.dismiss()
            delay(200)
            ShareUtils.shareWx(homePageAct.mContext!!,homePageAct.getNickname(),homePageAct.getCode())
        }
    }

    override fun sure() {

    }

}
