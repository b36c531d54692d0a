/*
 * Shows a full-screen payment result page whose title-bar back area closes the activity.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.viewmodel.NoViewModel
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActWinePaySuccessBinding

class WinePaySuccessAct :
    BaseFullscreenVMActivity<NoViewModel, ActWinePaySuccessBinding>() {

    /**
     * Both listeners are this activity, so taps reach widgetClick, which tells them apart by view
     * id.
     */
    override fun doBusiness(mContext: Context?) {
        viewBinding.top.title.text="支付结果"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.imageSure.setOnClickListener(this)
    }

    /**
     * No launch extras are read.
     */
    override fun initParms(parms: Bundle?) {
    }

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> finish()
            R.id.image_sure -> {
            }
        }
    }
}
