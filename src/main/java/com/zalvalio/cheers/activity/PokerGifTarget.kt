/*
 * Receives the poker GIF from Glide and shows it in the first image of act.pokerPopup.
 */
package com.zalvalio.cheers.activity

import android.graphics.drawable.Drawable

import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class PokerGifTarget(private val act: WineChatAct) : CustomTarget<GifDrawable>() {
    override fun onResourceReady(resource: GifDrawable, transition: Transition<in GifDrawable>?) {
        act.pokerPopup!!.image1.setImageDrawable(resource)
        // The loop count is set to one before start, so the animation plays once and stops on its
        // last frame.
        resource.setLoopCount(1)
        resource.start()
    }

    /**
     * Nothing is released here, because the drawable is only held by the ImageView.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
