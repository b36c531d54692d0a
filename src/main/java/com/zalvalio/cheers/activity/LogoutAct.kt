/*
 * Runs account cancellation, which needs the agreement checkbox ticked, an SMS code and a final
 * confirmation. Confirming opens a SignOffPopup. Its yzm callback asks the view model to send an
 * SMS, and its sure callback sends the phone and code as a SignOffBody. Both replies come back
 * through LiveData observers registered in doBusiness. A successful SMS reply starts a Handler
 * countdown on the popup's code button. A successful sign-off clears stored preferences and
 * HttpUtils state and closes the screen. The handler and sendYzm both use signOffpopup with !!,
 * which works because SMS can only be requested from inside an open popup.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.View

import androidx.lifecycle.Observer

import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.SharePrefUtil

import com.zalvalio.cheers.MyApplication
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActLogoutBinding
import com.zalvalio.cheers.entity.BaseEntity
import com.zalvalio.cheers.entity.SignOffBody
import com.zalvalio.cheers.http.Constant
import com.zalvalio.cheers.http.HttpUtils
import com.zalvalio.cheers.popup.SignOffPopup
import com.zalvalio.cheers.viewmodel.LogoutViewModel

class LogoutAct: BaseFullscreenVMActivity<LogoutViewModel,
        ActLogoutBinding>() {

    var signOffpopup:SignOffPopup?=null
    /**
     * Created with the no-argument Handler constructor while the activity is built on the main
     * thread, so handleMessage runs there and can touch views.
     */
    var myhandler :Handler =object : Handler() {

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            if (msg.what == Constant.COUNTDOWN_TIME_CODE) {
                // arg1 carries the seconds left, and each pass posts the next value one second
                // later. For example, with a start of 3, the button shows 3, 2 and 1 at one-second
                // steps, then resets on the 0 message.
                val secondsLeft = msg.arg1
                if (secondsLeft <= 0) {
                    signOffpopup!!.tv_yzm.setText("获取验证码")
                    signOffpopup!!.tv_yzm.setEnabled(true)
                    // Only this branch restores the background, so the look set in sendYzm lasts
                    // for the whole countdown.
                    signOffpopup!!.tv_yzm.setBackgroundResource(R.drawable.selector_btn_y)
                } else {
                    signOffpopup!!.tv_yzm.setText(secondsLeft.toString() + "s 后重新获取")
                    signOffpopup!!.tv_yzm.setEnabled(false)
                    val message = Message.obtain()
                    message.what = Constant.COUNTDOWN_TIME_CODE
                    message.arg1 = secondsLeft - 1
                    sendMessageDelayed(message, 1000)
                }
            }
        }
    }

    fun sendYzm() {
        if (myhandler != null && myhandler != null) {
            // Removing pending messages first means a repeat request restarts the countdown
            // instead of running two chains at once.
            myhandler!!.removeCallbacksAndMessages(null)
        }
        val message = Message.obtain()
        message.what = Constant.COUNTDOWN_TIME_CODE
        // The first message is delayed by a second too, so the first number appears one second
        // after the SMS reply.
        message.arg1 = Constant.total_time
        if (myhandler != null) {
            myhandler!!.sendMessageDelayed(message, 1000)
        }
        // Disabled right away so the button cannot be tapped again during the one-second wait
        // before the first tick.
        signOffpopup!!.tv_yzm.setEnabled(false)
        signOffpopup!!.tv_yzm.setBackgroundResource(R.drawable.shape_h_y)
    }

    override fun initParms(parms: Bundle?) {

    }

    override fun onDestroy() {
        myhandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun widgetClick(v: View?) {
        when (v?.getId()) {
            R.id.lin_left->{
               finish()
            }
            R.id.image_sure->{
                if (!viewBinding.checkbox.isChecked()) {
                    toast("请先勾选协议")
                    return
                }
                // A new popup is built on every tap, and signOffpopup is replaced, so the handler
                // and observers always act on the latest one.
                signOffpopup = SignOffPopup(getMContext(),"提示","确认注销账号吗?","确认")
                signOffpopup!!.popupGravity = Gravity.CENTER
                signOffpopup?.showPopupWindow()
                signOffpopup!!.tv_yzm.setEnabled(true)

                signOffpopup?.setTipsClick(object : SignOffPopup.TipsClick {
                    override fun cancel() {
                        signOffpopup?.dismiss()
                    }

                    override fun yzm(phone:String) {
                        if (TextUtils.isEmpty(phone)){
                            toast("请输入手机号")
                            return
                        }
                        showProgress()
                        // The reply arrives through smsSendLiveData, which starts the countdown
                        // only when the code is 0.
                        viewModel.smsSend(phone)
                    }

                    override fun sure(phone:String, code: String) {
                        if (TextUtils.isEmpty(phone)) {
                            toast("请输入手机号")
                            return
                        }
                        if (TextUtils.isEmpty(code)) {
                            toast("请输入验证码")
                            return
                        }
                        showProgress()
                        val body = SignOffBody()
                        body.phoneNumber = phone
                        body.verifyCode = code
                        // The result is handled by the signOffLiveData observer below, which also
                        // dismisses the progress shown here.
                        viewModel.signOff(body)
                    }
                })
            }

        }
    }

    override fun doBusiness(mContext: Context?) {
        viewBinding.top.title.text = "注销账号"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.imageSure.setOnClickListener(this)
        viewModel.smsSendLiveData.observe(this, object :Observer<BaseEntity?>{
            override fun onChanged(t: BaseEntity?) {
                t?.let {
                    dismissProgress()
                    if (it.code ==0) {
                        sendYzm()
                    } else {
                        showToast(1,t.msg)
                    }
                }
            }

        })
        viewModel.signOffLiveData.observe(this, object :Observer<BaseEntity?>{
            override fun onChanged(t: BaseEntity?) {
                t?.let {
                    dismissProgress()
                    if (it.code ==0) {
                        //改成非UI线程运行
                        MyApplication.instance.mAppExecutors?.diskIO()?.execute {
                            //切回主线程中运行
                            MyApplication.instance.mAppExecutors?.mainThread()?.execute {
                                // The popup is dismissed before stored login data is cleared and
                                // the activity finishes.
                                signOffpopup?.dismiss()
                                SharePrefUtil.clear(mContext)
                                HttpUtils.clear()
                                toast( "注销成功")
                                finish()
                            }
                        }
                    } else {
                        showToast(1,t.msg)
                    }
                }
            }

        })
    }


}
