/*
 * Shows a red packet dialog built from popup_chat_red_packet, with photo, name, title, amount and
 * confirm views. The view fields stay null until onViewCreated runs, so callers fill them in and
 * attach listeners only after the popup has built its content.
 */
package com.pk.im.popup

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.pk.im.R
import razerdp.basepopup.BasePopupWindow

class ChatRedPacketPopup(context: Context) : BasePopupWindow(context) {
    var image_photo:ImageView?=null
    var image_but:ImageView?=null
    var tv_name:TextView?=null
    var tv_title:TextView?=null
    var tv_money:TextView?=null
    var tv_sure:TextView?=null

    init {
        // Taps outside do not close the popup; only the close icon or a dismiss call does.
        setOutSideDismiss(false)
        setContentView(onCreateContentView())
    }

    fun onCreateContentView(): View =createPopupById(R.layout.popup_chat_red_packet)

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
         image_photo=contentView.findViewById(R.id.image_photo)
         tv_name=contentView.findViewById(R.id.tv_name)
         tv_title=contentView.findViewById(R.id.tv_title)
         tv_money=contentView.findViewById(R.id.tv_money)
         tv_sure=contentView.findViewById(R.id.tv_sure)
        contentView.findViewById<ImageView>(R.id.image_close)?.setOnClickListener {
            dismiss()
        }

    }
}
