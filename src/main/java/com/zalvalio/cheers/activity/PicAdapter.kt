/*
 * Picture grid of the review screen (EvaluateAct): the add tile (state 1) opens the picker through
 * the activity, an uploaded picture (state 0) shows its image with a delete control that drops it
 * from the list. Tiles are as tall as the activity's column width (Lin_height).
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout

import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.util.GlideUtils

import com.zalvalio.cheers.R
import com.zalvalio.cheers.entity.PicBean

class PicAdapter(
    list: ArrayList<PicBean>,
    private val act: EvaluateAct,
    context: Context?,
    viewItemLayout: Int
) : CommonAdapter<PicBean>(context, viewItemLayout, list) {

    override fun convert(holder: ViewHolder, t: PicBean) {
        val img = holder.getView<ImageView>(R.id.img)
        val imgAdd = holder.getView<ImageView>(R.id.img_add)
        val linDel = holder.getView<LinearLayout>(R.id.lin_del)
        if (act.Lin_height > 0) {
            img.layoutParams = img.layoutParams.apply { height = act.Lin_height }
            imgAdd.layoutParams = imgAdd.layoutParams.apply { height = act.Lin_height }
        }
        if (t.state == 1) {
            holder.setVisible(R.id.img_add, true)
            holder.setVisible(R.id.img, false)
            holder.setVisible(R.id.lin_del, false)
            holder.itemView.setOnClickListener { act.addPic() }
        } else {
            GlideUtils.load(mContext, t.path, img)
            holder.setVisible(R.id.img_add, false)
            holder.setVisible(R.id.img, true)
            holder.setVisible(R.id.lin_del, true)
            holder.itemView.setOnClickListener(null)
        }
        // Reads the position at click time, so it still points at this picture after earlier
        // removals.
        linDel.setOnClickListener {
            remove(holder.absoluteAdapterPosition)
        }
    }
}
