/*
 * Confirm action that destroys the channel named by act.cname and then exits. On a successful
 * server reply it shows a toast and posts ExitEvent, with 200 ms pauses between steps.
 */
package com.zalvalio.cheers.activity

import androidx.lifecycle.viewModelScope

import com.zalvalio.cheers.entity.PublishAudioBody
import com.zalvalio.cheers.event.ExitEvent
import com.zalvalio.cheers.popup.Tips1Popup

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

// 销毁频道并退出
class Sure5Handler(private val act: WineChatAct) : Tips1Popup.OnSure {
    override fun sure() {
        act.viewModel.viewModelScope.launch {
            act.showProgress()
            val body = PublishAudioBody()
            body.cname = act.cname
            val scBaseEntity = act.viewModel.destroyChannel(body)
            act.dismissProgress()
            // A failed check stops here, so no ExitEvent is posted.
            if (!act.checkHttpCode(scBaseEntity.code, scBaseEntity.msg)) return@launch
            delay(200)
            act.toast("操作成功")
            delay(200)
            // Posting comes last, so the toast appears before subscribers handle the exit.
            EventBus.getDefault().post(ExitEvent())
        }
    }
}
