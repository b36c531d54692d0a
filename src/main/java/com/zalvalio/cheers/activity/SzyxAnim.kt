/*
 * Plays the card gif in diceRollerOtherPopup's image1 from a coroutine, using delay between stops
 * and reloads so the caller waits for the whole sequence. The popup must be non-null at every
 * step, or the !! calls throw.
 */
package com.zalvalio.cheers.activity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.gif.GifDrawable
import kotlinx.coroutines.delay

// Plays the card gif, pausing and reloading it once for "2" and twice for "3"; otherwise plays it once.
suspend fun szyxAnim(act: WineChatAct, diceNum: String) {
    if (diceNum == "2") {
        // Caching is disabled on every load, so each reload decodes the asset again rather than
        // reusing the drawable already showing.
        Glide.with(act).load("file:///android_asset/pkp.gif").diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(act.diceRollerOtherPopup!!.image1)
        // For "2" the call suspends 1000 ms plus 200 ms, so 1200 ms, before the final reload plays
        // on its own.
        delay(1000)
        (act.diceRollerOtherPopup!!.image1.drawable as? GifDrawable)?.stop()
        delay(200)
        Glide.with(act).load("file:///android_asset/pkp.gif").diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(act.diceRollerOtherPopup!!.image1)
    } else if (diceNum == "3") {
        Glide.with(act).load("file:///android_asset/pkp.gif").diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(act.diceRollerOtherPopup!!.image1)
        // The as? cast leaves the stop out if the view does not yet hold a GifDrawable. Each round
        // takes 500 ms plus 140 ms, about 1280 ms over the two rounds.
        delay(500)
        (act.diceRollerOtherPopup!!.image1.drawable as? GifDrawable)?.stop()
        delay(140)
        Glide.with(act).load("file:///android_asset/pkp.gif").diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(act.diceRollerOtherPopup!!.image1)
        delay(500)
        (act.diceRollerOtherPopup!!.image1.drawable as? GifDrawable)?.stop()
        delay(140)
        Glide.with(act).load("file:///android_asset/pkp.gif").diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(act.diceRollerOtherPopup!!.image1)
    } else {
        // Other values hand the gif to SzyxGifTarget, which plays it once; this branch returns at
        // once rather than waiting for the load.
        Glide.with(act)
            .asGif()
            .load("file:///android_asset/pkp.gif")
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(SzyxGifTarget(act))
    }
}
