/*
 * Confirmation screen shown after a real-name submission: the back button closes it and the
 * image_sure button opens HzAuthStatusAct. Both clicks are routed through widgetClick, because
 * doBusiness registers this activity as their listener.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActApplySuccessBinding
import com.zalvalio.cheers.viewmodel.AboutUsViewModel

class ApplySuccessAct  : BaseFullscreenVMActivity<AboutUsViewModel, ActApplySuccessBinding>() {
    var orderCode=""
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }
        R.id.image_sure->{
            _startActivity(HzAuthStatusAct::class.java)
        }
        }
    }

    override fun initParms(parms: Bundle?) {
        if(parms!=null){
            // A missing key yields an empty string, and with no extras at all orderCode keeps its
            // empty default.
            orderCode=parms.getString("orderCode","")
        }
    }

    override fun doBusiness(mContext: Context?) {
        viewBinding.top.title.text="实名提交"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.imageSure .setOnClickListener(this)
    }
}
