/*
 * A RecyclerView whose drag gestures can be switched off at runtime: setHorizontalScrollEnabled
 * flips one flag, and both touch overrides check it before passing the event on to RecyclerView.
 */
package com.zalvalio.cheers.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

class CustomRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    /**
     * While false, every ACTION_MOVE is refused whatever its direction, while down, up and cancel
     * events still reach RecyclerView.
     */
    private var isHorizontalScrollEnabled = true

    fun setHorizontalScrollEnabled(enabled: Boolean) {
        isHorizontalScrollEnabled = enabled
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 当禁止横向滚动时，忽略所有移动事件
        if (!isHorizontalScrollEnabled && event.action == MotionEvent.ACTION_MOVE) {
            return false
        }
        return super.onTouchEvent(event)
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // Declining to intercept a move leaves it with the child views, so a child can still
        // handle its own drags.
        if (!isHorizontalScrollEnabled && e.action == MotionEvent.ACTION_MOVE) {
            return false
        }
        return super.onInterceptTouchEvent(e)
    }
}
