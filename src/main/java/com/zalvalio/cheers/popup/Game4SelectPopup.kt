/*
 * Shows a selection popup with three framed choices, a confirm button, a close button and a
 * countdown label, and taps outside it cannot close it. start() builds a fresh CountDownTimer that
 * writes the remaining whole seconds into tv_time on each tick. Once that count reaches zero, the
 * timer notifies the OncountDownTimer listener and dismisses the popup. cancel() and dismiss()
 * both stop and drop the timer, so a later start() always builds a new one that counts the full
 * six seconds.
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

class Game4SelectPopup( var context: Context) : BasePopupWindow(context) {
   var iv_sure: ImageView?=null
    var image_close: ImageView?=null
var layout1: FrameLayout?=null
var layout2: FrameLayout?=null
var layout3: FrameLayout?=null
var image1: ImageView?=null
var image2: ImageView?=null
var image3: ImageView?=null
var tv_time: TextView?=null
    /**
     * Countdown length in milliseconds; a tick at 5999 ms shows 5, and the label then steps down
     * once per INTERVAL.
     */
    private var TOTAL_TIME:Long = 6000 // 总共的时间
    val INTERVAL:Long = 1000 // 每隔INTERVAL毫秒会回调
    var mOncountDownTimer: OncountDownTimer? = null
    private var countDownTimer: CountDownTimer? = null
    init {
        setOutSideDismiss(false)
    }

    fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_game4_select)
    }

    override fun onViewCreated(contentView: View) {
        image1 = contentView.findViewById(R.id.image1)
        image2 = contentView.findViewById(R.id.image2)
        image3 = contentView.findViewById(R.id.image3)
        tv_time = contentView.findViewById(R.id.tv_time)
        iv_sure = contentView.findViewById(R.id.iv_sure)
        image_close = contentView.findViewById(R.id.image_close)
        layout1 = contentView.findViewById<FrameLayout>(R.id.layout1)
        layout2 = contentView.findViewById<FrameLayout>(R.id.layout2)
        layout3 = contentView.findViewById<FrameLayout>(R.id.layout3)
    }
    /**
     * Cancels and clears any running timer so two timers never tick at once; initCountdown only
     * creates a timer when the field is null, so the !! after it relies on this clearing.
     */
    fun start(){
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
        initCountdown()
        countDownTimer!!.start()
    }

    fun cancel(){
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
    }
    //计时器
    private fun initCountdown() {
        Log.i("test22","initCountdown")
        if (countDownTimer == null) {
            Log.i("test22","initCountdown1")
            countDownTimer = object : CountDownTimer(TOTAL_TIME, INTERVAL) {
                override fun onTick(millisUntilFinished: Long) {
                    // Whole seconds left, truncated: 2400 ms gives 2, and any value under 1000 ms
                    // gives 0, which notifies the listener and closes the popup.
                    val secondsLeft=millisUntilFinished / 1000
                    tv_time!!.setText(secondsLeft.toString() + "")
                    if (secondsLeft <= 0) {
                        if (mOncountDownTimer != null) {
                            mOncountDownTimer!!.cancel()
                        }
                        // Clearing the field here means the dismiss call below finds no timer left
                        // to cancel.
                        if (countDownTimer != null){
                            countDownTimer!!.cancel()
                            countDownTimer = null
                        }
                        dismiss()
                    }
                }

                // If no tick reported zero seconds, the end of the countdown notifies the listener
                // and closes the popup.
                override fun onFinish() {
                    tv_time!!.setText("0")
                    if (mOncountDownTimer != null) {
                        mOncountDownTimer!!.cancel()
                    }
                    dismiss()
                }
            }
        }
    }
    /**
     * Stops the timer before hiding the window so no later tick writes to tv_time or calls dismiss
     * again.
     */
    override fun dismiss() {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
        popupWindow.dismiss()
    }
    interface OncountDownTimer {
        fun cancel()
    }

    fun setOncountDownTimer(onClick: OncountDownTimer) {
        mOncountDownTimer = onClick
    }

    // BasePopup 3 takes the content view through setContentView; this runs after every field above.
    init {
        setContentView(onCreateContentView())
    }
}
