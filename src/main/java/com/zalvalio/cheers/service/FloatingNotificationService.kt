/*
 * Shows a new private message in a small window over other apps: the sender's photo, name and text
 * (extras photo, name, message). A tap opens the chat with that sender (code) as the current user
 * (mycode, myname, myphoto). MainAct starts it for each message and stops it 3 s later; a new message
 * replaces the shown one. Without the overlay permission nothing is shown.
 */
package com.zalvalio.cheers.service

import android.app.Service
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.pk.im.entity.ChatInfoBean
import com.zalvalio.cheers.R
import com.zalvalio.cheers.activity.ChatAct

class FloatingNotificationService : Service() {
    private var windowManager: WindowManager? = null
    private var floatingView: View? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent == null || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this))) {
            stopSelf()
            return START_NOT_STICKY
        }
        val view = floatingView ?: addWindow()
        val photo = intent.getStringExtra("photo")
        Glide.with(applicationContext).load(photo).circleCrop().placeholder(R.drawable.default_avatar)
            .error(R.drawable.default_avatar).into(view.findViewById<ImageView>(R.id.img_head)!!)
        view.findViewById<TextView>(R.id.tv_name)!!.text = intent.getStringExtra("name")
        view.findViewById<TextView>(R.id.tv_msg)!!.text = intent.getStringExtra("message")
        view.setOnClickListener {
            val info = ChatInfoBean()
            info.from = intent.getStringExtra("mycode")
            info.fromname = intent.getStringExtra("myname")
            info.fromphoto = intent.getStringExtra("myphoto")
            info.to = intent.getStringExtra("code")
            info.toname = intent.getStringExtra("name")
            info.tophoto = photo
            val bundle = Bundle()
            bundle.putSerializable("info", info)
            startActivity(Intent(this, ChatAct::class.java).putExtras(bundle).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            stopSelf()
        }
        return START_NOT_STICKY
    }

    private fun addWindow(): View {
        val view = LayoutInflater.from(this).inflate(R.layout.im_floating_notification, null)
        @Suppress("DEPRECATION")
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else WindowManager.LayoutParams.TYPE_PHONE
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, type,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT
        )
        params.gravity = Gravity.TOP
        windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        windowManager!!.addView(view, params)
        floatingView = view
        return view
    }

    override fun onDestroy() {
        floatingView?.let { windowManager?.removeView(it) }
        floatingView = null
        super.onDestroy()
    }
}
