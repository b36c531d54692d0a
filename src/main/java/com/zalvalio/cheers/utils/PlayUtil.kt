/*
 * Plays a raw sound resource once through a new MediaPlayer and swallows any exception, so a
 * missing or bad resource never reaches the caller.
 */
package com.zalvalio.cheers.utils

import android.content.Context
import android.media.MediaPlayer

object PlayUtil {

    fun play(context: Context, id: Int) {

        try {
            // MediaPlayer.create returns an already prepared player, so start can follow directly;
            // a null result makes start throw, and the catch absorbs it.
            val mediaPlayer = MediaPlayer.create(context, id)

            mediaPlayer.start()
            mediaPlayer.setOnCompletionListener { it.release() }
        } catch (e: Exception) {
        }


    }

}
