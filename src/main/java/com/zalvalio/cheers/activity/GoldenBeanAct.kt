/*
 * Shows the user's gold-bean balance and a three-column grid of recharge options, and lets the
 * user pay for the chosen option with WeChat Pay or Alipay. doBusiness wires the click listeners,
 * installs an empty grid and loads the options; loading preselects the last option, which fills
 * price and cardCode. The confirm button opens a payment-type popup, whose callback sets bcCode
 * and calls pay. pay creates a server order, keeps its id and hands the signed data to the payment
 * SDK. When the screen resumes it refreshes the balance and, while an order id is held, checks
 * that order's payment result.
 */
package com.zalvalio.cheers.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager

import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.Utils
import cn.pk.mylibrary.widget.GridSpacingItemDecoration

import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActGoldenBeanBinding
import com.zalvalio.cheers.entity.ChargeListEntity
import com.zalvalio.cheers.entity.GetcardOrdersaveBody
import com.zalvalio.cheers.entity.SelectEntity
import com.zalvalio.cheers.popup.PayTypePopup
import com.zalvalio.cheers.viewmodel.GoldenBeanViewModel
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GoldenBeanAct : BaseFullscreenVMActivity<GoldenBeanViewModel, ActGoldenBeanBinding>() {
    var adapter: CommonAdapter<ChargeListEntity.DataDTO>? = null
    var price: String = ""
    /**
     * price and cardCode always describe the selected grid option; an empty cardCode means nothing
     * is selected, and the confirm button then only shows a toast.
     */
    var cardCode: String = ""
    /**
     * Payment type code: "1" is WeChat Pay and "2" is Alipay, matching the SelectEntity codes
     * built in widgetClick; it starts at "1".
     */
    var bcCode: String = "1"
    private var ViporderNo: String = ""
    /**
     * Holds the server orderId of the last order. A non-empty value makes onResume query the
     * payment result; payStatus clears it once the result is "1".
     */
    private var order_no: String = ""
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> finish()
            R.id.lin_right -> _startActivity(GoldenBeanDetailsAct::class.java)
            R.id.image_sure -> {
                if (TextUtils.isEmpty(cardCode)) {
                    toasterr("请选择充值金额")
                    return
                }
                val list = arrayListOf<SelectEntity>()
                // WeChat Pay is passed as preselected, so the popup opens with code "1" chosen.
                list.add(SelectEntity("微信支付", true, "1"))
                list.add(SelectEntity("支付宝支付", false, "2"))
                val popup = PayTypePopup(mContext)
                popup.setPopupGravity(Gravity.BOTTOM)
                popup.showPopupWindow()
                popup.setAdapter(list)
                popup.setPrice(price)
                popup.setSel(object : PayTypePopup.Sel {
                    override fun pay(code: String) {
                        popup.dismiss()
                        // bcCode must be set before pay() runs, because the coroutine in pay reads
                        // it for both the request body and the choice of SDK.
                        bcCode = code
                        pay()
                    }
                })
            }
        }
    }

    override fun doBusiness(mContext: Context?) {
        viewBinding.top.title.text = "我的金豆"
        viewBinding.top.rightTitle.text = "金豆明细"
        visible(viewBinding.top.rightTitle)
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.imageSure.setOnClickListener(this)
        viewBinding.top.linRight.setOnClickListener(this)
        // An empty adapter is installed at once so the grid has its layout before the network list
        // arrives; getChargeList later replaces it with a new adapter.
        setAdapter(arrayListOf())
        getChargeList()
    }

    /**
     * Sends the selected option and bcCode to GetcardOrdersave, then starts the matching payment
     * SDK. The final outcome is not read here; onResume and payStatus check it after the user
     * comes back.
     */
    fun pay() {
        if (!TextUtils.isEmpty(cardCode)) {
            viewModel.viewModelScope.launch {
                showProgress()
                val contentBody = GetcardOrdersaveBody()
                contentBody.cardCode = cardCode
                contentBody.payType = bcCode
                contentBody.cardPrice = price
                contentBody.cardTimeType = "2"
                val result = viewModel.GetcardOrdersave(contentBody)
                // A non-zero code means the server refused the order. The progress dialog is
                // closed before returning so it does not stay on screen.
                if (result.code != 0) {
                    showToast(1, result.msg)
                    dismissProgress()
                    return@launch
                }
                val data = result.data
                if (data == null) {
                    dismissProgress()
                    return@launch
                }
                // Kept before the SDK starts, so the onResume that follows the return from the
                // payment app can query with order_no.
                ViporderNo = result.data!!.orderNo
                order_no = result.data!!.orderId
                if ("2" == bcCode) {//支付宝支付
                    // payV2 blocks until the Alipay flow ends, so it runs on the IO dispatcher.
                    // Its result is only logged; payStatus decides whether the order was paid.
                    withContext(Dispatchers.IO) {
                        val alipay = PayTask(this@GoldenBeanAct)
                        val result = alipay.payV2(data.payInfo, true)
                        Log.i("test15", "result=$result")
                    }
                }
                // Builds the PayReq from the fields the server returned. sendReq returns at once,
                // and the result is checked later through onResume.
                if ("1" == bcCode) {//微信支付
                    regToWx(data.appid)
                    val api = WXAPIFactory.createWXAPI(mContext, data.appid)
                    api.registerApp(data.appid)
                    val req = PayReq()
                    req.appId = data.appid
                    req.partnerId = data.partnerid //微信支付商户号
                    req.prepayId = data.prepayid //预支付交易会话ID
                    req.packageValue = "Sign=WXPay" //扩展字段，暂填写固定值Sign=WXPay
                    req.nonceStr = data.noncestr //随机字符串
                    req.timeStamp = data.timestamp //时间戳
                    req.sign = data.sign
                    val gson = Gson()
                    val json = gson.toJson(req)
                    Log.i("test15", json)
                    api.sendReq(req)
                }
                // Both branches end here. For Alipay this line runs only after the blocking payV2
                // call returns.
                dismissProgress()
            }
        }
    }

    private var api: IWXAPI? = null
    /**
     * Creates the IWXAPI with signature checking on and registers appId. It also registers a
     * receiver that registers appId again whenever the refresh broadcast arrives.
     */
    private fun regToWx(appId: String) {
        /** 第一步, appId替换为你的应用id **/
        api = WXAPIFactory.createWXAPI(this, appId, true)
        /** 第二步, 将应用的appId注册到微信中 **/
        api?.registerApp(appId)
        //建议同时在应用的oncreate的时候注册一下
        registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                api!!.registerApp(appId)
            }
        }, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
    }

    /**
     * Runs on first display and again after returning from a payment app. The balance is reloaded
     * each time, but the order is queried only while order_no is set.
     */
    override fun onResume() {
        super.onResume()
        personalInfo()
        if (!TextUtils.isEmpty(order_no)) {
            payStatus()
        }
    }

    /**
     * 查询支付结果，data 为 "1" 表示支付成功
     */
    fun payStatus() {
        // Waits 500 ms before querying. Only a data value of "1" counts as paid; any other value
        // leaves order_no set, so the next onResume queries again.
        viewModel.viewModelScope.launch {
            delay(500)
            showProgress()
            val result = viewModel.getUserCardResult(order_no)
            dismissProgress()
            if (checkHttpCode(result.code, ""))
                if (result.data != null) {
                    if ("1" == result.data.toString()) {
                        // Cleared before opening the result screen, so coming back from it does
                        // not trigger another query and a second result screen.
                        order_no = ""
                        val bundle = Bundle()
                        bundle.putString("bcCode", bcCode)
                        bundle.putString("price", price)
                        bundle.putString("payDate", Utils.currentTimeMillistoDate())
                        startActivity(PayResultAct::class.java, bundle)
                    }
                }
        }
    }

    /**
     * Loads the profile and shows userIntegral formatted by Utils.Decimal as the balance. A
     * non-zero code or null data leaves the old text unchanged.
     */
    fun personalInfo() {
        viewModel.viewModelScope.launch {
            showProgress()
            val result = viewModel.personalInfo()
            dismissProgress()
            if (result.code == 0) {
                if (result.data != null) {
                    val data = result.data!!
                    Log.i("test44", data.userIntegral)
                    viewBinding.tvPrice.text = Utils.Decimal(data.userIntegral)
                }
            }
        }
    }

    /**
     * Preselects the last option. With three options, index 2 is marked selected and its cardPrice
     * and cardCode become price and cardCode. An empty list selects nothing and leaves cardCode as
     * it was; null data keeps the current grid.
     */
    fun getChargeList() {
        viewModel.viewModelScope.launch {
            val result = viewModel.getChargeList()
            if (checkHttpCode(result.code, result.msg)) {
                val list = result.data
                if (list != null) {
                    if (list!!.size > 0) {
                        price = "" + list!![list!!.size - 1].cardPrice
                        cardCode = getEmptyString(list!![list!!.size - 1].cardCode)
                        list!![list!!.size - 1].isSelected = true
                    }
                    setAdapter(list)
                }
            }
        }
    }

    override fun initParms(parms: Bundle?) {

    }

    /**
     * Each call builds a new adapter over the given list. Every row draws its own highlight from
     * isSelected, and the cardGave3 == 1 rows get the iv_send_vip badge and a different
     * background.
     */
    fun setAdapter(list: List<ChargeListEntity.DataDTO>) {
        adapter = object : CommonAdapter<ChargeListEntity.DataDTO>(
            mContext!!,
            R.layout.item_recharge,
            list
        ) {
            override fun convert(holder: ViewHolder, t: ChargeListEntity.DataDTO) {
                holder.setText(
                    R.id.tv_cardTime,
                    "" + t.cardTime
                )
                holder.setText(R.id.tv_price, Utils.Decimal(t!!.cardPrice) + "元")
                holder.setVisible(
                    R.id.iv_send_vip,
                    (t.cardGave3 == 1)
                )
                (holder.getView(R.id.fl_info) as FrameLayout).setBackgroundResource(if (t.cardGave3 == 1) R.drawable.shape_fd73c0_r15 else R.drawable.shape_0d182c_r15)
                (holder.getView(R.id.lin_info) as LinearLayout).setBackgroundResource(if (t.isSelected) R.drawable.shape_9f5cf6_r15 else R.drawable.shape_tm_r15)
                // Single selection: every item in datas is cleared, the tapped one is marked and
                // copied into price and cardCode, and the whole grid is redrawn.
                holder.itemView.setOnClickListener {
                    for (da in datas) {
                        da.isSelected = false
                    }
                    price = "" + t.cardPrice
                    cardCode = getEmptyString(t.cardCode)
                    t.isSelected = true
                    notifyDataSetChanged()
                }
            }
        }
        // 添加间隔线
        val layoutManager = GridLayoutManager(mContext!!, 3)
        // 3 columns with 8 dp gaps and no outer edge spacing; spanCount matches the
        // GridLayoutManager column count.
        val spanCount = 3 // 列数
        val spacing = Utils.dpToPx(8f) // 间隔大小（像素）
        val includeEdge = false // 是否包括边框
        val itemDecoration =
            GridSpacingItemDecoration(spanCount, spacing, includeEdge)
        // A new layout manager is set on every call, while the spacing decoration is added only
        // the first time.
        viewBinding.recyclerview.layoutManager = layoutManager
        // setAdapter 会被多次调用，只添加一次间隔线
        if (viewBinding.recyclerview.itemDecorationCount == 0) {
            viewBinding.recyclerview.addItemDecoration(itemDecoration)
        }
        viewBinding.recyclerview.adapter = adapter
    }
}
