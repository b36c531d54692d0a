/*
 * Shows a confirmation screen after a submission. initParms keeps the orderCode passed in.
 * doBusiness sets the title and sends the back and confirm clicks to widgetClick. Confirm passes
 * that same orderCode on to RefundInfoAct and then closes this screen.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.viewmodel.NoViewModel
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActSubmitSuccessBinding

class SubmitSuccessAct : BaseFullscreenVMActivity<NoViewModel, ActSubmitSuccessBinding>(){
    var orderCode = ""

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }

            R.id.image_sure -> {
                val bundle = Bundle()
                bundle.putString("orderCode", orderCode)
                startActivity(RefundInfoAct::class.java, bundle)
                finish()
            }
        }
    }

    override fun doBusiness(mContext: Context) {
        viewBinding.top.title.text = "售后提交"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.imageSure.setOnClickListener(this)
    }

    override fun initParms(parms: Bundle?) {
        parms?.let {
            // A missing key yields the empty default, so orderCode is never null; a null Bundle
            // leaves the initial empty string.
            orderCode = parms.getString("orderCode", "")
        }
    }
}
