/*
 * WeChat payment of a bill invitation. buildPayParams names the order to pay; getPaySign asks the
 * server for that order's payment parameters and, for type 1, hands them to WeChat Pay through the
 * WeChat SDK. The result is not reported here: the room polls the bill when it resumes.
 */
package com.zalvalio.cheers.activity

import cn.pk.mylibrary.entity.ResponseResult
import cn.pk.mylibrary.util.ToastUtils
import com.zalvalio.cheers.MyApplication
import com.zalvalio.cheers.entity.GetcardOrdersaveEntity
import com.zalvalio.cheers.http.HttpUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object GoodsStore {

    class PayParams(val goodsId: String, val orderno: String, val cash: String)

    fun buildPayParams(goodsId: String, orderno: String, cash: String) = PayParams(goodsId, orderno, cash)

    suspend fun getPaySign(params: PayParams, type: Int) {
        val result: ResponseResult<GetcardOrdersaveEntity.DataDTO> = withContext(Dispatchers.IO) {
            try {
                HttpUtils.tocApi.billPaySign(params.orderno, params.cash)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                ResponseResult(-1, e.message ?: "网络异常")
            }
        }
        val data = result.data
        if (result.code != 0 || data == null) {
            ToastUtils.showToast(result.msg)
            return
        }
        if (type == 1) {
            val api = WXAPIFactory.createWXAPI(MyApplication.getInstance(), data.appid)
            api.registerApp(data.appid)
            val req = PayReq()
            req.appId = data.appid
            req.partnerId = data.partnerid
            req.prepayId = data.prepayid
            req.packageValue = "Sign=WXPay"
            req.nonceStr = data.noncestr
            req.timeStamp = data.timestamp
            req.sign = data.sign
            if (!api.sendReq(req)) ToastUtils.showToast("请先安装微信")
        }
    }
}
