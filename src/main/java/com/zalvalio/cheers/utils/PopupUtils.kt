/*
 * The room's online-count tip: a small bubble under the count text that says how many members are
 * in the party (on the mic) and how many are watching, fetched when it is opened. A tap outside
 * closes it.
 */
package com.zalvalio.cheers.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import com.zalvalio.cheers.activity.WineChatAct
import kotlinx.coroutines.launch

object PopupUtils {

    fun showBottomRoomNumOnlineTipView(context: Context, act: WineChatAct, anchor: View) {
        act.viewModel.viewModelScope.launch {
            val result = act.viewModel.getRaceUserNums(act.raceno)
            if (!act.checkHttpCode(result.code, result.msg)) return@launch
            val nums = result.data ?: return@launch
            val pad = (context.resources.displayMetrics.density * 8).toInt()
            val text = TextView(context)
            text.setPadding(pad, pad, pad, pad)
            text.setTextColor(Color.WHITE)
            text.text = "在线人数 ${nums.onRace + nums.onLook}\n参与 ${nums.onRace} 人  围观 ${nums.onLook} 人"
            val popup = PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            popup.setBackgroundDrawable(ColorDrawable(Color.parseColor("#CC000000")))
            popup.isOutsideTouchable = true
            if (!act.isFinishing) popup.showAsDropDown(anchor)
        }
    }
}
