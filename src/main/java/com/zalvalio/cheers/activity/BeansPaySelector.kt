/*
 * Adapts the balance-payment popup's pay callback to a coroutine. Each pay() call launches a new
 * PayCoroutine that reuses the same order response, body and popup.
 */
package com.zalvalio.cheers.activity

import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.entity.ResponseResult
import com.zalvalio.cheers.entity.OrderUseraddScWineOrderBody
import com.zalvalio.cheers.entity.OrderUseraddScWineOrderEntity
import com.zalvalio.cheers.popup.PayBeansPopup
import kotlinx.coroutines.launch

/**
 *  余币支付
 **/
class BeansPaySelector(private val act: FindWineAct,private val orderResult: ResponseResult<OrderUseraddScWineOrderEntity.DataDTO>,private val orderBody: OrderUseraddScWineOrderBody,private val payPopup:PayBeansPopup): PayBeansPopup.Sel {
    override fun pay() {
        // The launch is tied to the view model's scope, so clearing the view model cancels any
        // payment still running.
        act.viewModel.viewModelScope.launch {
            PayCoroutine(act,orderResult,orderBody,payPopup).run()
        }
    }
}
