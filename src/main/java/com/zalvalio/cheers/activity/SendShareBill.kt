/*
 * Saves a bill-transfer body through the view model and, on success, shares a pay-for-me link
 * built from the returned id.
 */
package com.zalvalio.cheers.activity

import com.zalvalio.cheers.entity.SaveBillBody

/**
 * describe:转单
 **/
suspend fun WineChatAct.sendShareBill(body: SaveBillBody) {
    showProgress()
    val result = viewModel.saveBillOut(body)
    dismissProgress()

    when (result.code) {
        // A code of 0 with null data does nothing, and any other code shows the server message.
        0 -> {
            if (null != result.data) {
                //分享代付链接
                scZdShare("https://wx.example/wx/#/helpPay?rbno=" + result.data)
            }
        }

        else -> {
            toasterr(result.msg)
        }
    }
}
