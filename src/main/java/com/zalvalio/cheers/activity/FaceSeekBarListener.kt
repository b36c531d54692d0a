/*
 * Passes each seek bar progress to the activity's face shape beauty setting, first storing it in
 * the shared IntRef so its other holders read the latest value.
 */
package com.zalvalio.cheers.activity

import android.widget.SeekBar
import kotlin.jvm.internal.Ref

class FaceSeekBarListener(private val faceProgress: Ref.IntRef, private val activity: WineChatAct):
    SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        faceProgress.element = progress
        activity.setFaceShapeBeautyOptions(faceProgress.element)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {

    }

}
