/*
 * Handles the pay choice of the beans popup: after a 200 ms pause it pays the created order's
 * number and amount through the view model. A 601 reply opens a recharge prompt; any other reply
 * goes to checkHttpCode, and on success the original order body is resubmitted.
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

class WinePayChoice(
  private val act: FeastInfoAct,
  private val orderResult: ResponseResult<OrderUseraddScWineOrderEntity.DataDTO>,
  private val orderBody: OrderUseraddScWineOrderBody,
  private val payPopup: PayBeansPopup,
) : PayBeansPopup.Sel {

  override fun pay() {
    act.viewModel.viewModelScope.launch {
      delay(200)
      act.showProgress()
      val payWineUserOrderBody = PayWineUserOrderBody()
      payWineUserOrderBody.orderno = orderResult.data!!.orderNo
      // The amount is sent as the string form of payMoney.
      payWineUserOrderBody.payMoney = "${orderResult.data!!.payMoney}"
      val result = act.viewModel.payWineUserOrder(payWineUserOrderBody)
      act.dismissProgress()
      // 601 is tested before checkHttpCode, so it gets the recharge prompt instead of the generic
      // handling, and the pay popup stays open until that prompt is confirmed.
      if (result.code == 601) {
        PopupUtil.showRechargePopup(
          act.mContext!!,
          object : Tips1Popup.OnSure {
            override fun sure() {
              act._startActivity(GoldenBeanAct::class.java)
              payPopup.dismiss()
            }
          })
        return@launch
      }
      if (act.checkHttpCode(result.code, result.msg)) {
        act.orderUseraddScWineOrder(orderBody, false)
      }
    }
  }
}
