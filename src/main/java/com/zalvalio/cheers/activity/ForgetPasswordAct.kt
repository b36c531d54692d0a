/*
 * Runs the forgot-password screen: the user enters a phone number, the view model requests an SMS
 * code, and confirming passes both values to ForgetPasswordNextAct. doBusiness routes the back,
 * send-code and confirm views to widgetClick. A successful send starts a countdown in which each
 * myhandler message posts the next one a second later, until the send-code view is enabled again.
 * A tap outside a focused EditText hides the soft keyboard.
 */
package com.zalvalio.cheers.activity

import android.annotation.SuppressLint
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
import com.zalvalio.cheers.databinding.ActForgetPasswordBinding
import com.zalvalio.cheers.http.Constant
import com.zalvalio.cheers.viewmodel.ForgetPasswordViewModel

import kotlinx.coroutines.launch

/**
 * @ClassName    : ForgetPasswordAct
 * @Description  : 忘记密码
 */
class ForgetPasswordAct: BaseFullscreenVMActivity<ForgetPasswordViewModel, ActForgetPasswordBinding>() {
    override fun initParms(parms: Bundle?) {

    }

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }
            // Only a non-empty phone number is sent, and the countdown starts only on response
            // code 0, so a failed send leaves the button usable.
            R.id.tv_yzm -> {
                val phoneNumber = viewBinding?.edPhoneNumber!!.text.toString()
                if (TextUtils.isEmpty(phoneNumber)) {
                    showToast(1, "请输入手机号")
                    return
                }
                viewModel.viewModelScope.launch {
                    showProgress()
                    val res = viewModel.smsSendByAli(phoneNumber)
                    dismissProgress()
                    if (res.code==0) {
                        sendYzm()
                    } else {
                        showToast(1, res.msg)
                    }
                }
            }
            // Confirm only checks that both fields are filled; the code is not verified here but
            // handed on under the keys phoneNumber and verifyCode.
            R.id.tv_sure -> {
                val phoneNumber = viewBinding?.edPhoneNumber!!.text.toString()
                if (TextUtils.isEmpty(phoneNumber)) {
                    showToast(1, "请输入手机号")
                    return
                }
                val verifyCode = viewBinding?.edYzm!!.text.toString()
                if (TextUtils.isEmpty(verifyCode)) {
                    showToast(1, "请输入验证码")
                    return
                }
                val bundle = Bundle()
                bundle.putString("phoneNumber", phoneNumber)
                bundle.putString("verifyCode", verifyCode)
                startActivity(ForgetPasswordNextAct::class.java, bundle)
            }
        }
    }

    /**
     * All three views share widgetClick, which tells them apart by view id; the back arrow's id is
     * lin_left.
     */
    override fun doBusiness(mContext: Context?) {
        viewBinding?.top!!.title.text = "忘记密码"
        viewBinding?.top!!.linLeft.setOnClickListener(this)
        viewBinding?.tvSure!!.setOnClickListener(this)
        viewBinding?.tvYzm!!.setOnClickListener(this)
    }

    @SuppressLint("HandlerLeak")
    var myhandler: Handler = object :  Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == Constant.COUNTDOWN_TIME_CODE) {
                val secondsLeft = msg.arg1
                // Zero or less ends the chain: no message is posted and the button's text, enabled
                // state and gradient background come back. For example, starting from 3, the label
                // reads 3s, 2s, 1s a second apart, then resets on 0.
                if(secondsLeft<=0){
                    viewBinding?.tvYzm!!.text = "发送验证码"
                    viewBinding?.tvYzm!!.isEnabled = true
                    viewBinding?.tvYzm!!.setBackgroundResource(R.drawable.gradient_background)
                }else{
                    viewBinding?.tvYzm!!.text = "${secondsLeft}s 后重新获取"
                    viewBinding?.tvYzm!!.isEnabled = false
                    // A new message is obtained because the handled one is recycled once
                    // handleMessage returns.
                    val msgs = Message.obtain()
                    msgs.what = Constant.COUNTDOWN_TIME_CODE
                    msgs.arg1 = secondsLeft-1
                    sendMessageDelayed(msgs, 1000)
                }

            }
        }
    }

    /**
     * Pending messages are cleared first so a repeated send never runs two countdowns. The button
     * is disabled and greyed at once, but the label keeps its text until the first tick one second
     * later.
     */
    fun sendYzm() {
        if (myhandler != null) {
            myhandler?.removeCallbacksAndMessages(null)
        }
        val msg = Message.obtain()
        msg.what = Constant.COUNTDOWN_TIME_CODE
        msg.arg1 = Constant.total_time
        myhandler?.sendMessageDelayed(msg, 1000)

        viewBinding?.tvYzm!!.isEnabled = false
        viewBinding?.tvYzm!!.setBackgroundResource(R.drawable.shape_h_y1)
    }

    /**
     * Dropping pending messages stops the countdown from touching the binding after the activity
     * is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (myhandler != null) {
            myhandler?.removeCallbacksAndMessages(null)
        }
    }

    /**
     * Checked on each ACTION_DOWN before normal dispatch; the event is still passed on, so the tap
     * also reaches the view under it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if(null!=ev){
            if (ev.action == MotionEvent.ACTION_DOWN) {
                val v = currentFocus
                if (isShouldHideInput(v, ev)) {
                    // 用于隐藏键盘
                    hideSoftInput(v!!.windowToken)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘
     *
     * @param v:当前视图
     * @param event:当前触点事件
     * @return 返回true代表需要隐藏键盘
     */
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        // Focus on anything other than an EditText never hides the keyboard.
        if ((v != null) && (v is EditText)) {
            val leftTop = intArrayOf(0, 0)
            // 获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            // The comparisons are strict, so a tap exactly on the border counts as outside.
            val bottom: Int = top + v.height
            val right: Int = left + v.width
            // 判断点击是否处于输入框内
            // 若不处于，则隐藏键盘
            if (event.x > left && event.x < right && event.y > top && event.y < bottom) {
                // 不隐藏
                return false
            }
            return true
        }
        // 不处理
        return false
    }

    /**
     * 隐藏软键盘
     *
     * @param token
     */
    private fun hideSoftInput(token: IBinder?) {
        if (token != null) {
            val imm: InputMethodManager =
                this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
}
