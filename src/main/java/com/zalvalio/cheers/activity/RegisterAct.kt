/*
 * Registers an account: phone number, SMS code (countdown on success), password and the ticked
 * agreement go to register. On success the server's message is toasted and the screen closes back
 * to the login screen, where the new account logs in; otherwise the message is shown. Empty fields
 * are toasted before any request.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActRegisterBinding
import com.zalvalio.cheers.entity.RegisterBody
import com.zalvalio.cheers.viewmodel.RegisterViewModel
import kotlinx.coroutines.launch

class RegisterAct : BaseFullscreenVMActivity<RegisterViewModel, ActRegisterBinding>() {
    private val countDown by lazy { SmsCountDown(viewBinding.tvYzm) }

    override fun initParms(parms: Bundle?) {}

    override fun doBusiness(mContext: Context?) {
        viewBinding.title.text = "注册"
        WebViewAct3.agreement(this, viewBinding.tvYs)
        viewBinding.leftImg.setOnClickListener(this)
        viewBinding.tvIntoLogin.setOnClickListener(this)
        viewBinding.tvYzm.setOnClickListener(this)
        viewBinding.tvRegister.setOnClickListener(this)
    }

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.left_img, R.id.tv_into_login -> finish()
            R.id.tv_yzm -> countDown.send(this, viewBinding.edPhoneNumber.text.toString()) { viewModel.smsSendByAli(it) }
            R.id.tv_register -> {
                val phone = viewBinding.edPhoneNumber.text.toString()
                if (TextUtils.isEmpty(phone)) {
                    showToast(1, "请输入手机号")
                    return
                }
                val code = viewBinding.edVerifyCode.text.toString()
                if (TextUtils.isEmpty(code)) {
                    showToast(1, "请输入验证码")
                    return
                }
                val password = viewBinding.edPassword.text.toString()
                if (TextUtils.isEmpty(password)) {
                    showToast(1, "请输入密码")
                    return
                }
                if (!viewBinding.checkbox.isChecked) {
                    showToast(1, "请先勾选协议")
                    return
                }
                viewModel.viewModelScope.launch {
                    showProgress()
                    val body = RegisterBody()
                    body.phoneNumber = phone
                    body.verifyCode = code
                    body.password = password
                    val result = viewModel.register(body)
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
