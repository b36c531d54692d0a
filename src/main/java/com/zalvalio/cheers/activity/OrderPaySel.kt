/*
 * Links the bean-payment popup to payWineOrder: when the popup reports a pay choice, the stored
 * activity, order response, request body and popup are handed to payWineOrder.
 */
package com.zalvalio.cheers.activity

import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.entity.ResponseResult
import com.zalvalio.cheers.entity.OrderUseraddScWineOrderBody
import com.zalvalio.cheers.entity.OrderUseraddScWineOrderEntity
import com.zalvalio.cheers.popup.PayBeansPopup
import kotlinx.coroutines.launch

class OrderPaySel(
    private val act: WineChatAct,
    private val result: ResponseResult<OrderUseraddScWineOrderEntity.DataDTO>,
    private val body: OrderUseraddScWineOrderBody,
    private val payPopup: PayBeansPopup,
) :
    PayBeansPopup.Sel {
    override fun pay() {
        // payWineOrder runs in the view model's scope, so it is cancelled if that view model is
        // cleared.
        act.viewModel.viewModelScope.launch {
            act.payWineOrder(result, body, payPopup)
        }
    }

}
