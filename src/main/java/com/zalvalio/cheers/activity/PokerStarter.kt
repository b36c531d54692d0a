/*
 * Runs the card-drawing animation in the poker popup. The number of plays depends on the draw
 * count. Each replay reloads the GIF with both Glide caches off, so it starts from the first
 * frame.
 */
package com.zalvalio.cheers.activity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.gif.GifDrawable

import kotlinx.coroutines.delay

class PokerStarter(private val diceNum: String, private val act: WineChatAct) {

    /**
     * 控制弹出框开始动画
     */
    suspend fun run() {
        // For "2", the GIF plays, is stopped after 1000 ms and restarted after 200 ms. For "3",
        // there are shorter gaps: 500 ms and then 140 ms, twice.
        if ("2" == diceNum) { //二抽
            showPoker()
            delay(1000)
            stopPokerGif()
            delay(200)
            showPoker()

        } else if ("3" == diceNum) { //三抽
            showPoker()
            delay(500)
            stopPokerGif()
            delay(140)
            showPoker()
            delay(500)
            stopPokerGif()
            delay(140)
            showPoker()

        } else {
            // For any other value, including "1", a single play goes through PokerGifTarget, which
            // limits the GIF to one loop.
            Glide.with(act)
                .asGif()
                .load("file:///android_asset/pkp.gif")
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(PokerGifTarget(act))
        }

    }


    /**
     * 展示poker牌动画
     */
    private fun showPoker() {
        Glide.with(act)
            .load("file:///android_asset/pkp.gif")
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(act.pokerPopup!!.image1)
    }

    /**
     * 停止poker牌动画
     */
    private fun stopPokerGif() {
        // If the image is not a GifDrawable, for example because loading has not finished, nothing
        // is stopped.
        val drawable = act.pokerPopup!!.image1.drawable
        if (drawable is GifDrawable) {
            drawable.stop()
        }
    }
}
