/*
 * A Glide target whose only effect on a ready drawable is a log line; the drawable itself is not
 * kept or shown.
 */
package com.zalvalio.cheers.activity

import android.graphics.drawable.Drawable
import android.util.Log

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class MarkerSimpleTarget : SimpleTarget<Drawable>(){
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        Log.i("test15", "onResourceReady=")
    }
}
