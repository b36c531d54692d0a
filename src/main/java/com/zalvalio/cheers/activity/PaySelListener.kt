/*
 * When a pay option is chosen, it pays the order that was already created, inside the activity's
 * view model scope, and then branches on the response code: 601 leads to a recharge prompt, and
 * other codes go through checkHttpCode.
 */
package com.zalvalio.cheers.activity

import androidx.lifecycle.viewModelScope

import cn.pk.mylibrary.entity.ResponseResult

import com.zalvalio.cheers.entity.OrderUseraddScWineOrderBody
import com.zalvalio.cheers.entity.OrderUseraddScWineOrderEntity
import com.zalvalio.cheers.entity.PayWineUserOrderBody
import com.zalvalio.cheers.popup.PayBeansPopup
import com.zalvalio.cheers.popup.Tips1Popup
import com.zalvalio.cheers.utils.PopupUtil

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PaySelListener(val act:MyVoteInfoAct,val orderResult:ResponseResult<OrderUseraddScWineOrderEntity.DataDTO>,val orderBody:OrderUseraddScWineOrderBody,private val payPopup: PayBeansPopup):
    PayBeansPopup.Sel {

    override fun pay() {
        act.viewModel.viewModelScope.launch {
            delay(200)
            act.showProgress()
            val payWineUserOrderBody = PayWineUserOrderBody()

            // Order number and amount come from the earlier order result, and data must be
            // non-null or these lines throw.
            payWineUserOrderBody.orderno = orderResult.data!!.orderNo
            payWineUserOrderBody.payMoney = orderResult.data!!.payMoney.toString()
            var payResult =
                act.viewModel.payWineUserOrder(payWineUserOrderBody)
            act.dismissProgress()


            // Code 601 opens a recharge popup, and confirming it opens GoldenBeanAct and closes
            // the pay popup.
            if (payResult.code == 601) {
                PopupUtil.showRechargePopup(act.mContext!!, object : Tips1Popup.OnSure {
                    override fun sure() {
                        act._startActivity(GoldenBeanAct::class.java)
                        payPopup.dismiss()
                    }

                })
            } else {
                // Only when checkHttpCode accepts the code does it refresh the vote and re-submit
                // the original order body.
                if (act.checkHttpCode(payResult.code, payResult.msg)) {
                    act.viewVote(act.vCode)
                    act.orderUseraddScWineOrder(orderBody,false)

                }
            }
        }
    }
}
