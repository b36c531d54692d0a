/*
 * WineOrderPaySel handles PayBeansPopup's pay choice for an order that already exists. pay()
 * builds a PayWineUserOrderBody from the order number and pay money in orderResult and submits it
 * in the chat activity's view model scope. Code 601 opens a recharge prompt that leads to
 * GoldenBeanAct and closes the pay popup. On any other successful payment with a non-empty ouType
 * in orderBody, a nested coroutine fetches the user info for chat.cname and refreshes the
 * activity's ouType, join state and status.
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

class WineOrderPaySel(private val chat: WineChatAct, private val orderResult: ResponseResult<OrderUseraddScWineOrderEntity.DataDTO>, private val orderBody: OrderUseraddScWineOrderBody, private val payPopup: PayBeansPopup): PayBeansPopup.Sel {
    override fun pay() {
        chat.viewModel.viewModelScope.launch {
            delay(200)
            chat.showProgress()

            val payWineUserOrderBody = PayWineUserOrderBody()

            // The !! calls throw when orderResult has no data, so the caller must pass a result
            // that holds data.
            payWineUserOrderBody.orderno = orderResult.data!!.orderNo
            payWineUserOrderBody.payMoney = orderResult.data!!.payMoney.toString() // 支付金额

            val payResult = chat.viewModel.payWineUserOrder(payWineUserOrderBody)
            chat.dismissProgress()
            // Code 601 is handled before checkHttpCode, so it shows the recharge prompt instead of
            // the general handling, and the return stops all further steps.
            if (payResult.code == 601) {
                PopupUtil.showRechargePopup(chat.mContext!!, object: Tips1Popup.OnSure{
                    override fun sure() {
                        chat._startActivity(GoldenBeanAct::class.java)
                        payPopup.dismiss()
                    }
                })
                return@launch
            }
            if (chat.checkHttpCode(payResult.code, payResult.msg)) {
                // mouType takes orderBody.ouType only for the emptiness test. If the value is
                // non-empty, it is cleared before the refresh, so it ends null or empty either
                // way.
                chat.mouType = orderBody.ouType
                if (!TextUtils.isEmpty(chat.mouType)) {
                    chat.mouType = ""
                    chat.viewModel.viewModelScope.launch {
                        chat.showProgress()
                        val cname = chat.cname
                        val swUserInfoResult = chat.viewModel.getSwUserInfo(cname)
                        chat.dismissProgress()
                        if (chat.checkHttpCode(swUserInfoResult.code, swUserInfoResult.msg)) {
                            // With null data, ouType and status are left unchanged.
                            val data = swUserInfoResult.data
                            if (data != null) {
                                chat.ouType = data.ouType
                                // When ouType is "2", intojoin and swinfo run before setStatus.
                                // Any other value runs only setStatus.
                                if ("2" == chat.ouType) {
                                    chat.intojoin()
                                    chat.swinfo()
                                }
                                chat.setStatus()
                            }
                        }
                    }
                }
            }
        }
    }
}
