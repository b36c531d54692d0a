/*
 * Full-screen confirmation screen with no view model. It reads an orderCode from its start bundle
 * and offers three exits: back closes it, the home image opens MainAct, and the confirm image
 * opens OrderInfoAct for that order.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.os.Bundle
import android.view.View

import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.viewmodel.NoViewModel

import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActOrderSubmitSuccessBinding

class OrderSubmitSuccessAct : BaseFullscreenVMActivity<NoViewModel, ActOrderSubmitSuccessBinding>() {

    /**
     * This stays empty when no bundle or no "orderCode" key arrives, and is then forwarded
     * unchanged.
     */
    var orderCode = ""

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }
            R.id.image_home -> {
                _startActivity(MainAct::class.java)
            }
            R.id.image_sure -> {
                val bundle = Bundle()
                // The code is forwarded under the same key that initParms reads.
                bundle.putString("orderCode", orderCode)
                startActivity(OrderInfoAct::class.java, bundle)
            }
        }
    }

    override fun doBusiness(mContext: Context?) {
        viewBinding.top.title.text = "支付成功"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.imageSure.setOnClickListener(this)
        viewBinding.imageHome.setOnClickListener(this)
    }

    override fun initParms(parms: Bundle?) {
        parms?.let {
            orderCode = it.getString("orderCode", "")
        }
    }
}
