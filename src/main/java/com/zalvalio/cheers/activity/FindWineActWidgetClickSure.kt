/*
 * Runs once the room-number popup is confirmed. It closes the popup and asks the activity's view
 * model for that room's order detail. On code 0 it opens FeastInfoAct with the order code; any
 * other code shows the returned message.
 */
package com.zalvalio.cheers.activity

import android.os.Bundle

import com.zalvalio.cheers.entity.FindWineOrderDetailEntity
import com.zalvalio.cheers.popup.InputRoomIdPopup

/**
 * @ClassName    : FindWineActWidgetClickSure
 * @Description  : 根据房间号查询订单并跳转宴会详情
 */
internal class FindWineActWidgetClickSure(private val act: FindWineAct,
                                          private val popup: InputRoomIdPopup,
                                          private val roomid: String){
    suspend operator fun invoke(){
        popup.dismiss()
        val res = act.viewModel.findWineOrderDetail1(roomid)
        act.showProgress()
        act.dismissProgress()
        if (res.code == 0) {
            // With code 0 but null data nothing happens.
            res.data?.also {
                val bundle = Bundle()
                bundle.putString("orderCode", it.orderCode)
                act.startActivity(FeastInfoAct::class.java, bundle)
            }
        } else {
            act.toasterr(res.msg)
        }
    }
}
