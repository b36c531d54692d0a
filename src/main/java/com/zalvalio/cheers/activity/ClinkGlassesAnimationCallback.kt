/*
 * Dismisses the activity's clinkGlassesPopup once the animated drawable reports that it has ended.
 */
package com.zalvalio.cheers.activity

import android.graphics.drawable.Drawable
import android.util.Log
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

class ClinkGlassesAnimationCallback(private val activity: WineChatAct) :Animatable2Compat.AnimationCallback() {
    override fun onAnimationEnd(drawable: Drawable?) {
        Log.i("test66","GIF 播放完成")
        activity?.clinkGlassesPopup?.dismiss()

    }
}
