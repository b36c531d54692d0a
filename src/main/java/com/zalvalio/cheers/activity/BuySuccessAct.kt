/*
 * Shows a success message passed in as tipsStr and closes when the close icon, the fl frame or the
 * save button is tapped. At the end of doBusiness, setWindowSize resizes the window to the full
 * display size.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActBuySuccessBinding
import com.zalvalio.cheers.viewmodel.AboutUsViewModel

class BuySuccessAct : BaseFullscreenVMActivity<AboutUsViewModel, ActBuySuccessBinding>() {
    var tipsStr=""

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }
        }
    }

    override fun initParms(parms: Bundle?) {
        if(parms!=null){
            // A missing key yields an empty string, which leaves the title blank.
            tipsStr=parms.getString("tipsStr","")
        }
    }

    override fun doBusiness(mContext: Context?) {
        viewBinding.imageClose.setOnClickListener({finish()})
        // Tapping the surrounding frame closes the screen the same way as the close icon and the
        // save button.
        viewBinding.fl.setOnClickListener({finish()})
        viewBinding.tvTitle.text=tipsStr
        viewBinding.tvSave.setOnClickListener({finish()})
        // Runs after the views are bound, so the window is resized only once the content is in
        // place.
        init()
    }
    private fun init() {
        setWindowSize()
    }
    // Stretches the window over the whole screen, centred
    private fun setWindowSize() {
        val window = window
        val attributes = window.attributes
        val dm = resources.displayMetrics
        // Width and height come from the display metrics in pixels, so the window matches the
        // current screen size.
        attributes.width = dm.widthPixels
        attributes.height = dm.heightPixels
        attributes.gravity = Gravity.CENTER
        window.attributes = attributes
    }
}
