/*
 * Closes the clink-glasses popup once its animated drawable finishes playing.
 */
package com.zalvalio.cheers.activity

import android.graphics.drawable.Drawable
import android.util.Log
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

/**
 * 碰杯动画播放完成后关闭碰杯弹窗
 */
class ClinkGlassesAnimationCallback(val act: WineChatAct) :
    Animatable2Compat.AnimationCallback() {
        override fun onAnimationEnd(drawable: Drawable?) {
            Log.i("test66", "GIF 播放完成")
            // The safe call makes this a no-op when the act no longer holds the popup.
            act.clinkGlassesPopup?.dismiss()
        }
}
