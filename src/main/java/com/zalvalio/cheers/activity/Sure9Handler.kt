/*
 * Flips the all-member text status. It sends the opposite of act.textAllStatus to the server,
 * keyed by act.cname, and shows the server's message on success.
 */
package com.zalvalio.cheers.activity

import androidx.lifecycle.viewModelScope

import com.zalvalio.cheers.entity.SaveTextStatusAllBody
import com.zalvalio.cheers.popup.Tips1Popup

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// 切换全员文字状态
class Sure9Handler(private val act: WineChatAct) : Tips1Popup.OnSure {
    override fun sure() {
        var body = SaveTextStatusAllBody()
        body.orderno = act.cname
        // Only "1" maps to "0". Any other value, including null or empty, maps to "1".
        body.textStatus = if("1" == act.textAllStatus) "0" else "1"
        act.viewModel.viewModelScope.launch {
            act.showProgress()
            val scBaseEntity = act.viewModel.saveTextStatusAll(body)
            act.dismissProgress()
            if (!act.checkHttpCode(scBaseEntity.code, scBaseEntity.msg)) return@launch
            delay(100)
            // The server's own msg is shown rather than a fixed text.
            act.toast(scBaseEntity.msg)
        }
    }
}
