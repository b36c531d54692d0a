/*
 * Binds each list item to a cell showing only its circular avatar from userHeader, with iv_zcr
 * always made visible; unlike the full user adapter it sets no click handler, rank frame or
 * placeholder cell.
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

/**
 * 简单适配器(列表)
 */
class WineChatSimpleAdapter(
    list: ArrayList<ListWineRaceUserEntity.DataDTO.ListDTO>,
    private val activity: WineChatAct,
    context: Context,
    layoutId: Int
) : CommonAdapter<ListWineRaceUserEntity.DataDTO.ListDTO>(context, layoutId, list) {
    override fun convert(holder: ViewHolder, t: ListWineRaceUserEntity.DataDTO.ListDTO) {
        GlideUtils.loadCircle(
            mContext!!,
            activity.getEmptyString(t.userHeader),
            holder.getView(R.id.image) as ImageView
        )
        Log.i("test77", "zcrSwCode=" + activity.zcrSwCode)
        Log.i("test77", "swCode=" + t.swCode)
        // Shown for every row regardless of userCode.
        holder.setVisible(R.id.iv_zcr, true)
    }
}
