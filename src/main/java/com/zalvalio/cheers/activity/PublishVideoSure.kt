/*
 * Confirm handler that switches video publishing for one participant. It builds a request from the
 * activity's cname and the given code and sends it through the view model. On success it shows a
 * toast, sends a refresh over the socket, and reloads state through swinfo.
 */
package com.zalvalio.cheers.activity

import androidx.lifecycle.viewModelScope
import com.zalvalio.cheers.entity.PublishAudioBody
import com.zalvalio.cheers.popup.Tips1Popup
import com.zalvalio.cheers.utils.SendSocketUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PublishVideoSure(
    private val act: WineChatAct,
    private val swCode: Int,
    private val videoStatus: Int,
) : Tips1Popup.OnSure {
    override fun sure() {
        val body = PublishAudioBody()
        body.cname = act.cname
        body.uid = swCode
        body.opUser = "0"
        // opType is the inverse of the current status: a videoStatus of 0 sends 1, and any other
        // value sends 0.
        body.opType = if (videoStatus == 0) 1 else 0
        act.viewModel.viewModelScope.launch {
            act.showProgress()
            val result =
                act.viewModel.publishVideo(body)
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
