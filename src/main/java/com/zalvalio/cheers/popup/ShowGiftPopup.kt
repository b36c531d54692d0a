/*
 * Gift dialog from popup_show_gift that scales in and out from its centre and cannot be closed by
 * tapping outside. onViewCreated binds the gift image and member text into public fields and makes
 * image_close dismiss. setImage then plays a GIF from a URL into the gift image through
 * GlideUtils, so it needs onViewCreated to have run first.
 */
package com.zalvalio.cheers.popup

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView

import cn.pk.mylibrary.util.GlideUtils

import com.zalvalio.cheers.R

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig

/**
 *礼物弹窗
 */
class ShowGiftPopup(context: Context) : BasePopupWindow(context) {
    init {
        setOutSideDismiss(false)
    }

    fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_show_gift)
    }

    var image_show_gift: ImageView? = null
    var tv_gift_member: TextView? = null
    var tv_price: TextView? = null
    var image_but: ImageView? = null
    /**
     * Only image_show_gift and tv_gift_member are looked up, so the remaining fields stay null
     * unless a caller assigns them.
     */
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        image_show_gift = contentView.findViewById(R.id.image_show_gift)
        tv_gift_member = contentView.findViewById(R.id.tv_gift_member)
        contentView.findViewById<ImageView>(R.id.image_close)!!.setOnClickListener { dismiss() }
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withScale(ScaleConfig.CENTER)
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withScale(ScaleConfig.CENTER)
            .toDismiss()
    }

    /**
     * The !! throws if this is called before onViewCreated binds image_show_gift.
     */
    fun setImage(imgUrl: String) {
        GlideUtils.loadGif(context, imgUrl, image_show_gift!!)
    }

    // BasePopup 3 takes the content view through setContentView; this runs after every field above.
    init {
        setContentView(onCreateContentView())
    }
}
