/*
 * Logs in by phone number and SMS code; every login prompt of the app opens it. The user asks for
 * a code (countdown on success), types it, ticks the agreement and taps login: loginByPhone
 * returns the token, which is stored in the preferences and in HttpUtils.TOKEN, and the screen
 * closes back to where it was opened. The other controls switch to the password login, open the
 * register screen, or try a third-party login; the server refuses those, and its message is shown
 * (on acceptance the phone would be bound in CheckPhoneAct).
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.entity.ResponseResult
import cn.pk.mylibrary.util.SharePrefUtil
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActLoginPhoneBinding
import com.zalvalio.cheers.entity.LoginByPhoneBody
import com.zalvalio.cheers.entity.TiktokloginBody
import com.zalvalio.cheers.entity.WechatloginBody
import com.zalvalio.cheers.http.HttpUtils
import com.zalvalio.cheers.viewmodel.LoginPhoneViewModel
import kotlinx.coroutines.launch

class LoginPhoneAct : BaseFullscreenVMActivity<LoginPhoneViewModel, ActLoginPhoneBinding>() {
    private val countDown by lazy { SmsCountDown(viewBinding.tvYzm) }

    override fun initParms(parms: Bundle?) {}

    override fun doBusiness(mContext: Context?) {
        viewBinding.title.text = "手机号登录"
        WebViewAct3.agreement(this, viewBinding.tvYs)
        for (v in listOf(viewBinding.leftImg, viewBinding.tvYzm, viewBinding.tvLogin, viewBinding.tvIntoPassword,
            viewBinding.tvRegister, viewBinding.linWx, viewBinding.linQq, viewBinding.linTiktok)) {
            v.setOnClickListener(this)
        }
    }

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.left_img -> finish()
            R.id.tv_into_password -> {
                _startActivity(LoginAct::class.java)
                finish()
            }
            R.id.tv_register -> _startActivity(RegisterAct::class.java)
            R.id.tv_yzm -> countDown.send(this, viewBinding.edPhone.text.toString()) { viewModel.smsSendByAli(it) }
            R.id.tv_login -> {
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
                if (!viewBinding.checkbox.isChecked) {
                    showToast(1, "请先勾选协议")
                    return
                }
                viewModel.viewModelScope.launch {
                    showProgress()
                    val body = LoginByPhoneBody()
                    body.phoneNumber = phone
                    body.verifyCode = code
                    val result = viewModel.loginByPhone(body)
                    dismissProgress()
                    if (result.code == 0 && !TextUtils.isEmpty(result.data?.token)) {
                        SharePrefUtil.saveString(this@LoginPhoneAct, SharePrefUtil.TOKEN, result.data!!.token)
                        HttpUtils.TOKEN = result.data!!.token
                        finish()
                    } else {
                        showToast(1, result.msg)
                    }
                }
            }
            R.id.lin_wx, R.id.lin_qq, R.id.lin_Tiktok -> {
                if (!viewBinding.checkbox.isChecked) {
                    showToast(1, "请先勾选协议")
                    return
                }
                val id = v?.id
                viewModel.viewModelScope.launch {
                    showProgress()
                    val result: ResponseResult<Any?> = when (id) {
                        R.id.lin_wx -> viewModel.wechatlogin(WechatloginBody())
                        R.id.lin_qq -> viewModel.qqlogin(WechatloginBody())
                        else -> viewModel.tiktoklogin(TiktokloginBody())
                    }
                    dismissProgress()
                    if (checkHttpCode(result.code, result.msg)) {
                        _startActivity(CheckPhoneAct::class.java)
                        finish()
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
