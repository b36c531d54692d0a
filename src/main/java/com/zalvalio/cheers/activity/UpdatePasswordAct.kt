/*
 * Changes the password of the logged-in user (settings → 修改密码): the old password, the new one
 * twice, then modPsw2. Empty fields and a mismatch are toasted before any request; on success the
 * server's message is toasted and the screen closes, otherwise its message is shown.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActUpdatePasswordBinding
import com.zalvalio.cheers.entity.ModPsw2Body
import com.zalvalio.cheers.viewmodel.ForgetPasswordViewModel
import kotlinx.coroutines.launch

class UpdatePasswordAct : BaseFullscreenVMActivity<ForgetPasswordViewModel, ActUpdatePasswordBinding>() {

    override fun initParms(parms: Bundle?) {}

    override fun doBusiness(mContext: Context?) {
        viewBinding.top.title.text = "修改密码"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.imageSure.setOnClickListener(this)
    }

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> finish()
            R.id.image_sure -> {
                val old = viewBinding.edOldPassword.text.toString()
                if (TextUtils.isEmpty(old)) {
                    showToast(1, "请输入原密码")
                    return
                }
                val ps = viewBinding.edPassword.text.toString()
                if (TextUtils.isEmpty(ps) || TextUtils.isEmpty(viewBinding.edPassword1.text.toString())) {
                    showToast(1, "请输入密码")
                    return
                }
                if (ps != viewBinding.edPassword1.text.toString()) {
                    showToast(1, "密码不一致")
                    return
                }
                viewModel.viewModelScope.launch {
                    showProgress()
                    val body = ModPsw2Body()
                    body.oldPsw = old
                    body.viewPsw = ps
                    val result = viewModel.modPsw2(body)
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
}
