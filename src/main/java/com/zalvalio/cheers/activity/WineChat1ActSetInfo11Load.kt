/*
 * Fetches the user's channel info, then opens a bottom popup of room actions. The apply button's
 * label comes from the stored joinApply flag. The popup's callbacks open the red packet or feast
 * screens, share the room, open member management or danmaku, or switch between applying to speak
 * and cancelling that application.
 */
package com.zalvalio.cheers.activity

import android.os.Bundle
import android.view.Gravity

import androidx.lifecycle.viewModelScope

import com.zalvalio.cheers.entity.OrderUseraddScWineOrderBody
import com.zalvalio.cheers.entity.OrdernoBody
import com.zalvalio.cheers.popup.MoreType3Popup

import kotlinx.coroutines.launch

//加载用户信息
suspend fun WineChatAct.loadSwUserInfo(){
    showProgress()
    val result = viewModel.getSwUserInfo(cname)
    dismissProgress()
    //如果是true  表示可以处理业务
    if(!checkHttpCode(result.code, result.msg))return
    // The !! throws if a successful reply has no data.
    joinApply = getEmptyString(result.data!!.joinApply)
    val act = this
    val popup = MoreType3Popup(mContext)
    popup.setPopupGravity(Gravity.BOTTOM)
    popup.showPopupWindow()
    // Only the string "1" counts as already applied; any other value, null included after
    // getEmptyString, shows the apply label.
    if("1"==joinApply){
        popup.setApply("取消申请")
    }else{
        popup.setApply("申请上麦")
    }
    popup.setSel(object : MoreType3Popup.Sel {
        override fun click1() {
            popup.dismiss()
            val value = Bundle()
            value.putString("raceno",act.raceno)
            startActivity(SendRedPacketAct::class.java, value)
        }

        override fun click2() {
            popup.dismiss()
            viewModel.viewModelScope.launch {
                // joinApply is read when the button is pressed, so a cancel that succeeded earlier
                // leads to a new application here.
                if("1"!=joinApply){//申请上麦
                    val body = OrderUseraddScWineOrderBody()
                    body.orderno = orderno
                    body.ouType="2"
                    body.payFrom ="2"
                    body.applyJoin ="1"
                    // An application is sent as a user order on the current orderno with ouType,
                    // payFrom and applyJoin set.
                    orderUseraddScWineOrder(body, false)
                }else{//取消申请
                    showProgress()
                    val body = OrdernoBody()
                    body.orderno =orderno
                    val result = viewModel.cancelWineOrder(body)
                    dismissProgress()
                    // Only code 0 counts as success here; the flag is reset to "0" and swinfo
                    // refreshes the room before returning.
                    if(result.code==0){
                        joinApply = "0"
                        toast(result.msg)
                        swinfo()
                        return@launch
                    }
                    toasterr(result.msg)
                }
            }
        }

        override fun click3() {
            popup.dismiss()
            val value = Bundle()
            value.putString("orderCode",orderCode)
            startActivity(FeastInfoAct::class.java, value)

        }

        override fun click4() {
            shareFriend()
        }

        override fun click5() {
            intoMemberManagementAct(false)
        }

        override fun click6() {
            intoChatDanmaku()
        }
    })
}
