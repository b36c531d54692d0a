/*
 * Drives the card gif shown in the activity's pokerPopup from a coroutine, using delay to time
 * each stop and reload so the caller stays suspended until the sequence ends. pokerPopup must stay
 * non-null throughout, or the !! calls throw.
 */
package com.zalvalio.cheers.activity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.gif.GifDrawable
import kotlinx.coroutines.delay

// Plays the card gif, pausing and reloading it once for "2" and twice for "3"; otherwise plays it once.
suspend fun startPokerAnim(act: WineChatAct, diceNum: String) {
    if (diceNum == "2") {
        // Both disk and memory caching are off, so each load decodes the asset anew instead of
        // reusing a drawable already in the view.
        Glide.with(act).load("file:///android_asset/pkp.gif").diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(act.pokerPopup!!.image1)
        // Waits 1000 ms, then stops whatever gif is showing; the as? cast skips the stop if no
        // GifDrawable has arrived yet.
        delay(1000)
        (act.pokerPopup!!.image1.drawable as? GifDrawable)?.stop()
        delay(200)
        Glide.with(act).load("file:///android_asset/pkp.gif").diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(act.pokerPopup!!.image1)
    } else if (diceNum == "3") {
        Glide.with(act).load("file:///android_asset/pkp.gif").diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(act.pokerPopup!!.image1)
        // For "3" the steps are shorter, 500 ms of play and a 140 ms pause done twice, so the call
        // suspends about 1280 ms before the last reload.
        delay(500)
        (act.pokerPopup!!.image1.drawable as? GifDrawable)?.stop()
        delay(140)
        Glide.with(act).load("file:///android_asset/pkp.gif").diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(act.pokerPopup!!.image1)
        delay(500)
        (act.pokerPopup!!.image1.drawable as? GifDrawable)?.stop()
        delay(140)
        Glide.with(act).load("file:///android_asset/pkp.gif").diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(act.pokerPopup!!.image1)
    } else {
        // Any other value, including an empty string, goes through StartPokerGifTarget, and the
        // function returns without waiting for the load.
        Glide.with(act)
            .asGif()
            .load("file:///android_asset/pkp.gif")
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(StartPokerGifTarget(act))
    }
}
