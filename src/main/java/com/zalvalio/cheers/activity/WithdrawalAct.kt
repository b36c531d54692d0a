/*
 * Withdraws part of the wallet balance: shows the withdrawable balance, takes an amount (全选 fills
 * in the whole balance), switches the method between Alipay (pay_state 2, the default MyWalletAct
 * passes) and WeChat (1), and sends the request through alipayextract or the WeChat app extract
 * (vipTixian4). The server debits the balance and keeps the withdrawal for review; the screen then
 * opens WithdrawalSuccessAct with the amount and the method.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.viewModelScope

import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.Utils

import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActWithdrawalBinding
import com.zalvalio.cheers.entity.AlipayextractBody
import com.zalvalio.cheers.entity.VipTixian2Body
import com.zalvalio.cheers.viewmodel.WithdrawalViewModel

import kotlinx.coroutines.launch

class WithdrawalAct : BaseFullscreenVMActivity<WithdrawalViewModel, ActWithdrawalBinding>() {
    /**
     * 2 Alipay, 1 WeChat.
     */
    var pay_state = 2
    var userBalance = 0.0

    override fun initParms(parms: Bundle?) {
        parms?.let {
            pay_state = it.getInt("pay_state", 2)
        }
    }

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> finish()
            R.id.tv_all -> viewBinding.edPrice.setText(Utils.Decimal1(userBalance))
            R.id.lin_sel -> {
                pay_state = if (pay_state == 2) 1 else 2
                setType()
            }
            R.id.image_sure -> extract()
        }
    }

    override fun doBusiness(mContext: Context) {
        viewBinding.top.title.text = "提现"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.tvAll.setOnClickListener(this)
        viewBinding.linSel.setOnClickListener(this)
        viewBinding.imageSure.setOnClickListener(this)
        setType()
        personalInfo()
    }

    fun setType() {
        if (pay_state == 2) {
            viewBinding.tvType.text = "支付宝"
            viewBinding.imageType.setImageResource(R.drawable.ic_pay_zfk)
        } else {
            viewBinding.tvType.text = "微信"
            viewBinding.imageType.setImageResource(R.drawable.ic_pay_wx)
        }
    }

    fun personalInfo() {
        viewModel.viewModelScope.launch {
            showProgress()
            val result = viewModel.personalInfo()
            dismissProgress()
            if (!checkHttpCode(result.code, result.msg)) return@launch
            userBalance = result.data?.userBalance?.toDoubleOrNull() ?: 0.0
            viewBinding.tvPrice.text = Utils.Decimal1(userBalance)
        }
    }

    fun extract() {
        val text = viewBinding.edPrice.text.toString().trim()
        val money = text.toDoubleOrNull() ?: 0.0
        if (TextUtils.isEmpty(text) || money <= 0) {
            toasterr("请输入提现金额")
            return
        }
        if (money > userBalance) {
            toasterr("可提现余额不足")
            return
        }
        viewModel.viewModelScope.launch {
            showProgress()
            val result = if (pay_state == 2) {
                val body = AlipayextractBody()
                body.moneyNum = text
                viewModel.alipayextract(body)
            } else {
                val body = VipTixian2Body()
                body.moneyNum = text
                body.openId = ""
                viewModel.vipTixian4(body)
            }
            dismissProgress()
            if (checkHttpCode(result.code, result.msg)) {
                val bundle = Bundle()
                bundle.putInt("pay_state", pay_state)
                bundle.putString("price", Utils.Decimal1(text))
                bundle.putString("payDate", Utils.currentTimeMillistoDate())
                startActivity(WithdrawalSuccessAct::class.java, bundle)
                finish()
            }
        }
    }
}
