/*
 * Shows one order's detail screen. initParms takes the order code from the launch extras, and
 * doBusiness sets up the header, the empty goods list and the customer-service entry. Every
 * onResume reloads the order and checks for a pending payment. findOrderDetail fills the address,
 * amounts and goods list from the server response, then chooses the status text and the two bottom
 * buttons from orderStatus; when a refund is in progress it first calls refundState() to paint a
 * five-step progress bar. Payment links through the payorderCode field: choosing a pay type in the
 * pay popup stores the order code, and payStatus on a later resume turns a paid result into the
 * success screen.
 */
package com.zalvalio.cheers.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.Utils
import com.google.gson.Gson
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActOrderInfoBinding
import com.zalvalio.cheers.entity.FindOrderDetailEntity
import com.zalvalio.cheers.entity.OrderDetailEntity
import com.zalvalio.cheers.entity.SelectEntity
import com.zalvalio.cheers.popup.PayTypePopup
import com.zalvalio.cheers.popup.Tips1Popup
import com.zalvalio.cheers.viewmodel.OrderInfoViewModel
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Screen state lives in plain fields that the coroutine in findOrderDetail rewrites on each
 * reload, while the ViewModel supplies the request results.
 */
class OrderInfoAct : BaseFullscreenVMActivity<OrderInfoViewModel, ActOrderInfoBinding>() {

    var pos = 0
    /**
     * Key of the order being shown, taken from the launch extras; the detail request, the delivery
     * reminder and the screens opened from here all receive it, but the payment check uses
     * payorderCode.
     */
    var orderCode = ""
    /**
     * Refund progress code from the last reload; it is cleared before each request, so a failed
     * response leaves it empty and the refund block is not shown.
     */
    var refundState = ""
    private var adapter: CommonAdapter<FindOrderDetailEntity.DataDTO.OrderDetailDTO>? = null
    /**
     * Order code waiting for a payment result; it is set when a pay type is picked in the pay popup,
     * read by payStatus, and cleared once the server reports it paid, so the success screen opens
     * once per payment.
     */
    var payorderCode = ""
    private var api: IWXAPI? = null
    /**
     * Status code of the last loaded order, one of the values switched on in findOrderDetail.
     */
    var orderStatus = ""

    /**
     * The top bar's back area is routed here because doBusiness passes this activity as its click
     * listener; any other id is ignored.
     */
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }
        }
    }

    override fun doBusiness(mContext: Context) {
        viewBinding.top.title.text = "订单详情"
        viewBinding.top.linLeft.setOnClickListener(this)

        // Starts in the non-refund layout; findOrderDetail switches to the refund block once it
        // knows refundState.
        visible(viewBinding.layoutAddress)
        gone(viewBinding.layoutTkInfo)
        visible(viewBinding.layoutOrderInfo)
        viewBinding.tvLeft.setBackgroundResource(R.drawable.shape_323b41_r10)
        // Binds an empty goods list so the RecyclerView has its adapter before data arrives;
        // findOrderDetail later only swaps the data in.
        setAdapter(ArrayList())
        viewBinding.tvLeft.setBackgroundResource(R.drawable.shape_323b41_r10)

        // The customer-service icon opens the in-app web page activity, with its title and page
        // address passed as extras.
        viewBinding.ivKf.setOnClickListener {

            val intent = Intent(mContext, PayWebViewAct::class.java)
            intent.putExtra("title", "客服")
            intent.putExtra("url", "https://work.weixin.qq.com/kfid/KF_ID_PLACEHOLDER")
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Both run on every resume, not only on first start, so coming back from another screen
        // redraws the order and picks up a finished payment; the payment check waits for an order
        // handed to a payment app.
        findOrderDetail()
        if (!TextUtils.isEmpty(payorderCode)) {
            payStatus()
        }
    }

    //获取订单详情
    fun findOrderDetail(){
        // Progress is shown for the whole request and dismissed before checkHttpCode, so it also
        // closes when the server returns an error code.
        viewModel.viewModelScope.launch {
            // Cleared first so that a failed request or a missing body leaves no refund state from
            // an earlier reload.
            refundState = ""
            showProgress()
            val result = viewModel.findOrderDetail(orderCode)
            dismissProgress()
            // Nothing is redrawn when checkHttpCode rejects the response or data is null; the
            // previous contents stay on screen.
            if (checkHttpCode(result.code, result.msg)) {
                val dto = result.data
                if (null != dto) {
                    orderStatus = ""
                    orderStatus = dto.orderStatus
                    refundState = getEmptyString(dto.refundState)
                    //手机号中间部分用****遮挡，格式不对时原样显示
                    var mobile = ""
                    try {
                        // Keeps the first three and last four characters, e.g. 12345678901 becomes
                        // 123****8901; a number shorter than three characters makes substring
                        // throw, and the catch then shows it unchanged.
                        val qhzj = dto.userMobile2.substring(0, 3)
                        val hzj =
                            dto.userMobile2.substring(dto.userMobile2.length - 4)
                        mobile = "${qhzj}****${hzj}"

                    } catch (e: Exception) {
                        mobile = dto.userMobile2
                    }

                    // The refund steps are painted before the status switch below, and that switch
                    // rebinds the bottom buttons for most statuses; only for 6, 7 or an unlisted
                    // status do the buttons set by refundState() remain.
                    if (!TextUtils.isEmpty(refundState)) {
                        gone(viewBinding.layoutAddress)
                        visible(viewBinding.layoutTkInfo)
                        refundState()
                    } else {
                        visible(viewBinding.layoutAddress)
                        gone(viewBinding.layoutTkInfo)
                    }
                    viewBinding.tvUserName2.text =
                        "${getEmptyString(dto.userName2)}   ${mobile}"
                    viewBinding.tvAddress.text = getEmptyString(dto.addrAddr2)

                    viewBinding.tvOrderno.text = getEmptyString(dto.orderNo)
                    viewBinding.tvCreateTime.text = getEmptyString(dto.createTime)
                    viewBinding.tvYue.text = "¥${Utils.Decimal1(dto.yue)}"
                    viewBinding.tvJifen.text = "¥${Utils.Decimal1(dto.jifen)}"
                    // The paid amount is shown when it is above zero, otherwise the order total;
                    // e.g. oOrderMoneyShifu 0.0 with oOrderMoney 25.5 shows the 25.5 value.
                    if (dto.oOrderMoneyShifu > 0.00) {
                        viewBinding.tvMomey.text =
                            "¥${Utils.Decimal1(dto.oOrderMoneyShifu.toString())}"
                    } else {
                        viewBinding.tvMomey.text =
                            "¥${Utils.Decimal1(dto.oOrderMoney.toString())}"
                    }
                    viewBinding.tvMomeySf.text = "¥${Utils.Decimal1(dto.orderMoneyOnline)}"

                    // Replaces the goods rows of the adapter built in doBusiness.
                    adapter?.setDatas(dto.orderDetail)
                    //订单状态：1待支付 2待发货 3待收货 4待评价 5完成  9.订单取消
                    when (dto.orderStatus) {
                        "1" -> {//去支付
                            // Each status branch sets the title, the subtitle and the bottom
                            // buttons; the listeners set here replace those left by an earlier
                            // reload.
                            viewBinding.tvStatus.text = "等待付款"
                            viewBinding.tvPayDes.text = ""
                            visible(viewBinding.tvLeft)
                            viewBinding.tvLeft.text = "取消订单"
                            visible(viewBinding.layoutRight)
                            viewBinding.tvRight.text = "去付款"
                            viewBinding.tvLeft.setOnClickListener {
                                ordercancel()
                            }
                            // Offers WeChat and Alipay, with only the first entry flagged true;
                            // the price passed to the popup is always oOrderMoneyShifu, even when
                            // the amount line above showed the order total.
                            viewBinding.layoutRight.setOnClickListener {
                                val entityList = ArrayList<SelectEntity>()
                                entityList.add(SelectEntity("微信支付", true, "1"))
                                entityList.add(SelectEntity("支付宝支付", false, "2"))
                                val payPopup = PayTypePopup(mContext)
                                payPopup.setPopupGravity(Gravity.BOTTOM)
                                payPopup.showPopupWindow()
                                payPopup.setAdapter(entityList)
                                // 支付金额
                                payPopup.setPrice(dto.oOrderMoneyShifu.toString())

                                // The chosen pay type goes to PayTypeSelListener, which stores the
                                // order in payorderCode for payStatus on the next resume.
                                payPopup.setSel(PayTypeSelListener(payPopup, this@OrderInfoAct, dto))
                            }
                        }
                        "2" -> {
                            viewBinding.tvStatus.text = "等待发货"
                            viewBinding.tvPayDes.text = "等待卖家发货"
                            visible(viewBinding.tvLeft)
                            viewBinding.tvLeft.text = "取消订单"
                            visible(viewBinding.layoutRight)
                            viewBinding.tvRight.text = "提醒发货"

                            viewBinding.tvLeft.setOnClickListener {
                                ordercancel()
                            }
                            // Sends a reminder for orderCode in the ViewModel scope; no reload
                            // follows.
                            viewBinding.layoutRight.setOnClickListener {
                                viewModel.viewModelScope.launch {
                                    OrderRemindTask(this@OrderInfoAct).run()
                                }
                            }
                        }
                        "3" -> {
                            viewBinding.tvStatus.text = "等待收货"
                            viewBinding.tvPayDes.text = "等待物流收货"
                            visible(viewBinding.tvLeft)
                            viewBinding.tvLeft.text = "查看物流"
                            viewBinding.tvLeft.setBackgroundResource(R.drawable.shape_ffa301_r10)

                            visible(viewBinding.layoutRight)
                            viewBinding.tvRight.text = "确认收货"

                            // The logistics screen receives both orderCode and the order's
                            // orderNo.
                            viewBinding.tvLeft.setOnClickListener {
                                val bundle = Bundle()
                                bundle.putString("orderCode", orderCode)
                                bundle.putString("orderno", dto.orderNo)
                                startActivity(LogisticsAct::class.java, bundle)
                            }

                            viewBinding.layoutRight.setOnClickListener {
                                deliveryGoods(orderCode)
                            }

                        }
                        "4" -> {
                            viewBinding.tvStatus.text = "等待评价"
                            viewBinding.tvPayDes.text = "等待评价订单"
                            visible(viewBinding.tvLeft)
                            viewBinding.tvLeft.text = " 分 享 "
                            viewBinding.tvLeft.setBackgroundResource(R.drawable.gradient_background1)

                            visible(viewBinding.layoutRight)
                            viewBinding.tvRight.text = "立即评价"

                            // The evaluation screen receives the name, image and count of the
                            // first goods line only, plus the paid amount.
                            viewBinding.layoutRight.setOnClickListener {
                                val bundle = Bundle()
                                bundle.putString("orderCode", orderCode)
                                val data = result.data
                                data?.orderDetail?.get(0)?.let {
                                    bundle.putString("gimg", getEmptyString(it.gimg))
                                    bundle.putString("gname", getEmptyString(it.gname))
                                    bundle.putString("gOrderCount", "${it.gOrderCount}")
                                }
                                bundle.putString(
                                    "gOrderMoney", Utils.Decimal1(
                                        "${dto.oOrderMoneyShifu}"
                                    )
                                )


                                startActivity(EvaluateAct::class.java, bundle)
                            }

                        }
                        "5" -> {
                            viewBinding.tvStatus.text = "已完成"
                            viewBinding.tvPayDes.text = "订单已完成"
                            gone(viewBinding.tvLeft)
                            visible(viewBinding.tvRight)
                            viewBinding.tvRight.text = "再来一单"

                            // Rebuilds the order as OrderDetailEntity rows, with detailCode
                            // filling shoppingcartId, and hands them to the submit screen as a
                            // Gson JSON list under orderJson.
                            viewBinding.layoutRight.setOnClickListener {
                                val list = arrayListOf<OrderDetailEntity>()
                                for (i in dto.orderDetail) {
                                    val shoppingCart1 = OrderDetailEntity().apply {
                                        shoppingcartId = getEmptyString(i.detailCode)
                                        gcode = i.gCode
                                        gname = i.gname
                                        gimg = i.gimg
                                        price = i.gOrderMoney.toString()
                                        gorderCount = i.gOrderCount.toInt()
                                    }
                                    list.add(shoppingCart1)
                                }
                                val bundle = bundleOf("orderJson" to Gson().toJson(list))
                                startActivity(OrderSubmitAct::class.java, bundle)
                            }
                        }
                        "6" -> {
                            // Statuses 6 and 7 change only the texts, so the buttons stay as
                            // refundState() or the previous reload left them.
                            viewBinding.tvStatus.text = "退款/售后"
                            viewBinding.tvPayDes.text = "退款/售后详情"
                        }
                        "7" -> {
                            viewBinding.tvStatus.text = "退款/售后"
                            viewBinding.tvPayDes.text = "退款/售后详情"
                        }
                        "8" -> {
                            viewBinding.tvStatus.text = "退款/售后完结"
                            viewBinding.tvPayDes.text = "退款/售后详情"
                            gone(viewBinding.tvLeft)
                            visible(viewBinding.layoutRight)
                            viewBinding.tvRight.text = "退款详情"
                            // Opens refund details keyed by orderCode.
                            viewBinding.layoutRight.setOnClickListener {
                                val bundle = bundleOf("orderCode" to orderCode)
                                //退款详情
                                startActivity(
                                    RefundInfoAct::class.java,
                                    bundle
                                )
                            }

                        }
                        "9" -> { //订单取消
                            // Both buttons are hidden here.
                            viewBinding.tvStatus.text = "已关闭"
                            viewBinding.tvPayDes.text = "订单已关闭"
                            gone(viewBinding.tvLeft)
                            gone(viewBinding.layoutRight)
                        }

                    }

                }

            }

        }

    }

    //微信支付
    fun weixinPay(orderCode:String){

        // Shows a centered confirmation dialog; confirming pays the order through WeixinPaySure.
        val popupView = Tips1Popup(mContext)
        popupView.setPopupGravity(Gravity.CENTER)

        popupView.showPopupWindow()
        popupView.settitle("确认再来一单吗？")
        popupView.setcount("")
        popupView.setRightTitle("确 认")
        popupView.setOnSure(WeixinPaySure(popupView, this, orderCode))
    }

    //收货
    fun deliveryGoods(orderCode:String){
        // Asks for receipt confirmation in a centered dialog; confirming goes to
        // DeliveryGoodsSureListener.
        val popupView = Tips1Popup(mContext)
        popupView.setPopupGravity(Gravity.CENTER)

        popupView.showPopupWindow()
        popupView.settitle("确认收货吗？")
        popupView.setcount("")
        popupView.setRightTitle("确认收货")

        popupView.setOnSure(DeliveryGoodsSureListener(popupView, this, orderCode))

    }



    //取消订单
    fun ordercancel(){
        // Builds the dialog inside a coroutine of the ViewModel scope; nothing in the block
        // suspends.
        viewModel.viewModelScope.launch {
            val popupView = Tips1Popup(mContext)
            popupView.setPopupGravity(Gravity.CENTER)

            popupView.showPopupWindow()
            popupView.settitle("确认要取消订单？")
            popupView.setcount("订单取消后需要重新再下单")

            popupView.setOnSure(OrderCancelSure(popupView, this@OrderInfoAct))
        }
    }

    //退款退货
    fun refundState() {
        // Resets all five labels to grey, all five dots to the inactive shape and the four
        // connectors to white before lighting the current step, so a change of state leaves no
        // older step highlighted; an empty state returns right after this reset.
        viewBinding.apply {
            tvT1.setTextColor(ContextCompat.getColor(mContext!!, R.color._B6B6B6))
            tvT2.setTextColor(ContextCompat.getColor(mContext!!, R.color._B6B6B6))
            tvT3.setTextColor(ContextCompat.getColor(mContext!!, R.color._B6B6B6))
            tvT4.setTextColor(ContextCompat.getColor(mContext!!, R.color._B6B6B6))
            tvT5.setTextColor(ContextCompat.getColor(mContext!!, R.color._B6B6B6))
            dot1.setBackgroundResource(cn.pk.mylibrary.R.drawable.shape_ffffff_30)
            dot2.setBackgroundResource(cn.pk.mylibrary.R.drawable.shape_ffffff_30)
            dot3.setBackgroundResource(cn.pk.mylibrary.R.drawable.shape_ffffff_30)
            dot4.setBackgroundResource(cn.pk.mylibrary.R.drawable.shape_ffffff_30)
            dot5.setBackgroundResource(cn.pk.mylibrary.R.drawable.shape_ffffff_30)
            view1.setBackgroundResource(cn.pk.mylibrary.R.color._ffffff)
            view2.setBackgroundResource(cn.pk.mylibrary.R.color._ffffff)
            view3.setBackgroundResource(cn.pk.mylibrary.R.color._ffffff)
            view4.setBackgroundResource(cn.pk.mylibrary.R.color._ffffff)
            // 0待处理  1同意  2同意退货  3等待退款  4退款成功  5撤销申请  6拒绝退款
            when (refundState) {
                "" -> return
                "0" -> {
                    // State 0: only step one is lit, and the right button offers to withdraw the
                    // application.
                    tvT1.setTextColor(
                        ContextCompat.getColor(
                            mContext!!,
                            com.pk.im.R.color._ffffff
                        )
                    )
                    dot1.setBackgroundResource(R.drawable.selector_btn_y)
                    gone(viewBinding.tvLeft)
                    visible(viewBinding.layoutRight)
                    viewBinding.tvRight.text = "撤销申请"
                    viewBinding.layoutRight.setOnClickListener {
                        orderaftersaledisable()
                    }
                }
                "1" -> {
                    // State 1: dot one and its connector are lit and label two turns white, with
                    // the same withdraw button.
                    dot1.setBackgroundResource(R.drawable.selector_btn_y)
                    view1.setBackgroundResource(cn.pk.mylibrary.R.color._485EE1)
                    tvT2.setTextColor(
                        ContextCompat.getColor(
                            mContext!!,
                            com.pk.im.R.color._ffffff
                        )
                    )
                    dot2.setBackgroundResource(R.drawable.selector_btn_y)
                    gone(viewBinding.tvLeft)
                    visible(viewBinding.layoutRight)
                    viewBinding.tvRight.text = "撤销申请"
                    viewBinding.layoutRight.setOnClickListener {
                        orderaftersaledisable()
                    }
                }
                "2" -> {
                    // Example for state 2: dots 1 to 3 and connectors 1 and 2 are lit, label three
                    // is white, and the right button opens the tracking-number upload for
                    // orderCode.
                    dot1.setBackgroundResource(R.drawable.selector_btn_y)
                    view1.setBackgroundResource(cn.pk.mylibrary.R.color._485EE1)
                    dot2.setBackgroundResource(R.drawable.selector_btn_y)
                    view2.setBackgroundResource(cn.pk.mylibrary.R.color._485EE1)
                    dot3.setBackgroundResource(R.drawable.selector_btn_y)
                    tvT3.setTextColor(
                        ContextCompat.getColor(
                            mContext!!,
                            com.pk.im.R.color._ffffff
                        )
                    )
                    gone(viewBinding.tvLeft)
                    visible(viewBinding.layoutRight)
                    viewBinding.tvRight.text = "上传物流单号"
                    viewBinding.layoutRight.setOnClickListener {
                        val bundle = Bundle()
                        bundle.putString("orderCode", orderCode)
                        startActivity(
                            LogisticsTrackingNumberAct::class.java,
                            bundle
                        )
                    }
                }
                "3" -> {
                    // State 3: four dots and three connectors are lit and label four is white;
                    // both buttons are hidden.
                    dot1.setBackgroundResource(R.drawable.selector_btn_y)
                    view1.setBackgroundResource(cn.pk.mylibrary.R.color._485EE1)
                    dot2.setBackgroundResource(R.drawable.selector_btn_y)
                    view2.setBackgroundResource(cn.pk.mylibrary.R.color._485EE1)
                    dot3.setBackgroundResource(R.drawable.selector_btn_y)
                    tvT4.setTextColor(
                        ContextCompat.getColor(
                            mContext!!,
                            com.pk.im.R.color._ffffff
                        )
                    )
                    dot4.setBackgroundResource(R.drawable.selector_btn_y)
                    view3.setBackgroundResource(cn.pk.mylibrary.R.color._485EE1)
                    gone(viewBinding.tvLeft)
                    gone(viewBinding.layoutRight)
                }
                else -> {
                    // Covers 4, 5, 6 and any other non-empty code: the whole bar is lit and label
                    // five names the outcome; an unlisted code keeps label five's existing text.
                    dot1.setBackgroundResource(R.drawable.selector_btn_y)
                    view1.setBackgroundResource(cn.pk.mylibrary.R.color._485EE1)
                    dot2.setBackgroundResource(R.drawable.selector_btn_y)
                    view2.setBackgroundResource(cn.pk.mylibrary.R.color._485EE1)
                    dot3.setBackgroundResource(R.drawable.selector_btn_y)
                    tvT5.setTextColor(
                        ContextCompat.getColor(
                            mContext!!,
                            com.pk.im.R.color._ffffff
                        )
                    )
                    dot4.setBackgroundResource(R.drawable.selector_btn_y)
                    view3.setBackgroundResource(cn.pk.mylibrary.R.color._485EE1)
                    dot4.setBackgroundResource(R.drawable.selector_btn_y)
                    view4.setBackgroundResource(cn.pk.mylibrary.R.color._485EE1)
                    dot5.setBackgroundResource(R.drawable.selector_btn_y)
                    gone(viewBinding.tvLeft)
                    gone(viewBinding.layoutRight)

                    if ("4" == refundState) {
                        viewBinding.tvT5.text = "退款成功"
                    } else if ("5" == refundState) {
                        viewBinding.tvT5.text = "撤销申请"
                    } else if ("6" == refundState) {
                        viewBinding.tvT5.text = "拒绝退款"
                    }
                }
            }
        }

    }

    //撤销申请
    fun orderaftersaledisable(){
        // Asks in a centered dialog to confirm withdrawing the application; confirming goes to
        // OrderAfterSaleDisableSureListener.
        val popupView = Tips1Popup(mContext)
        popupView.setPopupGravity(Gravity.CENTER)

        popupView.showPopupWindow()
        popupView.settitle("确认撤销申请吗？")
        popupView.setcount("")
        popupView.setRightTitle("确认撤销")

        popupView.setOnSure(OrderAfterSaleDisableSureListener(popupView, this))

    }



    /**
     * Returns the adapter stored by either setAdapter overload, or null before one of them runs.
     */
    fun getAdapter(): CommonAdapter<FindOrderDetailEntity.DataDTO.OrderDetailDTO>? {
        return adapter
    }

    /**
     * Only replaces the field; unlike the list overload it does not attach the adapter to the
     * RecyclerView, so later setDatas calls reach whatever adapter is stored here.
     */
    fun setAdapter(adapter: CommonAdapter<FindOrderDetailEntity.DataDTO.OrderDetailDTO>?) {
        this.adapter = adapter
    }

    fun setAdapter(list: ArrayList<FindOrderDetailEntity.DataDTO.OrderDetailDTO>) {
        // Each row shows the goods image, name, price and count, and its refund / after-sale button
        // (OrderDetailAdapter).
        adapter = OrderDetailAdapter(list, this, mContext!!, R.layout.item_order_goods)
        // A vertical linear layout manager is set together with the adapter.
        viewBinding.recyclerview.layoutManager = LinearLayoutManager(mContext)
        viewBinding.recyclerview.adapter = adapter
    }


    override fun initParms(parms: Bundle?) {
        // Missing extras keep the defaults of 0 and an empty order code.
        parms?.let {
            pos = it.getInt("pos", 0)
            orderCode = it.getString("orderCode", "")
        }
    }

    //支付结果
    fun payStatus() {
        // Waits 500 ms before asking the server, then acts only when checkHttpCode passes and the
        // string form of data is exactly 1.
        viewModel.viewModelScope.launch {
            delay(500)
            val result = viewModel.getOrderPayResult(payorderCode)

            if (checkHttpCode(result.code, result.msg)) {
                result.data?.let {
                    if ("1" == it.toString()) {
                        val bundle = bundleOf("orderCode" to payorderCode)
                        startActivity(OrderSubmitSuccessAct::class.java, bundle)
                        // Cleared after navigating, so the next resume does not open the success
                        // screen again.
                        payorderCode = ""
                    }
                }
            }
        }
    }

    //注册到微信，并在微信刷新时重新注册
    fun regToWx(appId: String) {
        // Creates the WeChat API object for appId and registers the app right away.
        api = WXAPIFactory.createWXAPI(this, appId, true)
        api?.registerApp(appId)
        // The receiver registers the app again each time WeChat broadcasts its refresh action,
        // using the api object created just above.
        registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                api!!.registerApp(appId)

            }
        }, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
    }

}
