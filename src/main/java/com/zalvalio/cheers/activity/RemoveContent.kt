/*
 * Deletes one post through the view model between progress show and hide. It removes the row
 * locally and closes the confirm popup only if the server returns code 0.
 */
package com.zalvalio.cheers.activity

import cn.pk.mylibrary.adapter.ViewHolder
import com.zalvalio.cheers.entity.ContentCodeBody
import com.zalvalio.cheers.entity.HisContentEntity
import com.zalvalio.cheers.popup.Tips1Popup

/**
 * Removes [t] on the server and, on success, drops its row from the adapter.
 */
suspend fun HomePageAct.removeContent(t: HisContentEntity.DataDTO.ListDTO, holder:ViewHolder,popup:Tips1Popup) {
    showProgress()
    val body = ContentCodeBody()
    body.contentCode = t.contentCode
    val bean = viewModel!!.socialTimeContentremove(body)
    dismissProgress()
    if (bean.code == 0) {
        // The holder position is read after the network call returns, so it is the row's current
        // position.
        adapter?.remove(holder.adapterPosition)
        popup.dismiss()
    }
    else {
        toasterr(bean.msg)
    }
}
