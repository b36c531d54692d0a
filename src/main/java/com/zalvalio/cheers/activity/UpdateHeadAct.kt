/*
 * Sets a title and routes both the back and confirm buttons through widgetClick, where only back
 * finishes the activity.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActUpdateHeadBinding
import com.zalvalio.cheers.viewmodel.UpdateInfoViewModel

class UpdateHeadAct : BaseFullscreenVMActivity<UpdateInfoViewModel, ActUpdateHeadBinding>() {


    /**
     * A null view gives a null id, which matches no branch.
     */
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }

            R.id.image_sure -> {

            }
        }
    }

    override fun doBusiness(mContext: Context) {
        viewBinding.top.title.text = "修改头像"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.imageSure.setOnClickListener(this)
    }

    /**
     * No extras are read, so any Bundle passed in has no effect.
     */
    override fun initParms(parms: Bundle?) {
    }
}
