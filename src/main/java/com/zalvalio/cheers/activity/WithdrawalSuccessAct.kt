/*
 * Shows the withdrawal result page. initParms reads the amount and the payment state from the
 * launch bundle, and doBusiness fills the views from them. The back arrow only finishes this page,
 * while the confirm button also opens MainAct.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.Utils
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActWithdrawalSuccessBinding
import com.zalvalio.cheers.viewmodel.PaySuccessViewModel

//提现成功页
class WithdrawalSuccessAct :
    BaseFullscreenVMActivity<PaySuccessViewModel, ActWithdrawalSuccessBinding>() {

    var id = 0
    private var pay_state = 0
    private var price = ""
    private var bcCode = "3"
    var payDate = ""


    /**
     * parms is dereferenced with !!, so this page must be started with extras; absent keys fall
     * back to 0 or an empty string.
     */
    override fun initParms(parms: Bundle?) {
        parms!!.run {
            pay_state = getInt("pay_state", 0)
            price = getString("price", "")
            bcCode = getString("bcCode", "")
            payDate = getString("payDate", "")
        }
    }

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }
            R.id.tv_sure -> {
                _startActivity(MainAct::class.java)
                finish()
            }

        }
    }

    override fun doBusiness(mContext: Context) {
        viewBinding.top.title.text = "提现成功"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.tvSure.setOnClickListener(this)
        // The price string is shown as received, prefixed with the currency sign; an empty value
        // shows only the sign.
        viewBinding.tvPrice.text = "¥" + price
        // Only pay_state 2 selects the first payment label; 0, which is the default, and every
        // other value select the second.
        if (2 == pay_state) {
            viewBinding.tvType.text = "支付宝"
        } else {
            viewBinding.tvType.text = "微信"
        }
        viewBinding.tvTime.text = Utils.currentTimeMillistoDate()
    }

}
