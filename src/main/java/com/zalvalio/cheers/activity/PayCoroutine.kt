/*
 * Pays a just-created wine order from the user's balance. It builds a payment body from the order
 * response's number and amount, then calls the view model. On code 601 it opens a recharge popup;
 * otherwise, if the HTTP check passes, it refreshes the activity and places the order again.
 */
package com.zalvalio.cheers.activity

import cn.pk.mylibrary.entity.ResponseResult
import com.zalvalio.cheers.entity.OrderUseraddScWineOrderBody
import com.zalvalio.cheers.entity.OrderUseraddScWineOrderEntity
import com.zalvalio.cheers.entity.PayWineUserOrderBody
import com.zalvalio.cheers.popup.PayBeansPopup
import com.zalvalio.cheers.utils.PopupUtil
import kotlinx.coroutines.delay

class PayCoroutine(private val act:FindWineAct ,private  val orderResult: ResponseResult<OrderUseraddScWineOrderEntity.DataDTO>,
                   private  val orderBody: OrderUseraddScWineOrderBody,private val payPopup:PayBeansPopup) {
    suspend  fun  run(){
        delay(200)
        act.showProgress()
        val payBody = PayWineUserOrderBody()
        // Both payment fields come from the order response, so its data must be non-null here or
        // the !! throws.
        payBody.orderno = orderResult.data!!.orderNo
        payBody.payMoney = orderResult.data!!.payMoney.toString()
        val payResult = act.viewModel.payWineUserOrder(payBody)
        act.dismissProgress()
        // Code 601 returns before checkHttpCode, so the activity never handles this result as an
        // ordinary error.
        if (payResult.code == 601) {
            //余额不足
            PopupUtil.showRechargePopup(act.mContext!!,RechargeOnSure(act,payPopup))
            return
        }
        if (act.checkHttpCode(payResult.code, payResult.msg)) {
            //支付成功后，刷新数据并重新下单
            act.setData()
            act.orderUseraddScWineOrder(orderBody, false)
        }
    }
}
