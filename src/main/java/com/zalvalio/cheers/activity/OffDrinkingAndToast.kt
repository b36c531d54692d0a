/*
 * Builds an off-drinking request from the activity's raceno and the member's userCode, sends it,
 * and shows a toast if it succeeds.
 */
package com.zalvalio.cheers.activity

import com.zalvalio.cheers.entity.ListWineRaceUserEntity
import com.zalvalio.cheers.entity.OffDrinkingBody

suspend fun MemberManagementAct.offDrinkingAndToast(t: ListWineRaceUserEntity.DataDTO.ListDTO) {
    showProgress()
    val body = OffDrinkingBody()
    body.raceno = raceno
    body.userCode = t.userCode
    val result = viewModel.offDrinking(body)
    dismissProgress()
    // On a rejected code nothing else happens, and no list redraw follows either way.
    if (!checkHttpCode(result.code,result.msg)) return
    toast(t.userName + "已被您抱下麦")
}
