/*
 * The ready popup of game 4 (你问我答): both players' avatars and names, a start button that only
 * the host sees and a close icon. The room fills the views after showPopupWindow and sets the start
 * button's click; outside taps do not close it.
 */
package com.zalvalio.cheers.popup

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import com.zalvalio.cheers.R
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig

class Game4Popup(context: Context) : BasePopupWindow(context) {

    var image: ImageView? = null
    var image2: ImageView? = null
    var tv_userName: TextView? = null
    var tv_userName2: TextView? = null
    var iv_start: ImageView? = null

    override fun onViewCreated(contentView: View) {
        image = contentView.findViewById(R.id.image)
        image2 = contentView.findViewById(R.id.image2)
        tv_userName = contentView.findViewById(R.id.tv_userName)
        tv_userName2 = contentView.findViewById(R.id.tv_userName2)
        iv_start = contentView.findViewById(R.id.iv_start)
        contentView.findViewById<ImageView>(R.id.iv_close)!!.setOnClickListener { dismiss() }
    }

    override fun onCreateShowAnimation(): Animation =
        AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toShow()

    override fun onCreateDismissAnimation(): Animation =
        AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toDismiss()

    init {
        setOutSideDismiss(false)
        setContentView(createPopupById(R.layout.popup_game4_wait))
    }
}
