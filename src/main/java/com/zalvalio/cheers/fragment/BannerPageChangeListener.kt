/*
 * Page listener of the shop tab's banner carousel: logs the page that comes into view.
 */
package com.zalvalio.cheers.fragment

import android.util.Log

import com.youth.banner.listener.OnPageChangeListener

class BannerPageChangeListener : OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        Log.i("test88", "banner page $position")
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
