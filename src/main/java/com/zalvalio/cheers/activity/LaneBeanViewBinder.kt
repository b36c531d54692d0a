/*
 * Singleton binder function that writes a LaneBean's text into the view's tv_msg TextView.
 */
package com.zalvalio.cheers.activity

import android.view.View
import android.widget.TextView
import com.zalvalio.cheers.R
import com.zalvalio.cheers.entity.LaneBean

object LaneBeanViewBinder : (Any, View) -> Unit {
    override fun invoke(data: Any, view: View) {
        // Other data types, or a view without tv_msg, are left unchanged.
        if (data is LaneBean) {
            view.findViewById<TextView>(R.id.tv_msg)?.let {
                it.text = data.text
            }
        }
    }
}
