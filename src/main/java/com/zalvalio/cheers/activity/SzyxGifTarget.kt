/*
 * Receives the decoded GifDrawable from an asGif load, shows it in diceRollerOtherPopup's image1
 * and starts it limited to one loop, so it plays once and halts.
 */
package com.zalvalio.cheers.activity

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class SzyxGifTarget(private val act: WineChatAct) : CustomTarget<GifDrawable>() {
    override fun onLoadCleared(placeholder: Drawable?) {
        
    }

    override fun onResourceReady(resource: GifDrawable, transition: Transition<in GifDrawable>?) {
        act.diceRollerOtherPopup!!.image1.setImageDrawable(resource)
        // The loop count is set before start, so the very first run is already limited.
        resource.setLoopCount(1)
        resource.start()
    }
}
