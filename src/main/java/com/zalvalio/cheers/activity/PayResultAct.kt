/*
 * Shows a payment result built from the start bundle. initParms copies the bundle values into
 * fields, and doBusiness writes the price, pay date and payment method label into the views. The
 * confirm image opens MainAct and closes this screen, while back only closes it.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.os.Bundle
import android.view.View

import cn.pk.mylibrary.base.BaseFullscreenVMActivity

import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActPayResultBinding
import com.zalvalio.cheers.viewmodel.PayResultViewModel

class PayResultAct : BaseFullscreenVMActivity<PayResultViewModel, ActPayResultBinding>() {

    /**
     * Each field defaults to an empty string when the bundle or its key is missing, so the price
     * would show only the ¥ sign.
     */
    var price: String = ""
    var payDate: String = ""
    var orderCode: String = ""
    var bcCode: String = ""
    var expireDate: String = ""

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }
            R.id.image_sure -> {
                _startActivity(MainAct::class.java)
                finish()
            }
        }
    }

    override fun doBusiness(mContext: Context?) {
        viewBinding.top.title.text = "支付结果"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.imageSure.setOnClickListener(this)

        viewBinding.tvPrice.text = "¥${price}"
        viewBinding.tvTime.text = payDate
        // Any bcCode other than "1", including an empty one, shows the Alipay label.
        if ("1" == bcCode) {
            viewBinding.tvType.text = "微信支付"
        } else {
            viewBinding.tvType.text = "支付宝支付"
        }
    }

    override fun initParms(parms: Bundle?) {
        parms?.let {
            expireDate = it.getString("expireDate", "")
            price = it.getString("price", "")
            orderCode = it.getString("orderCode", "")
            payDate = it.getString("payDate", "")
            bcCode = it.getString("bcCode", "")
        }
    }
}
