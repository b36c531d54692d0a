/*
 * Plays the video whose address (URL or local file) comes under "url", with the system's play and
 * pause controls; 关闭 or back closes it.
 */
package com.pk.im.act

import android.os.Bundle
import android.widget.MediaController
import android.widget.Toast
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import com.pk.im.R

class VideoPlayerAct : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.zalvalio.cheers.R.layout.im_act_videoplayer)
        findViewById<android.view.View>(R.id.image_close)!!.setOnClickListener { finish() }
        val url = intent.getStringExtra("url")
        if (url.isNullOrEmpty()) {
            Toast.makeText(this, "视频地址为空", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        val player = findViewById<VideoView>(R.id.video_player)!!
        val controller = MediaController(this)
        controller.setAnchorView(player)
        player.setMediaController(controller)
        player.setOnErrorListener { _, _, _ ->
            Toast.makeText(this, "视频无法播放", Toast.LENGTH_SHORT).show()
            true
        }
        player.setVideoPath(url)
        player.start()
    }
}
