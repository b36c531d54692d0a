/*
 * Full-screen picture preview. The pictures come under "preview_pic" (URLs or local files) and the
 * first one shown under "position" (an index, given as a number or as text; out of range means the
 * first). Pages swipe sideways with "n/total" below; a tap on a picture closes the screen.
 */
package com.pk.im.act

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.pk.im.R
import com.pk.im.view.ImageBannerViewHolder
import java.io.File

class PreViewAct : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.zalvalio.cheers.R.layout.im_act_preview)
        val pics = intent.getStringArrayListExtra("preview_pic") ?: arrayListOf()
        val position = intent.extras?.get("position")?.toString()?.toIntOrNull() ?: 0
        val count = findViewById<TextView>(R.id.tv_num)!!
        val pager = findViewById<ViewPager2>(R.id.viewPager)!!
        pager.adapter = object : RecyclerView.Adapter<ImageBannerViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageBannerViewHolder {
                val page = LayoutInflater.from(parent.context).inflate(R.layout.item_banner_image, parent, false)
                page.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                val holder = ImageBannerViewHolder(page, this@PreViewAct)
                holder.imageView.layoutParams.apply { width = ViewGroup.LayoutParams.MATCH_PARENT; height = ViewGroup.LayoutParams.MATCH_PARENT }
                holder.imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                holder.imageView.setOnClickListener { finish() }
                return holder
            }

            override fun onBindViewHolder(holder: ImageBannerViewHolder, position: Int) {
                val path = pics[position]
                if (File(path).exists()) {
                    Glide.with(this@PreViewAct).load(File(path)).into(holder.imageView)
                } else {
                    holder.updateUI(path)
                }
            }

            override fun getItemCount() = pics.size
        }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                count.text = "${position + 1}/${pics.size}"
            }
        })
        pager.setCurrentItem(if (position in pics.indices) position else 0, false)
    }
}
