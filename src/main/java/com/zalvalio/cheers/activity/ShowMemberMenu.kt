/*
 * Fetches the gathering's current mute and mic status, then opens a bottom menu whose mute-all and
 * close-all-mics buttons show either the set or the release label and icon. Each of the twelve
 * menu callbacks leads to a WineChatAct action. Some dismiss the menu and start another activity
 * with a bundle carrying raceno or orderCode. Others open a centred confirmation popup whose sure
 * handler comes from the act. The confirmation titles read the same status fields written here, so
 * the fetch has to finish before the menu is built.
 */
package com.zalvalio.cheers.activity

import android.os.Bundle
import android.view.Gravity
import com.zalvalio.cheers.R
import com.zalvalio.cheers.popup.GamePopup
import com.zalvalio.cheers.popup.More1Popup
import com.zalvalio.cheers.popup.Tips1Popup

/*
 * 弹出更多功能菜单
 */
suspend fun WineChatAct.showMemberMenu() {

    //先请求接口拿到禁言和闭麦状态，再弹出菜单（已全体禁言或全体闭麦时显示解除按钮）
    showProgress()
    // The progress indicator brackets this suspending call, so the menu opens only after the
    // request has returned.
    val result = viewModel.getSwUserInfo(cname)
    dismissProgress()
    // If the check fails or data is null, the three status fields keep their earlier values and
    // the menu is still shown using them.
    if (checkHttpCode(result.code, result.msg)) {
        //保存禁言和闭麦状态：textAllStatus 为 "1" 时全员禁言中
        if (null != result.data) {
            textAllStatus = result.data!!.textAllStatus
            textStatus = result.data!!.textStatus
            audioAllStatus = result.data!!.audioAllStatus
        }
    }

    val popup =
        More1Popup(mContext)
    popup.popupGravity = Gravity.BOTTOM
    popup.showPopupWindow()
    popup.setTvT1("聚会成员")
    // Only the exact string "1" counts as active; any other value, null included, shows the
    // set-all label and icon.
    if ("1" == textAllStatus) {
        popup.tv_mute.setText("解除禁言")
        popup.iv_jy.setImageResource(R.drawable.ic_no_qtjy)
    } else {
        popup.tv_mute.setText("全体禁言")
        popup.iv_jy.setImageResource(R.drawable.ic_qtjy)
    }
    if ("1" == audioAllStatus) {
        popup.tv_closed_mics.setText("解除闭麦")
        popup.iv_bm.setImageResource(R.drawable.ic_no_qtbm)
    } else {
        popup.tv_closed_mics.setText("全体闭麦")
        popup.iv_bm.setImageResource(R.drawable.ic_qtbm)
    }

    popup.setSel(object : More1Popup.Sel {

        override fun click1() {
            popup.dismiss()
            intoMemberManagementAct()
        }

        override fun click2() {
            //打赏
            popup.dismiss()
            val bundle = Bundle()
            bundle.putString("raceno", raceno)
            startActivity(SendRedPacketAct::class.java, bundle)
        }

        //游戏
        override fun click3() {
            // This local popup shadows the menu, which is not dismissed here, so the game popup
            // opens on top of it.
            val popup = GamePopup(mContext)
            popup.popupGravity = Gravity.BOTTOM
            popup.showPopupWindow()
            popup.setSel(gamePopupSel())
        }

        //聚会信息
        override fun click4() {
            popup.dismiss()
            val bundle = Bundle()
            bundle.putString("orderCode", orderCode)
            startActivity(FeastInfoAct::class.java, bundle)
        }

        //更多-结束聚会
        override fun click5() {

            popup.dismiss()
            val p = Tips1Popup(mContext)
            p.popupGravity = Gravity.CENTER
            p.showPopupWindow()
            p.settitle("确定要结束聚会吗？")
            p.setcount("")
            p.setRightTitle("确认")
            p.setOnSure(endGatheringOnSure())
        }

        //发起搜酒
        override fun click6() {
            // From click6 onward no handler dismisses the menu, unlike click1, click2, click4 and
            // click5.
            val bundle = Bundle()
            bundle.putString("orderCode", orderCode)
            startActivity(
                LaunchWineAct::class.java, bundle
            )
        }

        //分享好友
        override fun click7() {
            shareFriend()
        }

        //设置封面
        override fun click8() {
            setFace()
        }

        //全体禁言
        override fun click9() {
            val p = Tips1Popup(mContext)
            p.popupGravity = Gravity.CENTER
            p.showPopupWindow()
            // The title follows textAllStatus as it was fetched when the menu opened; what happens
            // on confirm comes from muteAllOnSure.
            if ("1" == textAllStatus) {
                p.settitle("确定要将聚会成员解除禁言吗？")
            } else {
                p.settitle("确定要将聚会成员全部禁言吗？")
            }
            p.setcount("")
            p.setRightTitle("确认")
            p.setOnSure(muteAllOnSure())
        }

        //全体闭麦
        override fun click10() {
            //全部闭麦
            val p = Tips1Popup(mContext)
            p.popupGravity = Gravity.CENTER
            p.showPopupWindow()
            // The title is chosen from audioAllStatus in the same way, and micAllOnSure supplies
            // the confirm action.
            if ("1" == audioAllStatus) {
                p.settitle("确定要将聚会成员解除闭麦吗？")
            } else {
                p.settitle("确定要将聚会成员全部闭麦吗？")
            }
            p.setcount("")
            p.setRightTitle("确认")
            p.setOnSure(micAllOnSure())
        }

        //更多-直播弹幕
        override fun click11() {
            intoChatDanmaku()
        }

        //转单
        override fun click12() {
            shareZd()
        }
    })
}
