/*
 * Runs two requests in turn for one member: publishing audio, then saving a text status keyed by
 * the activity's cname. The second request starts in a new coroutine on the view model's scope, so
 * this function returns without waiting for it.
 */
package com.zalvalio.cheers.activity

import androidx.lifecycle.viewModelScope
import com.zalvalio.cheers.entity.ListWineRaceUserEntity
import com.zalvalio.cheers.entity.PublishAudioBody
import com.zalvalio.cheers.entity.SaveTextStatusBody
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun MemberManagementAct.publishAudioThenSaveStatus(body: PublishAudioBody,t: ListWineRaceUserEntity.DataDTO.ListDTO) {
    showProgress()
    val result = viewModel.publishAudio(body)
    dismissProgress()
    if (!checkHttpCode(result.code,result.msg)) return
    delay(200)
    toast(result.msg)
    // After the audio is published, save the member's text status and refresh the list
    viewModel.viewModelScope.launch {
        showProgress()
        val body = SaveTextStatusBody()
        body.orderno = cname
        body.userCode = t.userCode
        val result2 = viewModel.saveTextStatus(body)
        dismissProgress()
        // return@launch ends only the inner coroutine, because the outer function has already
        // returned.
        if (!checkHttpCode(result2.code,result2.msg)) return@launch
        delay(200)
        toast(result2.msg)
        // The list is reloaded from the server here, since neither status field is changed by
        // hand.
        viewBinding!!.smartRefresh.autoRefresh()
    }
}
