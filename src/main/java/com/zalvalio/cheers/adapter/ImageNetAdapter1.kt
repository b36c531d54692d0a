/*
 * Banner adapter of the shop tab: each page is the banner_image1 layout, filling the banner, with
 * the item's image loaded from its URL.
 */
package com.zalvalio.cheers.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.pk.mylibrary.util.GlideUtils

import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.BannerImage1Binding
import com.zalvalio.cheers.entity.DataBean

class ImageNetAdapter1(list: List<DataBean>) : BannerAdapter<DataBean, ImageNetAdapter1.Holder>(list) {

    class Holder(val binding: BannerImage1Binding) : RecyclerView.ViewHolder(binding.root)

    // BannerUtils.getView makes the page fill the banner, as its pager requires.
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(BannerImage1Binding.bind(BannerUtils.getView(parent, R.layout.banner_image1)))

    override fun onBindView(holder: Holder, data: DataBean, position: Int, size: Int) {
        GlideUtils.load(holder.itemView.context, data.imageUrl, holder.binding.image)
    }
}
