/*
 * A danmaku strip for the party room: items given to show() wait in a queue and then cross the
 * view from right to left in one of its lanes (rows). Each item's view comes from createView, or
 * from a small pool of finished views, and is filled by bindView. A lane takes its next item once
 * the previous one has moved horizontalGap pixels clear of the right edge. stop() clears the lanes
 * and drops items until runNow() starts the strip again.
 */
package com.zalvalio.cheers.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import java.util.LinkedList

class LaneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** Sync: every item takes `duration` ms to cross, whatever its width. */
    enum class Speed { Sync }

    /** Forever: the strip keeps taking queued items until stop() is called. */
    enum class Loop { Forever }

    var verticalGap = 0
    var horizontalGap = 0
    var poolCapacity = 10
    var speedMode = Speed.Sync
    var loopMode = Loop.Forever
    var duration = 9_000L
    var createView: () -> View = { View(context) }
    var bindView: (Any, View) -> Unit = { _, _ -> }

    private val queue = LinkedList<Any>()
    private val pool = LinkedList<View>()
    private var lanes = arrayOfNulls<View>(0)
    private var lanesHeight = 0
    private var running = true
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            dispatch()
            if (running && queue.isNotEmpty()) handler.postDelayed(this, 100)
        }
    }

    init {
        clipChildren = true
    }

    /** Queues item for the lanes that fit in height pixels; ignored while the strip is stopped. */
    fun show(item: Any, height: Int) {
        if (!running) return
        lanesHeight = height
        queue.add(item)
        handler.removeCallbacks(tick)
        handler.post(tick)
    }

    /** Stops the strip: the lanes are emptied and new items are dropped until runNow(). */
    fun stop() {
        running = false
        handler.removeCallbacks(tick)
        queue.clear()
        for (i in childCount - 1 downTo 0) {
            val v = getChildAt(i)
            v.animate().cancel()
            recycle(v)
        }
        lanes = arrayOfNulls(0)
    }

    /** Starts the strip again, at once. */
    fun runNow() {
        running = true
        handler.post(tick)
    }

    private fun dispatch() {
        while (queue.isNotEmpty()) {
            val view = pool.poll() ?: createView()
            bindView(queue.first, view)
            view.measure(
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            val row = view.measuredHeight + verticalGap
            val count = if (row > 0) maxOf(1, lanesHeight / row) else 1
            if (lanes.size != count) lanes = lanes.copyOf(count)
            val lane = lanes.indices.firstOrNull { isFree(lanes[it]) }
            if (lane == null) {
                recycle(view)
                return
            }
            queue.poll()
            launch(view, lane, row)
        }
    }

    private fun isFree(last: View?): Boolean {
        if (last == null || last.parent !== this) return true
        return last.translationX + last.width + horizontalGap <= width
    }

    private fun launch(view: View, lane: Int, row: Int) {
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        params.topMargin = lane * row
        addView(view, params)
        lanes[lane] = view
        val start = width.toFloat()
        view.translationX = start
        val end = -view.measuredWidth.toFloat()
        view.animate()
            .translationX(end)
            .setInterpolator(LinearInterpolator())
            .setDuration(duration)
            .withEndAction { recycle(view) }
            .start()
    }

    private fun recycle(view: View) {
        removeView(view)
        view.translationX = 0f
        if (pool.size < poolCapacity) pool.add(view)
    }
}
