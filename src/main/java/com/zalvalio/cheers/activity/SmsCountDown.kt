/*
 * The send-code countdown of the login, register, bind-phone and change-phone screens: once the
 * server has sent a code, the button stays disabled for Constant.total_time seconds, showing the
 * seconds left, then reads 发送验证码 again. send() is those screens' send-code button.
 */
package com.zalvalio.cheers.activity

import android.os.CountDownTimer
import android.text.TextUtils
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseVMActivity
import cn.pk.mylibrary.entity.ResponseResult
import com.zalvalio.cheers.http.Constant
import kotlinx.coroutines.launch

class SmsCountDown(private val tvYzm: TextView) : CountDownTimer(Constant.total_time * 1000L, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        tvYzm.isEnabled = false
        tvYzm.text = "${(millisUntilFinished + 999) / 1000}s 后重新获取"
    }

    override fun onFinish() {
        tvYzm.isEnabled = true
        tvYzm.text = "发送验证码"
    }

    /** Asks for a code for phone through the screen's view model (request) and counts down once it is sent; else the server's message. */
    fun send(act: BaseVMActivity<*, *>, phone: String, request: suspend (String) -> ResponseResult<*>) {
        if (TextUtils.isEmpty(phone)) {
            act.showToast(1, "请输入手机号")
            return
        }
        act.getViewModel().viewModelScope.launch {
            act.showProgress()
            val result = request(phone)
            act.dismissProgress()
            if (result.code == 0) {
                cancel()
                start()
            } else {
                act.showToast(1, result.msg)
            }
        }
    }
}
