/*
 * Binds user entries to rows showing a name, a circular avatar and a selection marker, and lets
 * taps keep at most one entry selected. Each tap rewrites the select flags in the activity
 * adapter's data, sets the confirm TextView's background by whether any entry is still selected,
 * then redraws the list.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.widget.TextView
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.util.GlideUtils
import com.zalvalio.cheers.R
import com.zalvalio.cheers.entity.ListWineRaceUserEntity.DataDTO.ListDTO

class WineChatUserAdapter(mDatas: MutableList<ListDTO>,  private val act: WineChatAct,
                          private  val tvSure: TextView,
                          context: Context,
                          layoutId: Int
) : CommonAdapter<ListDTO>(context, layoutId, mDatas) {

    override fun convert(holder: ViewHolder, t: ListDTO) {
        holder.setText(R.id.tv_name, act.getEmptyString(t.userName))
        GlideUtils.loadCircle(mContext, act.getEmptyString(t.userHeader), holder.getView(R.id.image_head))

        if(t.select){
            holder.setVisible(R.id.image_status, true)
        }else{
            holder.setVisible(R.id.image_status, false)
        }

        holder.itemView.setOnClickListener {

            // Tapping a selected row unselects it. Tapping any other row first clears every flag
            // in act.adapter's data, so a single selection moves from row to row.
            if(t.select){
                t.select = false
            }else{
                //先清空
                act.adapter!!.datas.forEach {
                    it.select = false
                }

                t.select = true
            }

            // The whole list is rescanned because clearing may have unselected other rows: the
            // gradient background appears only while some entry is selected, and the d7d7d7 shape
            // when none is.
            var selectFlag = false
            act.adapter!!.datas.forEach {
                if(it.select){
                    selectFlag = true
                }
            }

            if(selectFlag){
                tvSure.setBackgroundResource(R.drawable.gradient_background_0)
            }else{
                tvSure.setBackgroundResource(R.drawable.shape_d7d7d7_r15)
            }

            // A full refresh is needed since flags on rows other than this one may have changed.
            act.adapter?.notifyDataSetChanged()
        }
    }
}
