/*
 * Claims a red packet through the view model and restyles the popup button on success, then marks
 * every chat item with that order code as received and redraws the list.
 */
package com.pk.im.fragment

import android.graphics.Color

import com.pk.im.R
import com.pk.im.entity.RedOrderCodeBody
import com.pk.im.entity.RedPacketMessageBean
import com.pk.im.popup.ChatRedPacketPopup

import kotlinx.coroutines.delay

suspend fun ChatFragment.receiveRedPacketCoroutine(
    orderCode: String,
    popup: ChatRedPacketPopup,
) {
    showProgress()
    val body = RedOrderCodeBody()
    body.orderCode = orderCode
    val result = viewModel.receiveRedPacket(body)
    dismissProgress()
    if (result.code == 0) {
        delay(200)
        toast("领取成功")
        //领取成功
        popup.tv_sure!!.text = "已领取"
        popup.tv_sure!!.setTextColor(Color.parseColor("#666666"))
        popup.tv_sure!!.setBackgroundResource(R.drawable.shape_d7d7d7_r5)

    } else {
        toasterr(result.msg)
    }
    //修改状态
    mAdapter!!.list.forEach {
        if (it is RedPacketMessageBean) {
            if (it.orderCode.equals(orderCode)) {
                if (it.isMessageSender) {
                    //我发的
                    it.toNickName = info?.toname
                }
                it.receive = "1"
            }
        }
    }
    mAdapter!!.notifyDataSetChanged()
}
