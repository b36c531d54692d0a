/*
 * VIP membership: shows the user's membership state ("您的会员将在…到期"), the membership cards
 * (cardTimeType 2) to pick one from, the agreement checkbox and link. 确认 asks for WeChat Pay or
 * Alipay, creates the card order and hands its parameters to the payment SDK; back on this screen
 * the order's result is polled, and once the server reports it paid the membership is reloaded.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager

import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.Utils

import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActVipBinding
import com.zalvalio.cheers.entity.CardOrderlistEntity
import com.zalvalio.cheers.entity.GetcardOrdersaveBody
import com.zalvalio.cheers.entity.SelectEntity
import com.zalvalio.cheers.popup.PayTypePopup
import com.zalvalio.cheers.viewmodel.VipViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VipAct : BaseFullscreenVMActivity<VipViewModel, ActVipBinding>() {
    var adapter: CommonAdapter<CardOrderlistEntity.DataDTO>? = null
    var card: CardOrderlistEntity.DataDTO? = null
    /**
     * "1" WeChat Pay, "2" Alipay.
     */
    var payType = "1"
    /**
     * Card order handed to a payment app; while set, every resume asks for its result.
     */
    var orderId = ""

    override fun initParms(parms: Bundle?) {
    }

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> finish()
            R.id.tv_ys -> viewModel.viewModelScope.launch {
                val rs = viewModel.viewText("9D219A258C4F4CF69470CA6E01255B58")
                if (checkHttpCode(rs.code, rs.msg)) {
                    val bundle = Bundle()
                    bundle.putString("url", rs.data?.tMsg)
                    bundle.putString("title", "隐私政策")
                    startActivity(WebViewAct1::class.java, bundle)
                }
            }
            R.id.image_sure, R.id.tv_sure -> {
                val c = card
                if (c == null) {
                    toasterr("请选择会员套餐")
                    return
                }
                if (!viewBinding.checkbox.isChecked) {
                    toasterr("请先阅读并同意隐私政策")
                    return
                }
                val list = arrayListOf(SelectEntity("微信支付", true, "1"), SelectEntity("支付宝支付", false, "2"))
                val popup = PayTypePopup(mContext)
                popup.popupGravity = Gravity.BOTTOM
                popup.showPopupWindow()
                popup.setAdapter(list)
                popup.setPrice(c.cardPrice)
                popup.setSel(object : PayTypePopup.Sel {
                    override fun pay(code: String) {
                        popup.dismiss()
                        payType = code
                        pay(c)
                    }
                })
            }
        }
    }

    override fun doBusiness(mContext: Context) {
        viewBinding.top.title.text = "会员中心"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.imageSure.setOnClickListener(this)
        viewBinding.tvSure.setOnClickListener(this)
        viewBinding.tvYs.setOnClickListener(this)
        viewBinding.tvDes.text = "我已阅读并同意"
        setAdapter(arrayListOf())
        cardOrderlist()
    }

    override fun onResume() {
        super.onResume()
        personalInfo()
        if (!TextUtils.isEmpty(orderId)) {
            payStatus()
        }
    }

    fun personalInfo() {
        viewModel.viewModelScope.launch {
            val result = viewModel.personalInfo()
            if (result.code != 0) return@launch
            val me = result.data ?: return@launch
            val vip = !TextUtils.isEmpty(me.userLevel) && me.userLevel.toInt() > 1
            viewBinding.tvMemberInfo.text =
                if (vip) "您的会员将在${getEmptyString(me.expireDate)}到期" else "您还未开通会员"
        }
    }

    /**
     * Loads the membership cards; the first one is preselected.
     */
    fun cardOrderlist() {
        viewModel.viewModelScope.launch {
            val result = viewModel.cardOrderlist("2")
            if (!checkHttpCode(result.code, result.msg)) return@launch
            val list = result.data ?: return@launch
            adapter?.datas = list
            select(list.firstOrNull())
        }
    }

    fun select(c: CardOrderlistEntity.DataDTO?) {
        card = c
        viewBinding.tvPrice.text = if (c == null) "" else "¥" + Utils.Decimal1(c.cardPrice)
        adapter?.notifyDataSetChanged()
    }

    fun setAdapter(list: List<CardOrderlistEntity.DataDTO>) {
        adapter = object : CommonAdapter<CardOrderlistEntity.DataDTO>(mContext, R.layout.item_vip, list) {
            override fun convert(holder: ViewHolder, t: CardOrderlistEntity.DataDTO) {
                holder.setText(R.id.tv_cardName, getEmptyString(t.cardName))
                holder.setText(R.id.tv_price, "¥" + Utils.Decimal1(t.cardPrice))
                holder.getView<View>(R.id.fl_info)
                    .setBackgroundResource(if (t === card) R.drawable.shape_9f5cf6_r15 else R.drawable.shape_tm_r15)
                holder.itemView.setOnClickListener { select(t) }
            }
        }
        viewBinding.recyclerview.layoutManager = LinearLayoutManager(mContext)
        viewBinding.recyclerview.adapter = adapter
    }

    /**
     * Creates the card order and starts the chosen payment app; the outcome is read by payStatus.
     */
    fun pay(c: CardOrderlistEntity.DataDTO) {
        viewModel.viewModelScope.launch {
            showProgress()
            val body = GetcardOrdersaveBody()
            body.cardCode = c.cardCode
            body.cardPrice = c.cardPrice
            body.payType = payType
            body.cardTimeType = "2"
            val result = viewModel.GetcardOrdersave(body)
            if (!checkHttpCode(result.code, result.msg)) {
                dismissProgress()
                return@launch
            }
            val data = result.data
            if (data == null) {
                dismissProgress()
                return@launch
            }
            orderId = getEmptyString(data.orderId)
            if ("2" == payType) {//支付宝支付
                withContext(Dispatchers.IO) {
                    val r = PayTask(this@VipAct).payV2(data.payInfo, true)
                    Log.i("test15", "result=$r")
                }
            } else {//微信支付
                val api = WXAPIFactory.createWXAPI(mContext, data.appid)
                api.registerApp(data.appid)
                val req = PayReq()
                req.appId = data.appid
                req.partnerId = data.partnerid
                req.prepayId = data.prepayid
                req.packageValue = "Sign=WXPay"
                req.nonceStr = data.noncestr
                req.timeStamp = data.timestamp
                req.sign = data.sign
                api.sendReq(req)
            }
            dismissProgress()
        }
    }

    /**
     * 查询支付结果，"1" 表示已支付
     */
    fun payStatus() {
        viewModel.viewModelScope.launch {
            delay(500)
            val result = viewModel.getUserCardResult(orderId)
            if (checkHttpCode(result.code, result.msg) && "1" == result.data?.toString()) {
                orderId = ""
                toast("开通成功")
                personalInfo()
            }
        }
    }
}
