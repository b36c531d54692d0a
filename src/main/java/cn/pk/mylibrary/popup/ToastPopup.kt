/*
 * A short message in the middle of the screen; state 0 shows it on green, any other state on grey.
 */
package cn.pk.mylibrary.popup

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView
import razerdp.basepopup.BasePopupWindow

class ToastPopup(context: Context?) : BasePopupWindow(context) {
    private val text = TextView(context).apply {
        setTextColor(Color.WHITE)
        textSize = 15f
        gravity = Gravity.CENTER
        setPadding(48, 32, 48, 32)
    }

    init {
        contentView = text
    }

    fun setData(state: Int, des: String?) {
        text.setBackgroundColor(if (state == 0) Color.rgb(46, 125, 50) else Color.rgb(66, 66, 66))
        text.text = des ?: ""
    }
}
