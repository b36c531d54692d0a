/*
 * Takes the amount confirmed in an InputPricePopup for one member. An empty amount shows an error
 * toast and stops; otherwise it builds a bill body for that member alone and passes it to
 * act.saveBill.
 */
package com.zalvalio.cheers.activity

import android.text.TextUtils

import com.zalvalio.cheers.entity.ListWineRaceUserEntity
import com.zalvalio.cheers.entity.SaveBillBody
import com.zalvalio.cheers.popup.InputPricePopup
import com.zalvalio.cheers.utils.PopupUtil

class PriceInputSel(
    private val adapter: MemberListAdapter,
    private val act: MemberManagementAct,
    private val item: ListWineRaceUserEntity.DataDTO.ListDTO
) : InputPricePopup.Sel {
    override fun sure(count: String) {
        // TextUtils.isEmpty is true only for null or ""; a string of spaces gets through.
        if (TextUtils.isEmpty(count)){
            PopupUtil.toasterr("请输入金额",adapter.mContext)
            return
        }

        val saveBillBody = SaveBillBody()
        saveBillBody.raceno = act.raceno
        val userList = mutableListOf<String>()
        // The list holds only this item's userCode, so the bill covers one member.
        userList.add(item.userCode)
        saveBillBody.userList = userList
        // The amount is sent as typed, without parsing into a number.
        saveBillBody.rbMoney = count

        act.saveBill(saveBillBody)
    }
}
