/*
 * Shows race users with a name, a circular avatar and a check mark, and handles selection by
 * tapping. A tap on a row either deselects it or clears select on every entry in act.adapter's
 * data and selects the tapped one. It then scans that data to style tvSure as active or grey, and
 * refreshes act.adapter so all check marks redraw. Selection state lives only in each entity's
 * select field.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.util.GlideUtils
import com.zalvalio.cheers.R
import com.zalvalio.cheers.entity.ListWineRaceUserEntity

class RaceUserAdapter(list: List<ListWineRaceUserEntity.DataDTO.ListDTO>,
                      private val act: WineChatAct,
                      private val tvSure: TextView,
                      context: Context,
                      layoutId: Int
) : CommonAdapter<ListWineRaceUserEntity.DataDTO.ListDTO>(context, layoutId, list) {

    override fun convert(holder: ViewHolder, t: ListWineRaceUserEntity.DataDTO.ListDTO) {
        holder.setText(R.id.tv_name, act.getEmptyString(t.userName))
        GlideUtils.loadCircle(mContext, act.getEmptyString(t.userHeader), holder.getView<ImageView>(R.id.image_head))
        if (t.select){//显示对勾
            holder.setVisible(R.id.image_status,true)
        }else{
            holder.setVisible(R.id.image_status,false)
        }
        holder.itemView.setOnClickListener {
            //更新单选
            if (t.select){
                // Tapping the selected row again leaves nothing selected.
                t.select = false
            }else{
                for (entity in act.adapter!!.datas) {
                    entity.select = false
                }
                t.select = true
            }
            // For example, after deselecting the only selected row no entry has select set, so
            // isAny stays false and tvSure gets the grey background.
            var isAny = false
            for (entity in act.adapter!!.datas) {
                if (entity.select){
                    isAny = true
                    break
                }
            }
            if (isAny){
               tvSure.setBackgroundResource(R.drawable.gradient_background_0)
            }else{
                tvSure.setBackgroundResource(R.drawable.shape_d7d7d7_r15)

            }
            // A full refresh is needed because the tap may have cleared check marks on other rows
            // too.
            act.adapter?.notifyDataSetChanged()
        }
    }

}
