/*
 * Second step of a password reset: the phone number and verify code come from the launch bundle,
 * and the new password typed twice is sent through the view model. On a response code of 0 it
 * opens LoginAct and closes itself. A separate button requests an SMS code for a typed phone
 * number and starts a countdown driven by myhandler. Touches outside the focused EditText hide the
 * keyboard.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.lifecycle.viewModelScope

import cn.pk.mylibrary.base.BaseFullscreenVMActivity

import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActForgetPasswordNextBinding
import com.zalvalio.cheers.entity.UpdatePasswordBody
import com.zalvalio.cheers.http.Constant
import com.zalvalio.cheers.viewmodel.ForgetPasswordViewModel

import kotlinx.coroutines.launch

class ForgetPasswordNextAct: BaseFullscreenVMActivity<ForgetPasswordViewModel,ActForgetPasswordNextBinding>() {

    /**
     * Filled only by initParms; it is sent in the update body, not taken from the phone field on
     * screen.
     */
    var phoneNumber: String = ""

    var verifyCode: String = ""



    /**
     * A null bundle, or a missing key, leaves both fields as empty strings.
     */
    override fun initParms(parms: Bundle?) {
        parms?.apply {
            phoneNumber = getString("phoneNumber","")
            verifyCode = getString("verifyCode","")
        }
    }

    override fun doBusiness(mContext: Context?) {
        viewBinding.top.title.text = "忘记密码"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.tvSure.setOnClickListener(this)
        viewBinding.tvYzm.setOnClickListener(this)
    }

    override fun widgetClick(v: View?) {

        when(v?.id){
            R.id.lin_left->{
                finish()
            }
            R.id.tv_sure->{
                val ps = viewBinding.edPassword.text.toString()
                if (TextUtils.isEmpty(ps)) {
                    showToast(1, "请输入密码")
                    return
                }
                val ps1 = viewBinding.edPassword1.text.toString()
                if (TextUtils.isEmpty(ps1)) {
                    showToast(1, "请输入密码")
                    return
                }
                // Runs only after both fields are non-empty, so a mismatch is the last check
                // before the request.
                if (ps!=ps1){
                    showToast(1, "密码不一致")
                    return
                }
                // Progress is shown before the suspend call and dismissed after it on both the
                // success and error branches.
                viewModel.viewModelScope.launch {
                    showProgress()
                    val body = UpdatePasswordBody()
                    body.phoneNumber = phoneNumber
                    body.verifyCode = verifyCode
                    body.newPassword = ps
                    val responseResult = viewModel.updatePassword(body)
                    dismissProgress()
                    if (responseResult.code == 0) {
                        toast(responseResult.msg)
                        _startActivity(LoginAct::class.java)
                        finish()
                    }else{
                        showToast(1, responseResult.msg)
                    }

                }
            }
            R.id.tv_yzm->{
                // This local copy shadows the field, so the typed number is used only for the SMS
                // request.
                val phoneNumber = viewBinding.edPhoneNumber.text.toString()
                if (TextUtils.isEmpty(phoneNumber)) {
                    showToast(1, "请输入手机号")
                    return
                }
                viewModel.viewModelScope.launch {
                    showProgress()
                    val responseResult = viewModel.smsSendByAli(phoneNumber)
                    dismissProgress()
                    if (responseResult.code == 0) {
                        // The countdown starts only after the server accepts the SMS request.
                        sendYzm()
                    }else{
                        showToast(1, responseResult.msg)
                    }

                }
            }
        }



    }

    /**
     * Clears any pending countdown messages first, so pressing again restarts the count instead of
     * running two counts at once.
     */
    fun sendYzm() {
        if (myhandler != null) {
            myhandler?.removeCallbacksAndMessages(null)
        }
        val message = Message.obtain()
        message.what = Constant.COUNTDOWN_TIME_CODE
        message.arg1 = Constant.total_time
        // The first tick arrives after one second and carries total_time; the button stays
        // disabled until a tick with zero arrives.
        myhandler?.sendMessageDelayed(message, 1000L)
        viewBinding.tvYzm.setEnabled(false)
        viewBinding.tvYzm.setBackgroundResource(R.drawable.shape_h_y1)
    }

    /**
     * Each tick shows the remaining seconds and posts the next tick with one less a second later.
     * If total_time were 3, it would show 3s, 2s and 1s, then restore the button on the zero tick.
     */
    var myhandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                Constant.COUNTDOWN_TIME_CODE -> {
                    val time = msg.arg1
                    // Returning here posts no further message, which ends the countdown.
                    if (time <= 0) {
                        viewBinding.tvYzm.setText("发送验证码")
                        viewBinding.tvYzm.setEnabled(true)
                        viewBinding.tvYzm.setBackgroundResource(R.drawable.gradient_background)
                        return
                    }
                    viewBinding.tvYzm.setText("${time}s 后重新获取")
                    viewBinding.tvYzm.setEnabled(false)
                    val ms = Message.obtain()
                    ms.what = Constant.COUNTDOWN_TIME_CODE
                    ms.arg1 = time - 1
                    sendMessageDelayed(ms, 1000L)

                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending ticks so none touches the views after the activity is destroyed.
        myhandler?.removeCallbacksAndMessages(null)
    }

    /**
     * Checked only on ACTION_DOWN; the event is always passed on, so hiding the keyboard never
     * consumes the touch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            //获取当前获得焦点的View
            val v = currentFocus
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v?.windowToken)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its window
     * bounds. The comparisons are strict, so a touch exactly on an edge counts as outside.
     */
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        // 如果焦点不是EditText则忽略
        return false
    }

    private fun hideSoftInput(token: IBinder?) {
        // With no window token there is nothing to hide, so the call is skipped.
        if (token != null) {
            val im = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
}
