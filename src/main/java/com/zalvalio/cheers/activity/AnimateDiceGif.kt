/*
 * Plays the dice GIF asset in the other player's roller popup, choosing a pattern by diceNum. For
 * "2" and "3" it loads into image1, then stops and reloads the animation on fixed delays. For any
 * other value it hands a GIF-only load to SzyxGifTarget. Each delay suspends the calling
 * coroutine, so the caller waits for the whole sequence.
 */
package com.zalvalio.cheers.activity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.gif.GifDrawable
import kotlinx.coroutines.delay

suspend fun WineChatAct.animateDiceGif(diceNum: String) {
    when (diceNum) {
        "2" -> {
            // Both caches are off, so every load reads the asset again instead of reusing a
            // drawable; diceRollerOtherPopup must be non-null or !! throws.
            Glide.with(this)
                .load("file:///android_asset/pkp.gif")
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(diceRollerOtherPopup!!.image1)
            // If no GifDrawable is showing after this wait, the safe cast below gives null and
            // nothing is stopped.
            delay(1000)
            (diceRollerOtherPopup!!.image1.drawable as? GifDrawable)?.stop()
            delay(200)

            Glide.with(this)
                .load("file:///android_asset/pkp.gif")
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(diceRollerOtherPopup!!.image1)
        }
        "3" -> {
            Glide.with(this)
                .load("file:///android_asset/pkp.gif")
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(diceRollerOtherPopup!!.image1)

            delay(500)
            (diceRollerOtherPopup!!.image1.drawable as? GifDrawable)?.stop()
            delay(140)

            // "3" runs two stop-and-reload cycles of 500 ms plus 140 ms, so the last load starts
            // about 1280 ms in; the last load is not stopped here.
            Glide.with(this)
                .load("file:///android_asset/pkp.gif")
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(diceRollerOtherPopup!!.image1)

            delay(500)
            (diceRollerOtherPopup!!.image1.drawable as? GifDrawable)?.stop()
            delay(140)

            Glide.with(this)
                .load("file:///android_asset/pkp.gif")
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(diceRollerOtherPopup!!.image1)
        }
        else -> {
            Glide.with(this)
                .asGif()
                .load("file:///android_asset/pkp.gif")
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(SzyxGifTarget(this))
        }
    }
}
