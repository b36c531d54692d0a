/*
 * Confirms closing the channel: after destroyChannel succeeds, it toasts, finishes the activity
 * and posts ExitEvent so other listeners can leave too.
 */
package com.zalvalio.cheers.activity

import androidx.lifecycle.viewModelScope

import com.zalvalio.cheers.entity.PublishAudioBody
import com.zalvalio.cheers.event.ExitEvent
import com.zalvalio.cheers.popup.Tips1Popup

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

class WineChat1ActSetInfo4Tips(private val act : WineChatAct) : Tips1Popup.OnSure {
    override fun sure() {
        act.apply {
            viewModel.viewModelScope.launch {
                showProgress()
                val body = PublishAudioBody()
                body.cname =cname
                val result = viewModel.destroyChannel(body)
                dismissProgress()
                //如果是true  表示可以处理业务
                if(!checkHttpCode(result.code, result.msg)){return@launch}
                // The short delays let the progress dialog close and the toast appear before
                // finish runs.
                delay(200)
                toast("操作成功")
                delay(200)
                finish()
                EventBus.getDefault().post(ExitEvent())
            }
        }
    }
}
