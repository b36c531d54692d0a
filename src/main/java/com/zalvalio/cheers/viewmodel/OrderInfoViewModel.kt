/*
 * Backs the order detail screen (OrderInfoAct) and its popup handlers: the order detail, the
 * payment result and a new payment for the order, cancelling, confirming receipt, reminding the
 * seller to ship, and reading or withdrawing the order's after-sale request. Each call goes through
 * the request function of the same name in this package, which turns failures into code -1.
 */
package com.zalvalio.cheers.viewmodel

import android.app.Application
import cn.pk.mylibrary.base.BaseViewModel
import com.zalvalio.cheers.entity.OrderCodeBody
import com.zalvalio.cheers.entity.RefundCodeBody

class OrderInfoViewModel(application: Application) : BaseViewModel(application) {

    //订单详情
    suspend fun findOrderDetail(orderCode: String) = findOrderDetailApiCall(orderCode)

    //支付结果
    suspend fun getOrderPayResult(orderCode: String) =
        com.zalvalio.cheers.viewmodel.getOrderPayResult(orderCode)

    //支付
    suspend fun weixinPay(body: OrderCodeBody) = weixinPayApiCall(body)

    //取消订单
    suspend fun cancelOrder(body: OrderCodeBody) = cancelOrderApiCall(body)

    //确认收货
    suspend fun deliveryGoods(body: OrderCodeBody) = deliveryGoodsApiCall(body)

    //提醒发货
    suspend fun remind(orderCode: String) = remindApiCall(orderCode)

    //售后信息
    suspend fun orderaftersaleview1(orderCode: String) =
        com.zalvalio.cheers.viewmodel.orderaftersaleview1(orderCode)

    //撤销售后申请
    suspend fun orderaftersaledisable(body: RefundCodeBody) =
        com.zalvalio.cheers.viewmodel.orderaftersaledisable(body)
}
