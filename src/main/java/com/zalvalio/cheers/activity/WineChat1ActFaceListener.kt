/*
 * Feeds seek bar movement into face shape beauty settings, keeping the latest progress in a shared
 * IntRef.
 */
package com.zalvalio.cheers.activity

import android.widget.SeekBar

import kotlin.jvm.internal.Ref

class WineChat1ActFaceListener(private val faceProgress : Ref.IntRef,private val act : WineChatAct)  :SeekBar.OnSeekBarChangeListener{
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // The progress is stored in the shared ref before it is applied, so code holding the same
        // ref sees the current value.
        faceProgress.element = progress
        act.setFaceShapeBeautyOptions(faceProgress.element)

    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }
}
