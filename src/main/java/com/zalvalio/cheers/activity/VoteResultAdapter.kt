/*
 * Binds each vote-result option to a row of the supplied layout. The iv_g view is always hidden,
 * and tv_title shows the option's itemContent.
 */
package com.zalvalio.cheers.activity

import android.content.Context

import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder

import com.zalvalio.cheers.R
import com.zalvalio.cheers.entity.ViewVoteEntity

class VoteResultAdapter(list:ArrayList<ViewVoteEntity.DataDTO.VoteResultDTO.VoteResultDTO1>?, context: Context?, layoutId: Int) :
    CommonAdapter<ViewVoteEntity.DataDTO.VoteResultDTO.VoteResultDTO1>(context, layoutId, list) {
    override fun convert(holder: ViewHolder, t: ViewVoteEntity.DataDTO.VoteResultDTO.VoteResultDTO1) {
        holder.setVisible(R.id.iv_g,false)
        holder.setText(R.id.tv_title,t.itemContent)
    }
}
