/*
 * Payment-success screen filled from a start bundle that carries price and bcCode. The time text
 * does not come from the bundle: it is produced by Utils.currentTimeMillistoDate when doBusiness
 * runs.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.os.Bundle
import android.view.View

import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.Utils
import cn.pk.mylibrary.viewmodel.NoViewModel

import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActPaySuccessBinding

class PaySuccessAct : BaseFullscreenVMActivity<NoViewModel, ActPaySuccessBinding>() {

    var price: String = ""
    var bcCode: String = ""

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }

            R.id.image_sure -> {
            }
        }
    }

    override fun doBusiness(mContext: Context?) {
        viewBinding.top.title.text = "支付结果"
        viewBinding.top.linLeft.setOnClickListener(this)

        viewBinding.tvPrice.text = "¥${price}"
        // The fallback here is the reverse of PayResultAct: only "2" shows the Alipay label, so an
        // empty or unknown bcCode shows WeChat Pay.
        if("2" == bcCode){
            viewBinding.tvType.text = "支付宝支付"
        }else{
            viewBinding.tvType.text = "微信支付"
        }

        viewBinding.tvTime.text = Utils.currentTimeMillistoDate()
    }

    override fun initParms(parms: Bundle?) {
        parms?.let {
            price = it.getString("price", "")
            bcCode = it.getString("bcCode", "")
        }
    }
}
