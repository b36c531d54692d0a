/*
 * Once permissions are granted, it opens WineChatAct. The bundle it passes combines the order type
 * from the request body with the order and user codes returned for that order.
 */
package com.zalvalio.cheers.activity

import android.os.Bundle

import cn.pk.mylibrary.entity.ResponseResult
import cn.pk.mylibrary.util.permissionType1

import com.zalvalio.cheers.entity.OrderUseraddScWineOrderBody
import com.zalvalio.cheers.entity.OrderUseraddScWineOrderEntity

//权限通过后进入聊天页面
class ChatPermissionListener : permissionType1 {
    /**
     * The fields are nullable but always set by the only constructor, so the !! reads below depend
     * on that.
     */
    private  var orderBody: OrderUseraddScWineOrderBody?=null
    private  var act: MyVoteInfoAct?=null
    private  var orderResult:ResponseResult<OrderUseraddScWineOrderEntity.DataDTO>?=null
    constructor(act:MyVoteInfoAct,orderBody:OrderUseraddScWineOrderBody,orderResult:ResponseResult<OrderUseraddScWineOrderEntity.DataDTO>){
        this.act=act;
        this.orderBody=orderBody;
        this.orderResult=orderResult;
    }
    override fun cameraWriteReadRecord() {
         val bundle = Bundle()
        bundle.putString("ouType", orderBody!!.ouType)
        // The user code from the order result travels under the key "userCode2", and a missing
        // data object throws here.
        bundle.putString("orderCode", orderResult!!.data!!.orderCode)
        bundle.putString("userCode2", orderResult!!.data!!.userCode)
        act!!.startActivity(WineChatAct::class.java, bundle)
    }
}
