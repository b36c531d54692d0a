/*
 * Publishes a member's audio through the view model and, only if the server accepts it, flips that
 * member's audioStatus locally and redraws the list.
 */
package com.zalvalio.cheers.activity

import com.zalvalio.cheers.entity.ListWineRaceUserEntity
import com.zalvalio.cheers.entity.PublishAudioBody
import kotlinx.coroutines.delay

suspend fun MemberManagementAct.publishAudioAndToggle(body: PublishAudioBody, t: ListWineRaceUserEntity.DataDTO.ListDTO) {
    showProgress()
    val result = viewModel.publishAudio(body)
    dismissProgress()
    if (!checkHttpCode(result.code,result.msg)) return
    delay(200)
    toast("操作成功")
    // Any value other than 0 becomes 0, so the toggle only ever yields 0 or 1.
    if(t.audioStatus == 0){
        t.audioStatus = 1
    }else{
        t.audioStatus = 0
    }
    adapter?.notifyDataSetChanged()

}
