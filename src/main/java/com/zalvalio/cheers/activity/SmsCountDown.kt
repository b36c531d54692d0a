/*
 * The send-code countdown of the login, register, bind-phone and change-phone screens: once the
 * server has sent a code, the button stays disabled for Constant.total_time seconds, showing the
 * seconds left, then reads 发送验证码 again.
 */
package com.zalvalio.cheers.activity

import android.os.CountDownTimer
import android.widget.TextView
import com.zalvalio.cheers.http.Constant

class SmsCountDown(private val tvYzm: TextView) : CountDownTimer(Constant.total_time * 1000L, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        tvYzm.isEnabled = false
        tvYzm.text = "${(millisUntilFinished + 999) / 1000}s 后重新获取"
    }

    override fun onFinish() {
        tvYzm.isEnabled = true
        tvYzm.text = "发送验证码"
    }
}
