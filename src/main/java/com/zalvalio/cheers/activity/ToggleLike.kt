/*
 * Extension functions on HomePageAct handle the like button of one post row. Each call shows
 * progress, awaits a view-model request, hides progress, then changes the post object and its row
 * only if the response code is 0. Otherwise it shows the server message.
 */
package com.zalvalio.cheers.activity

import cn.pk.mylibrary.adapter.ViewHolder
import com.zalvalio.cheers.R
import com.zalvalio.cheers.entity.ContentCodeBody
import com.zalvalio.cheers.entity.HisContentEntity

/**
 * Toggles the like state of [t] and updates the like icon and count shown in [holder].
 */
suspend fun HomePageAct.toggleLike(t: HisContentEntity.DataDTO.ListDTO, holder:ViewHolder) {
    showProgress()
    val body = ContentCodeBody()
    body.contentCode = t.contentCode
    // Only the exact string "true" counts as liked, so any other value sends an add request and
    // "true" sends a cancel.
    val bean = if("true"!=t.myIsLike){
        viewModel.socialTimeContentLikeadd(body)
    }else{
        viewModel.socialTimeContentLikecancelLike(body)
    }
    dismissProgress()
    if (bean.code == 0) {
        // The flag flips only after the server succeeds, so a failed call leaves the flag, icon
        // and count as they were.
        t.myIsLike = if("true"==t.myIsLike) "false" else "true"
        holder.setImageResource(R.id.image_zan,if("true"==t.myIsLike) R.drawable.ic_zan1 else R.drawable.ic_zan)
        var num1 = 0
        // A missing or non-numeric count is treated as 0
        try {
            num1 = t.likeNum.toInt()
        }catch (e: java.lang.Exception){ }
        // For example, liking at "4" gives "5" and unliking at "4" gives "3"; an unreadable count
        // becomes "1" or "-1".
        if("true"==t.myIsLike){
            t.likeNum = "${(num1+1)}"
        }else{
            t.likeNum = "${(num1-1)}"
        }
        holder.setText(R.id.tv_likeNum,t.likeNum)
    }else{
        toast(bean.msg)
    }
}
