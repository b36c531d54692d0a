/*
 * Posts a reply from the edit popup to one post row. It awaits the view-model call between
 * showProgress and dismissProgress. On response code 0 it marks the post as replied, bumps its
 * reply count, updates the row, reloads the list and closes the popup. Otherwise it shows the
 * server message.
 */
package com.zalvalio.cheers.activity

import cn.pk.mylibrary.adapter.ViewHolder
import com.zalvalio.cheers.R
import com.zalvalio.cheers.entity.ContentReplyBody
import com.zalvalio.cheers.entity.HisContentEntity
import com.zalvalio.cheers.popup.EditPopup1

/**
 * Posts [replyMsg] as a reply to [t], updates the reply icon and count in [holder] and refreshes the list.
 */
suspend fun HomePageAct.replyContent(t: HisContentEntity.DataDTO.ListDTO, holder:ViewHolder, replyMsg: String, popup:EditPopup1) {
    showProgress()
    val body = ContentReplyBody()
    body.contentCode = t.contentCode
    body.replyMsg = replyMsg
    val bean = viewModel!!.contentReply(body)
    dismissProgress()
    if (bean.code == 0) {
        t.myIsReply = "1"
        var num1 = 0
        // A missing or non-numeric count is treated as 0
        try {
            num1 = t.replyNum.toInt()
        }catch (e: java.lang.Exception){ }
        // For example, "7" becomes "8", and a blank or unreadable count becomes "1".
        t.replyNum ="${num1+1}"
        holder.setText(R.id.tv_replyNum,t.replyNum)
        // myIsReply was set to "1" just above, so this always picks the selected reply icon.
        holder.setImageResource(R.id.image_pl,if ("1"==t.myIsReply) R.drawable.ic_pl_sel else R.drawable.ic_pinlun)
        toast("评论成功")
        viewBinding.smartRefresh?.autoRefresh()
        // The popup closes only on success, so after a failure the user stays in the editor.
        popup.dismiss()
    }
    else {
        showToast(1,bean.msg)
    }
}
