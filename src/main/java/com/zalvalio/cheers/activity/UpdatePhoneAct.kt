/*
 * Binds or changes the phone number of the logged-in user (settings and profile): the title says
 * which from the profile's current number. The user asks for a code for the new number (countdown
 * on success), types it, and confirms; modPhoneNumber stores the number, the server's message is
 * toasted and the screen closes with RESULT_OK (the profile screen then reloads the number). Empty
 * fields are toasted before any request.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActUpdatePhoneBinding
import com.zalvalio.cheers.entity.SignOffBody
import com.zalvalio.cheers.viewmodel.UpdatePhoneViewModel
import kotlinx.coroutines.launch

class UpdatePhoneAct : BaseFullscreenVMActivity<UpdatePhoneViewModel, ActUpdatePhoneBinding>() {
    private val countDown by lazy { SmsCountDown(viewBinding.tvYzm) }

    override fun initParms(parms: Bundle?) {}

    override fun doBusiness(mContext: Context?) {
        viewBinding.top.title.text = "绑定手机号码"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.tvYzm.setOnClickListener(this)
        viewBinding.imageSure.setOnClickListener(this)
        viewModel.viewModelScope.launch {
            val result = viewModel.personalInfo()
            if (result.code == 0 && !TextUtils.isEmpty(result.data?.userMobile)) {
                viewBinding.top.title.text = "更改手机号码"
            }
        }
    }

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> finish()
            R.id.tv_yzm -> countDown.send(this, viewBinding.edPhoneNumber.text.toString()) { viewModel.smsSendByAli(it) }
            R.id.image_sure -> {
                val phone = viewBinding.edPhoneNumber.text.toString()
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
                    val body = SignOffBody()
                    body.phoneNumber = phone
                    body.verifyCode = code
                    val result = viewModel.modPhoneNumber(body)
                    dismissProgress()
                    if (result.code == 0) {
                        toast(result.msg)
                        setResult(RESULT_OK)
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
