/*
 * Shows a red-packet popup that slides in from the bottom, shrinks to the centre on dismiss and
 * ignores outside taps. onViewCreated caches the views of popup_red_packet. setImage(String) and
 * setButton then fill the main image and the button image, so both must be called after the
 * content view exists, because they assert non-null. The getter and setter pairs expose the cached
 * views so callers can fill them directly.
 */
package com.zalvalio.cheers.popup

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.pk.mylibrary.util.GlideUtils

import com.bumptech.glide.Glide
import com.zalvalio.cheers.R

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig
import razerdp.util.animation.TranslationConfig

class RedPacketPopup(context: Context?) : BasePopupWindow(context) {

    @JvmField var image_head:ImageView? = null
    private var image:ImageView? = null
    @JvmField var image_but:ImageView? = null
    @JvmField var tv_no:TextView? = null
    @JvmField var tv_name:TextView? = null
    private var lin_info:LinearLayout? = null

    init {
        setOutSideDismiss(false)
    }

    fun getImage(): ImageView? {
        return image
    }

    /**
     * Overloaded by setImage(String): this one replaces the view reference, and the other loads a
     * picture into it.
     */
    fun setImage(image: ImageView?) {
        this.image = image
    }

    fun getImage_but(): ImageView? {
        return image_but
    }

    fun setImage_but(image_but: ImageView?) {
        this.image_but = image_but
    }

    fun getImage_head(): ImageView? {
        return image_head
    }

    fun setImage_head(image_head: ImageView?) {
        this.image_head = image_head
    }

    fun getTv_no(): TextView? {
        return tv_no
    }

    fun setTv_no(tv_no: TextView?) {
        this.tv_no = tv_no
    }

    fun getLin_info(): LinearLayout? {
        return lin_info
    }

    fun setLin_info(lin_info: LinearLayout?) {
        this.lin_info = lin_info
    }

    fun getTv_name(): TextView? {
        return tv_name
    }

    fun setTv_name(tv_name: TextView?) {
        this.tv_name = tv_name
    }


    fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_red_packet)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        image = contentView.findViewById(R.id.image)
        image_but = contentView.findViewById(R.id.image_but)
        tv_no = contentView.findViewById(R.id.tv_no)
        image_head = contentView.findViewById(R.id.image_head)
        tv_name = contentView.findViewById(R.id.tv_name)
        // image_close is looked up without a null check, so popup_red_packet must contain it; it
        // is the only way to dismiss the popup from inside.
        contentView.findViewById<ImageView>(R.id.image_close)!!.setOnClickListener { dismiss() }
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withScale(ScaleConfig.CENTER)
            .toDismiss()
    }

    fun setImage(imgUrl: String){
        // Loads imgUrl into the view found in onViewCreated, or into the view supplied through the
        // setter if one replaced it.
        GlideUtils.load(context, imgUrl,image!!)
    }
    fun setButton(){
        // Plays the but_kq raw resource as an animated GIF on image_but.
        Glide.with(context).asGif().load(R.raw.but_kq).into(image_but!!);
    }

    // BasePopup 3 takes the content view through setContentView; this runs after every field above.
    init {
        setContentView(onCreateContentView())
    }
}
