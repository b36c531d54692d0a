/*
 * Shows a red packet dialog from popup_red_packet_zd that scales in and out from its centre.
 * onViewCreated binds the child views into public nullable fields that callers fill in directly.
 * It also makes both the close icon and the animated button dismiss the dialog. setImage and
 * setButton play bundled GIF resources through Glide into the bound views, so they must run only
 * after onViewCreated has set image and image_but.
 */
package com.zalvalio.cheers.popup

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.zalvalio.cheers.R

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig

class RedPacketZdPopup(context: Context) : BasePopupWindow(context) {
    init {
        // Taps outside the window do not close it; only image_close or image_but do.
        setOutSideDismiss(false)
    }

    fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_red_packet_zd)
    }

    var image_head: ImageView? = null
    var tv_name: TextView? = null
    var image: ImageView? = null
    var image_but: ImageView? = null
    var tv_price: TextView? = null
    var iv_golden: ImageView? = null
    var tv_msg: TextView? = null
    var tv_send: TextView? = null

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        image_head = contentView.findViewById(R.id.image_head);
        tv_name = contentView.findViewById(R.id.tv_name);
        image = contentView.findViewById(R.id.image);
        image_but = contentView.findViewById(R.id.image_but);
        tv_price = contentView.findViewById(R.id.tv_price);
        iv_golden = contentView.findViewById(R.id.iv_golden);
        tv_msg = contentView.findViewById(R.id.tv_msg);
        tv_send = contentView.findViewById(R.id.tv_send);
        // Both the close icon and the button image only dismiss; no other action is attached to
        // them here.
        contentView.findViewById<ImageView>(R.id.image_close)!!.setOnClickListener { dismiss() }
        contentView.findViewById<ImageView>(R.id.image_but)!!.setOnClickListener { dismiss() }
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
     * Loads the bundled ic_hb_zd1 resource as an animated GIF into image, showing default_avatar
     * while loading or if loading fails; the !! throws if onViewCreated has not bound image yet.
     */
    fun setImage(imgUrl: String) {
        Glide.with(context).asGif().load(R.raw.ic_hb_zd1)
            .placeholder(com.pk.im.R.drawable.default_avatar)
            .error(com.pk.im.R.drawable.default_avatar)
            .into(image!!)
    }

    /**
     * Plays the bundled but_kxsx GIF into image_but, which onViewCreated also makes a dismiss
     * button; it throws if called before binding.
     */
    fun setButton() {
        Glide.with(context).asGif().load(R.raw.but_kxsx)
            .into(image_but!!)
    }

    // BasePopup 3 takes the content view through setContentView; this runs after every field above.
    init {
        setContentView(onCreateContentView())
    }
}
