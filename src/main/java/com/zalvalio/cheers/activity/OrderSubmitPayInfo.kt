/*
 * Hands a submitted shop order's Alipay order string (payInfo) to the Alipay SDK. payV2 blocks
 * until the Alipay flow ends, so OrderSubmitAct calls this on the IO dispatcher; the result is only
 * logged, and whether the order was paid is read from the server when the screen resumes.
 */
package com.zalvalio.cheers.activity

import android.util.Log

import com.alipay.sdk.app.PayTask

fun OrderSubmitPayInfo(act: OrderSubmitAct, payInfo: String?) {
    val result = PayTask(act).payV2(payInfo, true)
    Log.i("test15", "result=$result")
}
