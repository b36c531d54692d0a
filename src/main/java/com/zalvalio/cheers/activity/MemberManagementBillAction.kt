/*
 * Loads the current user's personal info, then opens the member action popup for t with the user's
 * integral, the room's ouType and t's text and audio statuses. Choices made in the popup go to a
 * MemberManagementClick that is bound to the same activity and member.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import com.zalvalio.cheers.entity.ListWineRaceUserEntity
import com.zalvalio.cheers.entity.SaveBillBody
import com.zalvalio.cheers.utils.PopupUtil

class MemberManagementBillAction(val act:MemberManagementAct,
                                 val mContext: Context,
                                 val isZd:Boolean,
    private val body: SaveBillBody,
    private val t: ListWineRaceUserEntity.DataDTO.ListDTO) {

    suspend fun show(){
        act.showProgress()
        val (code,msg,data) = act.viewModel.personalInfo().let { Triple(it.code, it.msg, it.data) }
        act.dismissProgress()
        if(!act.checkHttpCode(code,msg)){ return }
        // data is read with !! only after checkHttpCode has accepted the response.
        val userIntegral = data!!.userIntegral
        PopupUtil.More2Popup(mContext, isZd, body,userIntegral,MemberManagementClick(act,t),act.ouType.toInt(),
            act.getEmptyString(t.userName),t.textStatus,t.audioStatus)
    }
}
