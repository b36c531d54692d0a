/*
 * Logs in by phone number (or account) and password. With the agreement ticked, userlogin returns
 * the token, which is stored in the preferences and in HttpUtils.TOKEN, and the screen closes.
 * 忘记密码 opens ForgetPasswordAct; the other controls switch to the SMS login, open the register
 * screen, or try a third-party login, which the server refuses with a message.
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
import com.zalvalio.cheers.databinding.ActLoginBinding
import com.zalvalio.cheers.entity.LoginUserBody
import com.zalvalio.cheers.entity.TiktokloginBody
import com.zalvalio.cheers.entity.WechatloginBody
import com.zalvalio.cheers.http.HttpUtils
import com.zalvalio.cheers.viewmodel.LoginViewModel
import kotlinx.coroutines.launch

class LoginAct : BaseFullscreenVMActivity<LoginViewModel, ActLoginBinding>() {

    override fun initParms(parms: Bundle?) {}

    override fun doBusiness(mContext: Context?) {
        viewBinding.title.text = "密码登录"
        WebViewAct3.agreement(this, viewBinding.tvYs)
        for (v in listOf(viewBinding.leftImg, viewBinding.tvLogin, viewBinding.tvForgetPassword, viewBinding.tvIntoPhone,
            viewBinding.tvRegister, viewBinding.linWx, viewBinding.linQq, viewBinding.linTiktok)) {
            v.setOnClickListener(this)
        }
    }

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.left_img -> finish()
            R.id.tv_forget_password -> _startActivity(ForgetPasswordAct::class.java)
            R.id.tv_into_phone -> {
                _startActivity(LoginPhoneAct::class.java)
                finish()
            }
            R.id.tv_register -> _startActivity(RegisterAct::class.java)
            R.id.tv_login -> {
                val name = viewBinding.edName.text.toString()
                if (TextUtils.isEmpty(name)) {
                    showToast(1, "请输入手机号")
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
                    val body = LoginUserBody()
                    body.phoneNumber = name
                    body.password = password
                    val result = viewModel.userlogin(body)
                    dismissProgress()
                    if (result.code == 0 && !TextUtils.isEmpty(result.data?.token)) {
                        SharePrefUtil.saveString(this@LoginAct, SharePrefUtil.TOKEN, result.data!!.token)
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
}
