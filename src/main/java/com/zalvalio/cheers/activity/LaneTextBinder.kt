/*
 * Barrage item binder that writes a LaneBean's text into tv_msg; other data types or a missing
 * view are left untouched.
 */
package com.zalvalio.cheers.activity

import android.view.View
import android.widget.TextView

import com.zalvalio.cheers.R
import com.zalvalio.cheers.entity.LaneBean

/**
 * 弹幕条目绑定：把 LaneBean 的文本显示到 tv_msg
 */
internal object LaneTextBinder : (Any, View) -> Unit {
    override fun invoke(data: Any, view: View) {
        (data as? LaneBean)?.let { laneBean ->
            view.findViewById<TextView>(R.id.tv_msg)?.text = laneBean.text
        }
    }
}
