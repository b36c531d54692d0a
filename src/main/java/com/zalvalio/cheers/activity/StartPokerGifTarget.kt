/*
 * Glide target that shows a loaded GIF in the first image of the poker popup and plays it.
 */
package com.zalvalio.cheers.activity

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class StartPokerGifTarget(private val act: WineChatAct) : CustomTarget<GifDrawable>() {
    override fun onResourceReady(
        resource: GifDrawable,
        transition: Transition<in GifDrawable>?
    ) {
        act.pokerPopup!!.image1.setImageDrawable(resource)
        resource.setLoopCount(1) //设置只显示一次gif
        // Playback starts only through this explicit call.
        resource.start()
    }

    /**
     * Left empty, so clearing the load leaves the popup's image as it is.
     */
    override fun onLoadCleared(placeholder: Drawable?) {

    }
}
