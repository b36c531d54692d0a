/*
 * Shows a popup with three images and a countdown label that closes itself. It works like the
 * six-second variant but runs for TOTAL_TIME of 4000 ms with INTERVAL ticks of 1000 ms. Each
 * start() cancels any earlier timer and builds a new one. Every tick shows the whole seconds left,
 * and a zero-second tick notifies the OncountDownTimer listener, clears the timer and dismisses.
 * The popup has no close button, so it ends when the countdown runs out (a zero-second tick or
 * onFinish) or on an external dismiss() call.
 */
package com.zalvalio.cheers.popup

import android.content.Context
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.zalvalio.cheers.R
import razerdp.basepopup.BasePopupWindow

class GameWinePopup(@get:JvmName("getContext_2") var context: Context) : BasePopupWindow(context) {

    public fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_game_wine)
    }

    override fun onViewCreated(contentView: View) {
        image1 = contentView.findViewById(R.id.image1)
        image2 = contentView.findViewById(R.id.image2)
        image3 = contentView.findViewById(R.id.image3)
        // Only these four views are looked up, and tv_time may stay null, which the tick code
        // tolerates.
        tv_time = contentView.findViewById(R.id.tv_time)
    }

    private var TOTAL_TIME = (4 * 1000).toLong() // 提示框存在时间4秒

    val INTERVAL: Long = 1 * 1000 // 设置描述信息间隔时间，每秒1条
    var mOncountDownTimer: OncountDownTimer? = null

    /**
     * Cancelling first means two quick calls never leave two timers updating the same label.
     */
    fun start() {
        if (countDownTimer != null) {     // 如果当前计时器正在计时，则先中断
            countDownTimer!!.cancel()
            countDownTimer = null
        }
        initCountdown()
        countDownTimer!!.start()
    }

    var image1: ImageView? = null
    var image2: ImageView? = null
    var image3: ImageView? = null
    var layout1: FrameLayout? = null
    var layout2: FrameLayout? = null
    var layout3: FrameLayout? = null
    var tv_time: TextView? = null

    private var countDownTimer: CountDownTimer? = null

    private fun initCountdown() {
        Log.i("test22", "initCountdown")

        if (countDownTimer == null) {
            Log.i("test22", "initCountdown1")
            countDownTimer = object : CountDownTimer(TOTAL_TIME, INTERVAL) {
                override fun onTick(millisUntilFinished: Long) {
                    // For example, 3998 ms left gives 3 through truncating division, so the label
                    // steps down one second per tick.
                    val secondsLeft = millisUntilFinished / 1000
                    if (tv_time != null) {
                        tv_time?.text = String.format("%ds后自动关闭", secondsLeft)
                    }

                    // Reaching zero runs the same teardown as dismiss(), but notifies the listener
                    // first.
                    if (secondsLeft <= 0) {
                        if (mOncountDownTimer != null) mOncountDownTimer?.cancel()
                        if (countDownTimer != null) {
                            countDownTimer?.cancel()
                            // Clearing the field lets dismiss() below skip its own cancel and lets
                            // the next start() rebuild.
                            countDownTimer = null
                        }
                        dismiss()
                    }
                }

                // Runs the same teardown as the zero-second branch when no such tick arrived.
                override fun onFinish() {
                    if (countDownTimer === this) {
                        if (mOncountDownTimer != null) mOncountDownTimer?.cancel()
                        countDownTimer = null
                        dismiss()
                    }
                }
            }
        }
    }

    /**
     * Any pending countdown is stopped before the window closes, so a later start() begins from 4
     * seconds again.
     */
    override fun dismiss() {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }

        popupWindow.dismiss()
    }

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
