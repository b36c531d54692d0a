/*
 * Pays for an order created earlier, using the order number and amount returned in t. The payment
 * request runs on the caller's coroutine. Code 601 opens a recharge prompt instead of the general
 * error handling. After a successful payment with a non-empty ouType in myBody, a separate
 * coroutine reloads the user info and may join the mic.
 */
package com.zalvalio.cheers.activity

import android.text.TextUtils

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

//点击下单开始付款
suspend fun WineChatAct.payWineOrder(t: ResponseResult<OrderUseraddScWineOrderEntity.DataDTO>, myBody:OrderUseraddScWineOrderBody, payPopup: PayBeansPopup) {
    delay(200)
    showProgress()
    val payWineUserOrderBody = PayWineUserOrderBody()
    // t.data must be non-null; the !! throws NullPointerException otherwise.
    payWineUserOrderBody.orderno = t.data!!.orderNo
    payWineUserOrderBody.payMoney = t.data!!.payMoney.toString() //订单的金额
    val result = viewModel.payWineUserOrder(payWineUserOrderBody)
    dismissProgress()
    // 601 is checked before checkHttpCode. Confirming the prompt opens GoldenBeanAct and closes
    // payPopup.
    if (result.code == 601){
        PopupUtil.showRechargePopup(mContext!!, object : Tips1Popup.OnSure{
            override fun sure() {
                _startActivity(GoldenBeanAct::class.java)
                payPopup.dismiss()
            }
        })
        return
    }
    if (!checkHttpCode(result.code, result.msg)) {
        return
    }
    mouType=myBody.ouType
    // An empty ouType skips the refresh. A non-empty one is cleared back to "" before the refresh
    // starts.
    if (!TextUtils.isEmpty(mouType)){
        mouType=""
        // Launched separately, so payWineOrder returns without waiting for the user info.
        viewModel.viewModelScope.launch {
            //更新用户信息
            showProgress()
            val result = viewModel.getSwUserInfo(cname)
            dismissProgress()
            if (!checkHttpCode(result.code, result.msg)) {
                return@launch
            }
            result.data?.let {
                ouType = it.ouType //保存麦位信息
                // Only ouType "2" calls intojoin and swinfo. setStatus runs for any non-null data.
                if ("2" == ouType){
                    intojoin()
                    swinfo() //刷新麦位状态
                }
                setStatus()
            }
        }
    }
}
