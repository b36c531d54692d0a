/*
 * Shows a popup with a head image, three images, a user name and a countdown label, which closes
 * via iv_close or its own timer. start() throws away any earlier CountDownTimer and builds a fresh
 * one of TOTAL_TIME (6000 ms) ticking every INTERVAL (1000 ms). Each tick writes the remaining
 * whole seconds into tv_time. When a tick reports zero seconds, the OncountDownTimer listener is
 * told, the timer is cleared, and the popup dismisses. dismiss() always drops the timer first, so
 * the next start() counts from the full time.
 */
package com.zalvalio.cheers.popup

import android.content.Context
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.pk.mylibrary.widget.RoundImageView
import com.zalvalio.cheers.R
import razerdp.basepopup.BasePopupWindow

class GameWineGzPopup(@get:JvmName("getContext_2") var context: Context) : BasePopupWindow(context) {

    public fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_game_wine_gz)
    }

    /**
     * The tick code reads tv_time from the field set here and skips the label while it is null.
     */
    override fun onViewCreated(contentView: View) {
        image_head = contentView.findViewById(R.id.image_head)
        image1 = contentView.findViewById(R.id.image1)
        image2 = contentView.findViewById(R.id.image2)
        image3 = contentView.findViewById(R.id.image3)
        iv_sure = contentView.findViewById(R.id.iv_sure)
        tv_time = contentView.findViewById(R.id.tv_time)
        tv_userName = contentView.findViewById(R.id.tv_userName)
        (contentView.findViewById<View>(R.id.iv_close) as ImageView).setOnClickListener {
            dismiss()
        }
    }

    private var TOTAL_TIME = (6 * 1000).toLong() // 提示框存在时间6秒

    val INTERVAL: Long = 1 * 1000 // 设置描述信息间隔时间，每秒1条
    var mOncountDownTimer: OncountDownTimer? = null

    /**
     * Safe to call again while counting, because the running timer is cancelled and nulled before
     * a new one is built.
     */
    fun start() {
        if (countDownTimer != null) {     // 如果当前计时器正在计时，则先中断
            countDownTimer!!.cancel()
            countDownTimer = null
        }
        // initCountdown only builds a timer when the field is null, which is why the field is
        // cleared just above.
        initCountdown()
        countDownTimer!!.start()
    }

    var image_head: RoundImageView? = null
    var image1: ImageView? = null
    var image2: ImageView? = null
    var image3: ImageView? = null
    var iv_sure: ImageView? = null
    var tv_time: TextView? = null
    var tv_userName: TextView? = null

    private var countDownTimer: CountDownTimer? = null

    private fun initCountdown() {
        Log.i("test22", "initCountdown")

        if (countDownTimer == null) {
            Log.i("test22", "initCountdown1")
            countDownTimer = object : CountDownTimer(TOTAL_TIME, INTERVAL) {
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division truncates, so 5999 ms left gives 5 and the label reads the
                    // 5-second text.
                    val secondsLeft = millisUntilFinished / 1000
                    if (tv_time != null) {
                        tv_time?.text = String.format("%ds后自动关闭", secondsLeft)
                    }

                    // This branch notifies the listener, and it does so before the popup
                    // closes.
                    if (secondsLeft <= 0) {
                        if (mOncountDownTimer != null) mOncountDownTimer?.cancel()
                        if (countDownTimer != null) {
                            countDownTimer?.cancel()
                            // Nulling the field here makes the cancel inside dismiss() a no-op.
                            countDownTimer = null
                        }
                        dismiss()
                    }
                }

                // The end of the countdown notifies the listener and closes the popup.
                override fun onFinish() {
                    if (mOncountDownTimer != null) mOncountDownTimer?.cancel()
                    dismiss()
                }
            }
        }
    }

    /**
     * Cancels and drops the timer before closing the wrapped popupWindow, so no tick runs against
     * a closed popup.
     */
    override fun dismiss() {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }

        popupWindow.dismiss()
    }

    /**
     * Holds a single listener, and a later call replaces the earlier one.
     */
    fun setOncountDownTimer(onClick: OncountDownTimer) {
        mOncountDownTimer = onClick
    }

    interface OncountDownTimer {
        fun cancel()
    }

    // BasePopup 3 takes the content view through setContentView; this runs after every field above.
    init {
        setContentView(onCreateContentView())
    }
}
