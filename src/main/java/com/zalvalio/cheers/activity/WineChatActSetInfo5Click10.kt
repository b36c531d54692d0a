/*
 * Confirm handler that toggles mute-all audio for the channel by sending the opposite of the
 * current audioAllStatus. On success it refreshes the mic state along one of two paths, chosen by
 * hjSwcode, and then reloads the channel info.
 */
package com.zalvalio.cheers.activity

import androidx.lifecycle.viewModelScope
import com.zalvalio.cheers.entity.PublishAudioAllBody
import com.zalvalio.cheers.popup.Tips1Popup
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WineChatActSetInfo5Click10(private val act: WineChatAct) : Tips1Popup.OnSure {
    override fun sure() {
        val body = PublishAudioAllBody()
        body.cname = act.cname
        // Example: audioAllStatus "1" sends opType "0"; any other status, including empty, sends
        // "1".
        body.opType = if("1" == act.audioAllStatus) "0" else "1"
        act.viewModel.viewModelScope.launch {
            act.showProgress()
            val res = act.viewModel.publishAudioAll(body).also { act.dismissProgress() }
            if (act.checkHttpCode(res.code, res.msg)) {
                //设置mic状态
                delay(100)
                act.toast(res.msg)
                if (act.hjSwcode > 0) {
                    act.onUserOfflineZd()
                } else {
                    act.setJoinAndUserData()
                }

                act.swinfo()
            }
        }
    }
}
