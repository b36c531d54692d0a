/*
 * Binds a phone number to a third-party login, opened when such a login is accepted: phone number,
 * SMS code (countdown on success), then bindPhoneNumber. On success the server's message is toasted
 * and the screen closes; otherwise the message is shown (the replacement server refuses third-party
 * sign-in, so this is where that path ends). Empty fields are toasted before any request.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActCheckPhoneBinding
import com.zalvalio.cheers.entity.BindPhoneNumberBody
import com.zalvalio.cheers.viewmodel.CheckPhoneViewModel
import kotlinx.coroutines.launch

class CheckPhoneAct : BaseFullscreenVMActivity<CheckPhoneViewModel, ActCheckPhoneBinding>() {
    private val countDown by lazy { SmsCountDown(viewBinding.tvYzm) }

    override fun initParms(parms: Bundle?) {}

    override fun doBusiness(mContext: Context?) {
        viewBinding.top.title.text = "绑定手机号码"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.tvYzm.setOnClickListener(this)
        viewBinding.tvSure.setOnClickListener(this)
    }

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> finish()
            R.id.tv_yzm -> countDown.send(this, viewBinding.edPhone.text.toString()) { viewModel.smsSendByAli(it) }
            R.id.tv_sure -> {
                val phone = viewBinding.edPhone.text.toString()
                if (TextUtils.isEmpty(phone)) {
                    showToast(1, "请输入手机号")
                    return
                }
                val code = viewBinding.edYzm.text.toString()
                if (TextUtils.isEmpty(code)) {
                    showToast(1, "请输入验证码")
                    return
                }
                viewModel.viewModelScope.launch {
                    showProgress()
                    val body = BindPhoneNumberBody()
                    body.phoneNumber = phone
                    body.verifyCode = code
                    val result = viewModel.bindPhoneNumber(body)
                    dismissProgress()
                    if (result.code == 0) {
                        toast(result.msg)
                        finish()
                    } else {
                        showToast(1, result.msg)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        countDown.cancel()
    }
}
