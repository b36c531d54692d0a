/*
 * Puts a fresh SurfaceView into the given container and binds it to the remote uid through the
 * Agora engine.
 */
package com.zalvalio.cheers.activity

import android.view.SurfaceView
import io.agora.api.example.common.widget.VideoReportLayout
import io.agora.rtc2.Constants
import io.agora.rtc2.video.VideoCanvas

fun WineChatAct.renderRemoteVideo(container: VideoReportLayout?, uid: Int) {
    if (container == null) {
        toasterr("视频初始化失败")
        return
    }
    // Clearing old views keeps one surface per container when a uid is rendered again.
    if (container.childCount > 0) {
        container.removeAllViews()
    }
    val surfaceView = SurfaceView(baseContext).apply {
        setZOrderMediaOverlay(true)
    }
    container.addView(surfaceView)
    container.reportUid = uid
    val renderCanvas = VideoCanvas(surfaceView, Constants.RENDER_MODE_HIDDEN, uid)
    engine!!.setupRemoteVideo(renderCanvas)
}
