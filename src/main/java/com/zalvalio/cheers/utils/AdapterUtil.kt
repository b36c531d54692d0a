/*
 * Builds ranking lists. setRankingAdapter binds ListDTO rows into R.layout.item_ranking through
 * CommonAdapter and installs a vertical LinearLayoutManager, and getEmptyString turns a missing
 * user name into an empty label.
 */
package com.zalvalio.cheers.utils

import android.content.Context
import android.text.TextUtils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.util.GlideUtils

import com.zalvalio.cheers.R
import com.zalvalio.cheers.entity.ScWineRaceRanklistEntity.DataDTO.ListDTO

object AdapterUtil {
    fun setRankingAdapter(mContext: Context, recyclerView: RecyclerView,list:ArrayList<ListDTO>) {
        val mAdapter = object :
            CommonAdapter<ListDTO>(mContext, R.layout.item_ranking, list) {
            override fun convert(holder: ViewHolder, t: ListDTO) {
                // The rank shown is the adapter position plus one, so the first row reads "1" and
                // the tenth reads "10".
                holder.setText(R.id.tv_pos,(holder.getAdapterPosition() + 1).toString())
                GlideUtils.load(mContext,t.userHeader, holder.getView(R.id.image_head))
                holder.setText(R.id.tv_name, getEmptyString(t.userName))
                holder.setText(R.id.tv_totalConsume, t.totalConsume.toString())
            }
        }
        // The layout manager and adapter are replaced on each call, so calling again rebinds the
        // view to the new list rather than appending to it.
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.adapter = mAdapter
    }

    /**
     * Returns "" for null or empty input and the string itself otherwise, so nullable fields can
     * go straight into setText.
     */
    fun getEmptyString(str: String?): String {
        return if (TextUtils.isEmpty(str)) "" else str!!
    }
}
