/*
 * Asks the server to kick a member out of the gathering and, on success, toasts that member's name
 * and redraws the list.
 */
package com.zalvalio.cheers.activity

import com.zalvalio.cheers.entity.ListWineRaceUserEntity
import com.zalvalio.cheers.entity.PublishAudioBody
import kotlinx.coroutines.delay

suspend fun MemberManagementAct.kickOutAndToast(body: PublishAudioBody,t: ListWineRaceUserEntity.DataDTO.ListDTO) {
    showProgress()
    val result = viewModel.kickOut(body)
    dismissProgress()
    if (!checkHttpCode(result.code,result.msg)) return
    delay(200)
    // The name comes from the row passed in.
    toast(t.userName + "已被您踢出聚会")

    adapter?.notifyDataSetChanged()
}
