/*
 * Confirm handler for a popup that switches a participant's video on or off. On confirm it sends a
 * publish-video request for the activity's channel, and once the server accepts it, it broadcasts
 * a refresh over the socket and reloads the activity's info.
 */
package com.zalvalio.cheers.activity

import androidx.lifecycle.viewModelScope
import com.zalvalio.cheers.entity.PublishAudioBody
import com.zalvalio.cheers.popup.Tips1Popup
import com.zalvalio.cheers.utils.SendSocketUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 确认开关视频
 */
class WineChat1ActPublishVideoSure(
    private val act: WineChatAct,
    private val swCode: Int,
    private val videoStatus: Int
) : Tips1Popup.OnSure {
    override fun sure() {
        val pubEntity =
            PublishAudioBody().apply {
                this.cname = act.cname
                this.uid = swCode
                this.opUser = "0"
                // The request flips the current state: a videoStatus of 0 sends 1, and any other
                // value sends 0.
                this.opType = if (videoStatus == 0) 1 else 0
            }
        act.viewModel.viewModelScope.launch {
            act.showProgress()
            val result = act.viewModel.publishVideo(pubEntity)
            act.dismissProgress()
            if (act.checkHttpCode(result.code, result.msg)) {
                delay(200)
                act.toast("操作成功")
                SendSocketUtil.sendRefresh(
                    act.from,
                    act.name,
                    act.photo,
                    act.raceno
                )
                act.swinfo()
            }
        }
    }
}
