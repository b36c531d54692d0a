/*
 * Binds each user row of a race list to its list item: loads the user's avatar as a circle and
 * always shows the iv_zcr marker.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.util.Log
import android.widget.ImageView

import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.util.GlideUtils

import com.zalvalio.cheers.R
import com.zalvalio.cheers.entity.ListWineRaceUserEntity

class WineChat1ActAdapterb1Adapter(list : ArrayList<ListWineRaceUserEntity.DataDTO.ListDTO>,private val act : WineChatAct,context: Context?, layoutItemId: Int)
    : CommonAdapter<ListWineRaceUserEntity.DataDTO.ListDTO>(context, layoutItemId, list) {
    override fun convert(holder: ViewHolder, t: ListWineRaceUserEntity.DataDTO.ListDTO) {
        // getEmptyString is applied to the header before loading, so a missing avatar value does
        // not go to Glide raw.
        GlideUtils.loadCircle(mContext!!, act.getEmptyString(t.userHeader),
            holder.getView<ImageView>(R.id.image)!!)


        // The two codes are only logged; neither one decides whether the marker is shown.
        Log.i("test77","zcrSwCode="+act.zcrSwCode)
        Log.i("test77","swCode="+t.swCode)

        holder.setVisible(R.id.iv_zcr,true)
    }
}
