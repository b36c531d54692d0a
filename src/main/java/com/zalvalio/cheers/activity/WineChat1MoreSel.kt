/*
 * Maps each item of a More1Popup menu to an action on WineChatAct, such as opening other screens,
 * sharing, setting the cover, ending the party, or switching group-wide mute and mic. Actions that
 * change server state first show a Tips1Popup confirmation. Its sure callback launches in the
 * activity's viewModelScope and wraps the request in showProgress and dismissProgress. It stops
 * when checkHttpCode rejects the result. The mute and mic dialogs read act.textAllStatus and
 * act.audioAllStatus, which showMorePopup refreshes just before it builds this menu.
 */
package com.zalvalio.cheers.activity

import android.os.Bundle
import android.view.Gravity
import androidx.lifecycle.viewModelScope
import com.zalvalio.cheers.entity.PublishAudioBody
import com.zalvalio.cheers.entity.SaveTextStatusAllBody
import com.zalvalio.cheers.event.ExitEvent
import com.zalvalio.cheers.popup.GamePopup
import com.zalvalio.cheers.popup.More1Popup
import com.zalvalio.cheers.popup.Tips1Popup
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Holds the menu it serves, so a handler can dismiss it before opening a screen or a dialog.
 */
class WineChat1MoreSel(private val popup: More1Popup, private val act: WineChatAct) :
    More1Popup.Sel {
    override fun click1() {
        popup?.dismiss()
        act.intoMemberManagementAct()
    }

    override fun click2() {

        //发红包
        popup?.dismiss()
        val bundle = Bundle()
        bundle.putString("raceno", act.raceno)
        act.startActivity(SendRedPacketAct::class.java, bundle = bundle)
    }

    override fun click3() {
        // Opens a bottom-anchored GamePopup; its choices are handled by a GameSel bound to
        // the same activity.
        val popup = GamePopup(act.mContext)
        popup!!.setPopupGravity(Gravity.BOTTOM)
        popup.showPopupWindow()
        popup.setSel(GameSel(act))

    }

    override fun click4() {
        popup?.dismiss()
        val bundle = Bundle()
        bundle.putString("orderCode", act.orderCode)
        act.startActivity(FeastInfoAct::class.java, bundle = bundle)
    }


    override fun click5() {
        // The menu closes first, so the confirmation dialog is the only popup left on screen.
        popup?.dismiss()
        // 解散群聊要提示
        val popup = Tips1Popup(act!!.mContext)
        popup!!.setPopupGravity(Gravity.CENTER)
        popup.showPopupWindow()
        popup.settitle("确定要结束聚会吗？")
        popup.setcount("")
        popup.setRightTitle("确认")
        popup.setOnSure(object : Tips1Popup.OnSure {
            override fun sure() {
                // Runs in the view model's scope, so the request and the follow-up steps are tied
                // to the view model's lifetime rather than the dialog's.
                act.viewModel.viewModelScope.launch {
                    act.showProgress()
                    val body = PublishAudioBody()
                    // The channel to end is identified only by the activity's cname.
                    body.cname = act.cname
                    val result = act.viewModel.destroyChannel(body)
                    // Progress is dismissed before the code check, so the spinner clears on both
                    // the success and failure paths.
                    act.dismissProgress()
                    // When checkHttpCode returns false the coroutine ends here, and neither the
                    // toast nor the ExitEvent happens.
                    if (!act.checkHttpCode(result.code, result.msg)) {
                        return@launch
                    }
                    // The two 200 ms pauses put the toast about 200 ms after the response and the
                    // ExitEvent about 400 ms after it.
                    delay(200)
                    act!!.toast("操作成功")
                    delay(200)

                    // Posted on the default EventBus, so every subscriber registered for ExitEvent
                    // receives it.
                    EventBus.getDefault().post(ExitEvent())
                }
            }
        })
    }

    override fun click6() {
        //发布酒
        val bundle = Bundle()
        bundle.putString("orderCode", act.orderCode)
        act.startActivity(LaunchWineAct::class.java, bundle = bundle)

    }

    override fun click7() {
        //分享好友

        act!!.shareFriend()
    }

    override fun click8() {
        //设置直播封面
        act.setFace()
    }

    override fun click9() {
        //群聊全体禁言,解除禁言
        val popup = Tips1Popup(act!!.mContext)
        popup!!.setPopupGravity(Gravity.CENTER)
        popup.showPopupWindow()
        // Only the exact value "1" counts as all muted and leads to the unmute wording; null or
        // any other value gets the mute-all wording.
        if ("1" == act!!.textAllStatus) {
            popup.settitle("确定要将聚会成员解除禁言吗？")
        } else {
            popup.settitle("确定要将聚会成员全部禁言吗？")
        }
        popup.setcount("")
        popup.setRightTitle("确认")
        popup.setOnSure(object : Tips1Popup.OnSure {
            override fun sure() {
                val body = SaveTextStatusAllBody()
                // The request identifies the party through act.cname in its orderno field.
                body.orderno = act.cname
                // Toggle rule: "1" becomes "0", and anything else, including null, becomes "1".
                body.textStatus = if ("1" == act.textAllStatus) {
                    "0"
                } else {
                    "1"
                }
                // This handler does not write the new value back to act.textAllStatus, so the
                // labels change only after showMorePopup fetches the status again.
                act.viewModel.viewModelScope.launch {
                    act.showProgress()
                    val result = act.viewModel.saveTextStatusAll(body)
                    act.dismissProgress()
                    if (!act.checkHttpCode(result.code, result.msg)) {
                        return@launch
                    }
                    delay(100)
                    act.toast(result.msg)
                }
            }
        })
    }


    override fun click10() {
        //群聊全体麦克，解除静音
        val popup = Tips1Popup(act!!.mContext)
        popup!!.setPopupGravity(Gravity.CENTER)
        popup.showPopupWindow()
        if ("1" == act!!.audioAllStatus) {
            //设置全部可以发言
            popup.settitle("确定要将聚会成员解除闭麦吗？")
        } else {
            //设置全部不可以发言，但是主持人还是可以发言的
            popup.settitle("确定要将聚会成员全部闭麦吗？")
        }
        popup.setcount("")
        popup.setRightTitle("确认")
        // The confirm action is delegated to WineChatActSetInfo5Click10, bound to the same activity.
        popup.setOnSure(WineChatActSetInfo5Click10(act))

    }

    override fun click11() {
        act.intoChatDanmaku()
    }

    override fun click12() {

    }


}
