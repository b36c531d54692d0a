/*
 * Handles a tap on a member row in the member management screen. It fetches the current user's
 * personal info behind a progress indicator, and only when the response code passes does it open
 * one of two option popups, chosen by the screen's edit flag. In edit mode the More3Popup
 * callbacks can confirm pulling the member into the party, open a price input, toggle mute or kick
 * the member. The mute and kick actions call the server in the view model scope and, on success,
 * show a toast and refresh the list.
 */
package com.zalvalio.cheers.activity

import android.view.Gravity
import androidx.lifecycle.viewModelScope
import com.zalvalio.cheers.entity.ListWineRaceUserEntity
import com.zalvalio.cheers.entity.PublishAudioBody
import com.zalvalio.cheers.entity.SaveBillBody
import com.zalvalio.cheers.entity.SaveTextStatusBody
import com.zalvalio.cheers.popup.More3Popup
import com.zalvalio.cheers.popup.Tips1Popup
import com.zalvalio.cheers.utils.PopupUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

//成员管理 选项点击
internal suspend fun MemberManagementAct.memberOptions(adapter: MemberListAdapter, dto: ListWineRaceUserEntity.DataDTO.ListDTO){
    // Progress is dismissed as soon as the suspend call returns, so it closes whether the response
    // passes or fails.
    showProgress()
    val info=viewModel.personalInfo()
    dismissProgress()
    // Nothing is shown when checkHttpCode rejects the code; past this point info.data is read with
    // !!, so a passing response must carry data.
    if(checkHttpCode(info.code,info.msg)){
        // Outside edit mode the popup receives the viewer's userIntegral and the member's name,
        // text status and audio status.
        if(!edit){
            PopupUtil.More2_2Popup(adapter.mContext,false,SaveBillBody(),info.data!!.userIntegral, MemberManagementMoreClick(this,dto),3,getEmptyString(dto.userName),dto.textStatus,dto.audioStatus)
        }else{
            PopupUtil.More3Popup(adapter.mContext!!,dto.textStatus,object : More3Popup.Sel{
                override fun click1() {
                    //拉入聚会
                    val popup= Tips1Popup(adapter.mContext)
                    popup.setPopupGravity(Gravity.CENTER)
                    popup.showPopupWindow()
                    popup.settitle("确定要将用户${dto.userName}\n拉入聚会么？")
                    popup.setcount("")
                    popup.setRightTitle("确认")
                    popup.setOnSure(PullIntoDrinkingOnSure(this@memberOptions,dto))
                }

                override fun click2() {
                    //输入价格弹窗
                    PopupUtil.showInputPricePopup(adapter.mContext,PriceInputSel(adapter,this@memberOptions,dto))
                }

                override fun click3() {
                    //禁言/解除禁言
                    val popup= Tips1Popup(adapter.mContext)
                    popup.setPopupGravity(Gravity.CENTER)
                    popup.showPopupWindow()
                    // A textStatus of 0 picks the mute wording and any other value picks the
                    // unmute wording.
                    if(dto.textStatus==0){
                        popup.settitle("确定要将用户${dto.userName}\n禁言吗？")
                    }else{
                        popup.settitle("确定要将用户${dto.userName}\n解除禁言吗？")
                    }
                    popup.setcount("")
                    popup.setRightTitle("确认")
                    popup.setOnSure(object : Tips1Popup.OnSure{
                        override fun sure() {
                            // sure() is not a suspend function, so the request runs in a coroutine
                            // tied to the view model's lifetime.
                            viewModel.viewModelScope.launch {
                                showProgress()
                                // Only orderno and userCode are sent, with no target status.
                                val body=SaveTextStatusBody()
                                body.orderno=cname
                                body.userCode=dto.userCode
                                val result=viewModel.saveTextStatus(body)
                                dismissProgress()
                                if(!checkHttpCode(result.code,result.msg)){
                                    return@launch
                                }
                                delay(200)
                                toast(result.msg)
                                // Reloading the list makes the row show the member's new status.
                                viewBinding!!.smartRefresh.autoRefresh()
                            }
                        }

                    })
                }

                override fun click4() {
                    //踢出聚会
                    val body=PublishAudioBody()
                    body.cname=cname
                    // The kick request identifies the member by swCode, while the mute request
                    // uses userCode.
                    body.uid=dto.swCode
                    viewModel.viewModelScope.launch {
                        showProgress()
                        val result=viewModel.kickOut(body)
                        dismissProgress()
                        if(!checkHttpCode(result.code,result.msg)){
                            return@launch
                        }
                        delay(200)
                        // This toast is built from userName, while the mute path shows the
                        // server's result.msg.
                        toast(dto.userName+"已被您踢出聚会")
                        viewBinding!!.smartRefresh.autoRefresh()
                    }
                }

                // The fifth option does nothing here.
                override fun click5() {
                }
            })
        }
    }
}
