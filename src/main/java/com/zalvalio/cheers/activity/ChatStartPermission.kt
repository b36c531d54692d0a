/*
 * Permission callback that opens the wine chat screen for an order. It passes the order type,
 * order code and user code as extras.
 */
package com.zalvalio.cheers.activity

import android.os.Bundle
import cn.pk.mylibrary.entity.ResponseResult
import cn.pk.mylibrary.util.permissionType1
import com.zalvalio.cheers.entity.OrderUseraddScWineOrderBody
import com.zalvalio.cheers.entity.OrderUseraddScWineOrderEntity

class ChatStartPermission(private val act:FindWineAct ,private val orderBody: OrderUseraddScWineOrderBody,private val orderResult: ResponseResult<OrderUseraddScWineOrderEntity.DataDTO>):permissionType1 {
    //权限通过后进入聊天
    override fun cameraWriteReadRecord() {
        val bundle = Bundle()
        bundle.putString("ouType",orderBody.ouType)
        bundle.putString("orderCode",orderResult.data!!.orderCode)
        // The response's userCode is stored under the key userCode2, so the chat screen must read
        // it by that name.
        bundle.putString("userCode2",orderResult.data!!.userCode)
        act.startActivity(WineChatAct::class.java,bundle)
    }
}
