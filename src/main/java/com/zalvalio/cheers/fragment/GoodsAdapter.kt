/*
 * Two-column goods grid of the shop tab (ShopFragment): image, name, price and sales count. A
 * member (the fragment's isVip) sees the VIP price. Tapping a goods opens its detail screen
 * (GoodstInfoAct, goods code under "id"), or the login prompt when no one is logged in.
 */
package com.zalvalio.cheers.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView

import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.Utils

import com.zalvalio.cheers.R
import com.zalvalio.cheers.activity.GoodstInfoAct
import com.zalvalio.cheers.entity.EcomGoodslistEntity
import com.zalvalio.cheers.http.HttpUtils

class GoodsAdapter(
    list: ArrayList<EcomGoodslistEntity.DataDTO.ListDTO>,
    private val fragment: ShopFragment,
    context: Context?,
    viewItemLayout: Int
) : CommonAdapter<EcomGoodslistEntity.DataDTO.ListDTO>(context, viewItemLayout, list) {

    override fun convert(holder: ViewHolder, t: EcomGoodslistEntity.DataDTO.ListDTO) {
        GlideUtils.load(mContext, fragment.getEmptyString(t.gimg), holder.getView<ImageView>(R.id.image))
        holder.setText(R.id.tv_gname, t.gname)
        if (fragment.isVip && !TextUtils.isEmpty(t.vipPrice)) {
            holder.setText(R.id.tv_goutPrice, Utils.Decimal1(t.vipPrice))
        } else {
            holder.setText(R.id.tv_goutPrice, Utils.Decimal1(t.goutPrice))
        }
        holder.setText(R.id.tv_gsalenum, "已售" + t.gsalenum + "件")
        holder.itemView.setOnClickListener {
            if (TextUtils.isEmpty(HttpUtils.TOKEN)) {
                fragment.showLogin()
                return@setOnClickListener
            }
            val bundle = Bundle()
            bundle.putString("id", t.gcode)
            fragment.startActivity(GoodstInfoAct::class.java, bundle)
        }
    }
}
