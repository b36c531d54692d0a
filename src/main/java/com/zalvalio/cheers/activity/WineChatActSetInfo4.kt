/*
 * Confirm handler for a tips popup that destroys the current channel. Once the server accepts the
 * request, it shows a toast, closes the activity and posts an ExitEvent over EventBus.
 */
package com.zalvalio.cheers.activity

import androidx.lifecycle.viewModelScope
import com.zalvalio.cheers.entity.PublishAudioBody
import com.zalvalio.cheers.event.ExitEvent
import com.zalvalio.cheers.popup.Tips1Popup
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class WineChatActSetInfo4(private val act: WineChatAct) : Tips1Popup.OnSure {
    override fun sure() {
        act.viewModel.viewModelScope.launch {
            act.showProgress()
            val body = PublishAudioBody()
            body.cname = act.cname
            val res = act.viewModel.destroyChannel(body).also { act.dismissProgress() }
            if (act.checkHttpCode(res.code, res.msg)){
                // Short pauses separate the success toast from finishing the activity, and the
                // exit event is posted only after finish is called.
                delay(200)
                act.toast("操作成功")
                delay(200)
                act.finish()
                EventBus.getDefault().post(ExitEvent())
            }
        }
    }
}
