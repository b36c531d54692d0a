/*
 * Publishes a member's video and, on success, flips that member's videoStatus between 0 and 1,
 * redraws the list, and broadcasts a refresh through SendSocketUtil.
 */
package com.zalvalio.cheers.activity

import com.zalvalio.cheers.entity.ListWineRaceUserEntity
import com.zalvalio.cheers.entity.PublishAudioBody
import com.zalvalio.cheers.utils.SendSocketUtil
import kotlinx.coroutines.delay

suspend fun MemberManagementAct.publishVideoAndToggle(body: PublishAudioBody, t: ListWineRaceUserEntity.DataDTO.ListDTO) {
    showProgress()
    val result = viewModel.publishVideo(body)
    dismissProgress()
    if (!checkHttpCode(result.code,result.msg)) return
    delay(200)
    toast("操作成功")
    if(t.videoStatus == 0){
        t.videoStatus = 1
    }else{
        t.videoStatus = 0
    }
    adapter?.notifyDataSetChanged()
    // This runs only when the server accepted the change, and after the local row has been
    // updated.
    SendSocketUtil.sendRefresh(from,name,photo,raceno)
}
