/*
 * Binds a remote user's video stream to a new SurfaceView inside the given VideoReportLayout,
 * replacing whatever view the container held before.
 */
package com.zalvalio.cheers.activity

import android.view.SurfaceView
import io.agora.api.example.common.widget.VideoReportLayout
import io.agora.rtc2.Constants
import io.agora.rtc2.video.VideoCanvas

/**
 * describe:展示远程的视频
 **/
fun WineChatAct.showRemoteVideo(container: VideoReportLayout?, uid: Int) {
    // A null container only shows an error toast, and nothing is rendered.
    if (container == null) {
        toasterr("视频初始化失败")
        return
    }
    if (container.childCount > 0) {
        container.removeAllViews()
    }
    val target = SurfaceView(baseContext)
    // Lets this surface sit above another SurfaceView in the same window.
    target.setZOrderMediaOverlay(true)
    container.addView(target)
    // Render video
    container.setReportUid(uid)
    // engine must already be set; the !! throws otherwise. HIDDEN mode fills the view and crops
    // the overflow.
    engine!!.setupRemoteVideo(VideoCanvas(target, Constants.RENDER_MODE_HIDDEN, uid))
}
