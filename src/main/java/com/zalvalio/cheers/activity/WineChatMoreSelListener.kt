/*
 * Handles the six entries of the activity's MoreType3Popup, each delegating to the activity: the
 * red packet and settlement screens receive raceno or orderCode through a Bundle, while invite,
 * member management and danmaku call activity helpers directly. Only the join entry talks to the
 * server, inside the view model's coroutine scope, and it branches on the activity's joinApply
 * flag.
 */
package com.zalvalio.cheers.activity

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.entity.ResponseResult
import com.zalvalio.cheers.entity.OrderUseraddScWineOrderBody
import com.zalvalio.cheers.entity.OrdernoBody
import com.zalvalio.cheers.popup.MoreType3Popup
import kotlinx.coroutines.launch

class WineChatMoreSelListener(private val popup: MoreType3Popup, private val activity: WineChatAct) : MoreType3Popup.Sel {
    /***
     * 发个红包
     */
    override fun click1() {
        popup.dismiss()
        val bundle = Bundle()
        bundle.putString("raceno", activity.raceno)
        activity.startActivity(
            SendRedPacketAct::class.java,
            bundle
        )
    }

    /***
     * 未加入时申请，已加入时取消订单
     */
    override fun click2() {
        popup.dismiss()
        activity.viewModel.viewModelScope.launch {
            // A joinApply other than "1" opens the apply form with ouType "2"; "1" cancels the
            // order and, on code 0, resets joinApply to "0" so the next tap applies again, then
            // refreshes through swinfo.
            if ("1" != activity.joinApply) {
                val body = OrderUseraddScWineOrderBody()
                body.orderno = activity.orderno
                body.ouType = "2"
                activity.showApply(body)
            } else {
                activity.showProgress()
                val body = OrdernoBody()
                body.orderno = activity.orderno
                val entity: ResponseResult<Any> = activity.viewModel.cancelWineOrder(body)
                activity.dismissProgress()
                if (entity.code == 0) {
                    activity.joinApply = "0"
                    activity.toast(entity.msg)
                    activity.swinfo()
                } else {
                    activity.toasterr(entity.msg)
                }
            }
        }
    }

    /***
     * 结算详情
     */
    override fun click3() {
        popup.dismiss()
        val bundle = Bundle()
        bundle.putString("orderCode", activity.orderCode)
        activity.startActivity(
            FeastInfoAct::class.java,
            bundle
        )
    }

    /***
     * 邀请朋友
     */
    override fun click4() {
        // Unlike the first three entries, this one and the two after it leave the popup open.
        activity.shareFriend()
    }

    /***
     * 成员管理
     */
    override fun click5() {
        activity.intoMemberManagementAct(false)
    }

    /***
     * 弹幕
     */
    override fun click6() {
        activity.intoChatDanmaku()
    }
}
