/*
 * Reacts to the share popup's choices: picking WeChat closes the popup and shares the activity's
 * nickname and code in a view-model coroutine, while sure does nothing.
 */
package com.zalvalio.cheers.activity

import androidx.lifecycle.viewModelScope
import com.zalvalio.cheers.popup.SharePopup1
import com.zalvalio.cheers.utils.ShareUtils
import kotlinx.coroutines.launch

class HomePageActWidgetClick11(var popup: SharePopup1, var act: HomePageAct) : SharePopup1.Sel {

    override fun wx() {
        popup.dismiss()
        act.viewModel.viewModelScope.launch {
            ShareUtils.shareWx(act.mContext!!,act.getNickname(),act.getCode())
        }
    }

    override fun sure() {
    }

}
