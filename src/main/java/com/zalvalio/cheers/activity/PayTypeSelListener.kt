/*
 * Starts payment for an order once a pay type is picked in the popup. A coroutine in the
 * activity's view-model scope sends the order code and the chosen type to weixinPay while a
 * progress indicator shows. If the server reports the order as already completed, the success
 * screen opens. Otherwise the returned data drives either the Alipay SDK or a WeChat Pay request.
 * The activity's payorderCode holds the order code from the server reply onward.
 */
package com.zalvalio.cheers.activity

import android.os.Bundle
import android.util.Log

import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.zalvalio.cheers.entity.FindOrderDetailEntity
import com.zalvalio.cheers.entity.OrderCodeBody
import com.zalvalio.cheers.entity.ScEcomOrderssaveEntity
import com.zalvalio.cheers.popup.PayTypePopup
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PayTypeSelListener(
    private val popup: PayTypePopup,
    private val activity: OrderInfoAct,
    private val detail: FindOrderDetailEntity.DataDTO
) : PayTypePopup.Sel {
    override fun pay(code: String) {
        popup.dismiss()
        activity.viewModel.viewModelScope.launch {
            activity.showProgress()
            val s = OrderCodeBody()
            s.orderCode = detail.orderCode
            s.payType = code
            val result = activity.viewModel.weixinPay(s)
            activity.dismissProgress()
            delay(200)
            if (activity.checkHttpCode(result.code, result.msg)) {
                // The code is stored on the activity before branching. Only the completed path
                // clears it again, so after an SDK payment starts it still holds the order code.
                activity.payorderCode = activity.getEmptyString(detail.orderCode)

                // When the order is already completed, no client-side payment is needed. The
                // success screen gets the stored order code, and then the stored code is reset.
                if ((result.data as ScEcomOrderssaveEntity.DataDTO?)!!.isIsCompleted) {
                    val a = Bundle()
                    a.putString("orderCode", activity.payorderCode)
                    activity.startActivity(OrderSubmitSuccessAct::class.java, a)
                    activity.payorderCode = ""
                } else {
                    val data = result.data as ScEcomOrderssaveEntity.DataDTO?
                    if (data != null) {
                        //支付宝
                        if (code == "2") {
                            val payInfo = data.payInfo
                            // PayTask.payV2 is a blocking call, so it runs on the IO dispatcher
                            // and the coroutine resumes once it returns.
                            withContext(Dispatchers.IO) {
                                val alipay = PayTask(activity)
                                val result =
                                    alipay.payV2(payInfo, true)
                                Log.i("test15", "result=${result}")

                            }
                        }
                        //微信
                        if (code == "1") {
                            activity.regToWx(data.appid)
                            // The app registers with the appid from the server before sending. The
                            // request fields are copied one to one from the server data, and only
                            // the package value is fixed.
                            val iwxapi =
                                activity.let { WXAPIFactory.createWXAPI(activity.mContext, data.appid) }
                            iwxapi.registerApp(data.appid)
                            val req = PayReq()
                            req.appId = data.appid
                            req.partnerId = data.partnerid
                            req.prepayId = data.prepayid
                            req.packageValue = "Sign=WXPay"
                            req.nonceStr = data.noncestr
                            req.timeStamp = data.timestamp
                            req.sign = data.sign
                            var s = Gson().toJson(req)
                            Log.i("test15", s)
                            iwxapi.sendReq(req)
                        }
                    }
                }
            }
        }
    }
}
