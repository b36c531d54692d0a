/*
 * Shows the replies under one piece of content as "name: message" lines with a bold, clickable
 * name. Tapping either the row or the name opens MyUpdatesInfoAct with the content code and the
 * activity's ismy flag.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder

import com.zalvalio.cheers.R
import com.zalvalio.cheers.entity.HisContentEntity.DataDTO.ListDTO.ReplyDTO
import com.zalvalio.cheers.span.MyClickSpan

/**他人主页的评论*/
class HomePageReplyAdapter(list: ArrayList<ReplyDTO>,
                           private val homePageAct: HomePageAct,
                           private val contentCode: String,
                           context: Context,
                           layoutId: Int
) : CommonAdapter<ReplyDTO>(context, layoutId, list) {

    override fun convert(holder: ViewHolder, t: ReplyDTO) {
        holder.itemView.setOnClickListener {
            val bundle = Bundle()
            bundle.putBoolean("ismy", homePageAct.ismy)
            bundle.putString("contentCode", contentCode)
            homePageAct.startActivity(MyUpdatesInfoAct::class.java, bundle)
        }
        // The divider view is hidden only on the last row, so no separator appears below the final
        // reply.
        holder.setVisible(R.id.view, holder.adapterPosition != datas.size - 1)
        val tv_title = holder.getView<View>(R.id.tv_title) as TextView
        //评论：【用户名：评论内容】
        val spb = SpannableStringBuilder()
        spb.append(t.userName2).append(": ").append(t.replyMsg)
        val color = ContextCompat.getColor(mContext!!, cn.pk.mylibrary.R.color._5863C8)
        val clickableSpan = object : MyClickSpan(mContext, color, false) {
            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.putBoolean("ismy", homePageAct.ismy)
                bundle.putString("contentCode", contentCode)
                homePageAct.startActivity(MyUpdatesInfoAct::class.java, bundle)
            }
        }

        val boldspan = StyleSpan(Typeface.BOLD)
        // The span covers userName2 plus the colon: for the name "Li" it runs from index 0 up to 3
        // of "Li: hi", which is "Li:", leaving the space and the message unstyled.
        spb.setSpan(boldspan, 0, t.userName2.length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spb.setSpan(clickableSpan, 0, t.userName2.length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // A transparent highlight avoids a press highlight on the clickable span, and
        // LinkMovementMethod is required for the span's onClick to receive touches.
        tv_title.highlightColor = Color.TRANSPARENT
        tv_title.movementMethod = LinkMovementMethod.getInstance()
        tv_title.text = spb

    }
}
