/*
 * Takes a GifDrawable from a Glide asGif request and shows it in image1 of diceRollerOtherPopup,
 * which must be non-null. The gif then plays a single pass and stops on its last frame.
 */
package com.zalvalio.cheers.activity

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class Szyx1GifTarget(private val act: WineChatAct) : CustomTarget<GifDrawable>() {
    override fun onLoadCleared(placeholder: Drawable?) {
        
    }

    override fun onResourceReady(resource: GifDrawable, transition: Transition<in GifDrawable>?) {
        act.diceRollerOtherPopup!!.image1.setImageDrawable(resource)
        resource.setLoopCount(1)
        resource.start()
    }
}
