/*
 * Sets a password for a mode stored through SettingViewModel. Tapping tvPay opens a centered
 * EditPopup2, and a non-empty entry is saved as a ModeEntity, after which the popup closes and the
 * screen finishes. doBusiness wires the back button and this popup flow, then calls setAgreement
 * to build a tappable agreement line in tvYs that opens WebViewAct3.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope

import cn.pk.mylibrary.R
import cn.pk.mylibrary.base.BaseFullscreenVMActivity

import com.zalvalio.cheers.databinding.ActModeBinding
import com.zalvalio.cheers.entity.ModeEntity
import com.zalvalio.cheers.popup.EditPopup2
import com.zalvalio.cheers.span.MyClickSpan
import com.zalvalio.cheers.viewmodel.SettingViewModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ModeAct : BaseFullscreenVMActivity<SettingViewModel, ActModeBinding>() {

    override fun doBusiness(mContext: Context?) {

        changeStatusBarTextImgColor(true)


        viewBinding.top.title.text=""

        viewBinding.top.linLeft.setOnClickListener {
            finish()
        }

        viewBinding.tvPay.setOnClickListener {


            // A new popup is built on every tap, so each tap starts with a fresh input.
            val popup = EditPopup2(mContext)
            popup.popupGravity = Gravity.CENTER
            popup.showPopupWindow()
            popup.setSel(object : EditPopup2.Sel {
                override fun sure(str: String) {

                    // Empty input shows an error toast and returns, so nothing is stored and the
                    // popup stays open.
                    if (TextUtils.isEmpty(str)){
                        toasterr("请输入密码")
                        return
                    }


                    // The coroutine runs in viewModelScope, so it is cancelled if the ViewModel is
                    // cleared before these steps finish.
                    viewModel.viewModelScope.launch {

                        //需要将开关打开
                        var entity= ModeEntity()
                        entity.state=1
                        entity.password=str

                        viewModel.insertMode(entity)

                        popup.dismiss()

                        toast("设置成功")

                        // Waits 400 ms after the toast before finish() closes the screen.
                        delay(400)

                        finish()

                    }


                }

            })




        }

        setAgreement()
    }


    fun setAgreement(){
        val ss = SpannableStringBuilder()
        ss.append("我已阅读并同意 ")
        ss.append("《青少年模式功能使用条款》")
        val clickableSpan =
            object : MyClickSpan(
                mContext,
                ContextCompat.getColor(
                    mContext!!,
                    R.color._ffffff
                ), false
            ) {
                override fun onClick(view: View) {

                    var bundle = Bundle()
                    bundle.putString("url", "239f42a1c68b11efb2de00163e24165e")
                    bundle.putString("title", "")
                    startActivity(WebViewAct3::class.java, bundle)

                }
            }
        // The span runs from index 7 to the end of the builder, so it covers the bracketed title
        // at the end of the text.
        ss.setSpan(
            clickableSpan,
            7,
            ss.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // A highlight color of 0 is fully transparent, so tapping the link draws no highlight
        // behind it.
        viewBinding.tvYs.highlightColor = 0
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan, and
        // onClick would never run.
        viewBinding.tvYs.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.tvYs.text = ss

    }

    override fun initParms(parms: Bundle?) {}

    override fun widgetClick(v: View?) {}

}
