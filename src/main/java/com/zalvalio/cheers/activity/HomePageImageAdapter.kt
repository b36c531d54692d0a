/*
 * Binds a list of image URLs to cells on another user's home page. Tapping a cell copies the whole
 * list into the activity's shared list and opens the full-screen preview at that item.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.content.Intent
import android.widget.ImageView

import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.util.GlideUtils

import com.pk.im.act.PreViewAct
import com.zalvalio.cheers.R

/**
 * 他人主页的图片加载器
 */
class HomePageImageAdapter(private var list: List<String>,
                           private val homePageAct: HomePageAct,
                           context: Context, layoutId: Int
) : CommonAdapter<String>(context, layoutId, list){
    override fun convert(holder: ViewHolder?, t: String) {

        val ivView = holder!!.getView<ImageView>(R.id.image)
        val ivLayoutParams = ivView.layoutParams
        // Each cell's height is set from the activity's imageWidth, so all cells in the grid share
        // one height.
        ivLayoutParams.height = homePageAct.imageWidth
        ivView.layoutParams = ivLayoutParams
        GlideUtils.load(mContext,t,ivView)
        holder.itemView.setOnClickListener {
            // The shared list is cleared before refilling, so repeated taps do not accumulate
            // duplicates.
            homePageAct.previewPaths.clear()
            for (s in list) {
                homePageAct.previewPaths.add(s)
            }
            val intent = Intent(mContext, PreViewAct::class.java)
            intent.putStringArrayListExtra("preview_pic", homePageAct.previewPaths)
            intent.putExtra("position", holder!!.adapterPosition)
            intent.putExtra("columnNum", "")
            homePageAct.startActivity(intent)
        }
    }



}
