/*
 * Builds and shows the app's modal popups: login prompts, a recharge prompt, generic confirm
 * dialogs, a bottom amount-input sheet and two bottom "more" menus for acting on another user.
 * Every builder creates a fresh popup, sets its gravity, calls showPopupWindow, then fills in text
 * and listeners, so nothing is kept between calls. In the "more" menus each menu row leads either
 * straight to a MoreClick call or to a second popup (amount input, reward picker, or a Tips1Popup
 * confirm) whose confirm button makes the MoreClick call. Empty input is caught in the callback
 * with a short toast from toasterr, and the follow-up popup stays open so the user can retry.
 */
package com.zalvalio.cheers.utils

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.Toast

import cn.pk.mylibrary.util.Utils

import com.zalvalio.cheers.activity.LoginPhoneAct
import com.zalvalio.cheers.entity.SaveBillBody
import com.zalvalio.cheers.entity.SelectEntity
import com.zalvalio.cheers.interfaces.MoreClick
import com.zalvalio.cheers.popup.InputPricePopup
import com.zalvalio.cheers.popup.More2Popup
import com.zalvalio.cheers.popup.More3Popup
import com.zalvalio.cheers.popup.RewardPayNewPopup
import com.zalvalio.cheers.popup.Tips1Popup
import com.zalvalio.cheers.popup.TipsMdPopup

import java.util.ArrayList

/**
 * A stateless Kotlin object, so its helpers can be called from anywhere that has a Context, and
 * each call builds its own popup instances.
 */
object PopupUtil {

    /**
     * Centered Tips1Popup telling the user they are not logged in; confirming opens LoginPhoneAct
     * through Goto and then dismisses this popup.
     */
    fun showLogin(mContext: Context) {
        val popup = Tips1Popup(mContext)
        popup.setPopupGravity(Gravity.CENTER)
        popup.showPopupWindow()
        popup.setRightTitle("去登录")
        popup.settitle("温馨提示")
        popup.setcount("您还未登录，请先登录")
        popup.setOnSure(object :Tips1Popup.OnSure{
            override fun sure() {
                Goto._startActivity(mContext,LoginPhoneAct::class.java)
                popup.dismiss()
            }
        })
    }
    /**
     * Works the same way as showLogin and differs only in the message, which is for an expired
     * login rather than a missing one.
     */
    fun showLoginError(mContext: Context) {
        val popup = Tips1Popup(mContext)
        popup.setPopupGravity(Gravity.CENTER)
        popup.showPopupWindow()
        popup.setRightTitle("去登录")
        popup.settitle("温馨提示")
        popup.setcount("登录信息已失效，请重新登录")
        popup.setOnSure(object :Tips1Popup.OnSure{
            override fun sure() {
                Goto._startActivity(mContext,LoginPhoneAct::class.java)
                popup.dismiss()
            }
        })
    }

    /**
     * The title carries the whole message and the body text is set empty; confirming runs only the
     * caller's OnSure, so what happens next, such as opening a recharge screen, is up to the
     * caller.
     */
    fun showRechargePopup(mContext: Context, onSure: Tips1Popup.OnSure) {
        val popup = Tips1Popup(mContext)
        popup.setPopupGravity(Gravity.CENTER)
        popup.showPopupWindow()
        popup.settitle("当前金豆余额不足\n需要充值后在进行支付")
        popup.setcount("")
        popup.setRightTitle("立即充值")
        popup.setOnSure(onSure)
    }

    /**
     * Bottom-anchored amount input. The entered string reaches the caller unchecked through
     * sel.sure, so callers such as click1 below must reject an empty value themselves.
     */
    fun showInputPricePopup(mContext: Context, sel: InputPricePopup.Sel){
        val popup = InputPricePopup(mContext)
        popup.setPopupGravity(Gravity.BOTTOM)
        popup.showPopupWindow()
        popup.setSel(sel)
        popup.tv_tips.text = "账单有多少，您来说了算！收到后，可在您的余额中查看~"
        popup.ed_content.hint = "请输入金额"
    }
    /*
   指定买单金额弹窗
    */
    fun showInputPriceZdPopup(mContext: Context, sel: InputPricePopup.Sel){
        // Sets up the popup exactly as showInputPricePopup does, with the same tip text, hint and
        // gravity; only the caller's Sel differs.
        val popup = InputPricePopup(mContext)
        popup.setPopupGravity(Gravity.BOTTOM)
        popup.showPopupWindow()
        popup.setSel(sel)
        popup.tv_tips.text = "账单有多少，您来说了算！收到后，可在您的余额中查看~"
        popup.ed_content.hint = "请输入金额"
    }

    /**
     * Generic centered confirm dialog with caller-supplied title and body and a fixed confirm
     * label; the caller's OnSure receives the confirm tap.
     */
    fun showTips1Popup(mContext: Context, title :String, des :String, onSure: Tips1Popup.OnSure) {
        val popup = Tips1Popup(mContext)
        popup.setPopupGravity(Gravity.CENTER)
        popup.showPopupWindow()
        popup.settitle(title)
        popup.setcount(des)
        popup.setRightTitle("确定")
        popup.setOnSure(onSure)
    }
    /**
     * Same shape as showTips1Popup but built on TipsMdPopup, with a confirm label for paying the
     * bill.
     */
    fun showTipsMdPopup(mContext: Context, title :String, des :String, onSure: TipsMdPopup.OnSure) {
        val popup = TipsMdPopup(mContext)
        popup.setPopupGravity(Gravity.CENTER)
        popup.showPopupWindow()
        popup.settitle(title)
        popup.setcount(des)
        popup.setRightTitle("立即买单")
        popup.setOnSure(onSure)
    }

    /**
     * Full "more" menu for acting on a user. Its labels come from textStatus, audioStatus and
     * isZd, a value of 1 meaning the state is already on. Which rows show depends on ouType, and
     * every action ends in a call on click.
     */
    fun More2Popup(mContext: Context, isZd: Boolean, saveBillBody: SaveBillBody,
                 userIntegral:String, click: MoreClick, ouType:Int=1, userName:String, textStatus:Int, audioStatus:Int){
        // Called with one argument, this resolves to the More2Popup class constructor rather than
        // this function, since the function needs more parameters.
        val popup = More2Popup(mContext)
        popup.setPopupGravity(Gravity.BOTTOM)
        popup.showPopupWindow()
        // Only 1 counts as active here, so any other textStatus, 0 included, gets the label for
        // applying the mute rather than lifting it.
        if(textStatus == 1){
            popup.tv_jy.text = "解除禁言"
        }else{
            popup.tv_jy.text = "禁言"
        }
        if(audioStatus ==1){
            popup.tv_bm.text = "解除闭麦"
        }else{
            popup.tv_bm.text = "闭麦"
        }
        // The same isZd flag goes unchanged to sendDrinking in click3, so the label and the action
        // always agree.
        if(isZd){
            popup.tv_zd.text = "结束喝酒"
        }else{
            popup.tv_zd.text = "指定喝酒"
        }

        // Rows 6 and 7 start hidden and are only shown again by the ouType == 1 branch. Traced:
        // ouType 1 shows lin_5, lin_6 and lin_7 and leaves lin_3 and lin_4 untouched; ouType 3
        // hides lin_1, lin_3, lin_4, lin_6 and lin_7.
        popup.lin_6.visibility = View.GONE
        popup.lin_7.visibility = View.GONE

        // Rows shown or hidden depending on the role type
        if(ouType != 1 ){
            popup.lin_3.visibility = View.GONE
            popup.lin_4.visibility = View.GONE
        }else{
            popup.lin_5.visibility = View.VISIBLE
            popup.lin_6.visibility = View.VISIBLE
            popup.lin_7.visibility = View.VISIBLE
        }
        // These checks run after the ouType != 1 branch, so they can override it. Traced for
        // ouType 4 or 5: lin_3 and lin_4 are first hidden, then lin_1 and lin_2 are hidden and
        // lin_3 is shown again, which leaves lin_3 and whatever lin_5 had from the layout.
        if(ouType == 3){
            popup.lin_1.visibility = View.GONE
        }
        if(ouType == 4){
            popup.lin_1.visibility = View.GONE
            popup.lin_2.visibility = View.GONE
            popup.lin_3.visibility = View.VISIBLE
            popup.lin_4.visibility = View.GONE
        }
        if(ouType == 5){
            popup.lin_1.visibility = View.GONE
            popup.lin_2.visibility = View.GONE
            popup.lin_3.visibility = View.VISIBLE
            popup.lin_4.visibility = View.GONE
        }
        // Each click handler either acts at once or opens a second popup. Only click1 and click3
        // dismiss the menu itself; the rest leave it open under their own popup.
        popup.setSel(object :More2Popup.Sel{
            // The menu is dismissed first, and then the amount sheet replaces it.
            override fun click1() {
                popup.dismiss()
                showInputPricePopup(mContext,object : InputPricePopup.Sel{
                    override fun sure(count: String) {
                        // An empty amount shows a toast and returns early, so save is never called
                        // with a blank value and the input popup stays up.
                        if (TextUtils.isEmpty(count)) {
                            toasterr("请输入金额", mContext)
                            return
                        }
                        // This writes the amount into the caller's own SaveBillBody instance
                        // before passing it to save, so the caller sees rbMoney changed even after
                        // this popup is gone.
                        saveBillBody.rbMoney = count
                        click.save(saveBillBody)
                    }

                })
            }

            // A reward picker opens on top of the menu. It shows the user's balance taken from
            // userIntegral, formatted by Utils.Decimal4.
            override fun click2() {
                val popup = RewardPayNewPopup(mContext)
                popup.setPopupGravity(Gravity.BOTTOM)
                popup.showPopupWindow()
                popup.setPrice(Utils.Decimal4(userIntegral))
                val list = ArrayList<SelectEntity>()
                // There are four preset amounts and the first is preselected. The third
                // SelectEntity argument ("1" to "4") is the code that comes back in pay together
                // with the price.
                list.add(SelectEntity("5金豆", true, "1"))
                list.add(SelectEntity("10金豆", false, "2"))
                list.add(SelectEntity("50金豆", false, "3"))
                list.add(SelectEntity("100金豆", false, "4"))
                popup.setPriceAdapter(list)

                popup.setSel(object : RewardPayNewPopup.Sel {
                    // An empty price, meaning nothing was typed or picked, gives a toast and stops
                    // here. Otherwise a second confirm shows the target user's name and the amount
                    // before anything is sent.
                    override fun pay(price: String, code: String) {
                        if (TextUtils.isEmpty(price)) {
                            toasterr("请输入或选择打赏金豆", mContext)
                            return
                        }
                        val popup = Tips1Popup(mContext)
                        popup.setPopupGravity(Gravity.CENTER)
                        popup.showPopupWindow()
                        popup.settitle("你打赏给$userName"+"的金额：" + price + "金豆")
                        popup.setcount("")
                        popup.setRightTitle("确认打赏")
                        // Only this confirm tap sends the reward, passing on price and code
                        // exactly as pay received them.
                        popup.setOnSure(object : Tips1Popup.OnSure {
                            override fun sure() {
                                click.saveReward(price, code)
                            }
                        })
                    }
                })
            }

            // Sends first and dismisses afterwards; isZd tells the receiver which of the two
            // states the menu was showing.
            override fun click3() {
                click.sendDrinking(isZd)
                popup.dismiss()
            }

            // Removing the user needs a confirm with their name in the title, and only the confirm
            // button calls kickOut.
            override fun click4() {
                val popup = Tips1Popup(mContext)
                popup.setPopupGravity(Gravity.CENTER)
                popup.showPopupWindow()
                popup.settitle("您确认将$userName"+"踢出聚会吗？")
                popup.setcount("")
                popup.setRightTitle("确认踢出")
                popup.setOnSure(object : Tips1Popup.OnSure {
                    override fun sure() {
                        //踢出聚会
                        click.kickOut()
                    }
                })
            }

            // Confirm before calling offDrinking; this title does not include the user name.
            override fun click5() {
                val popup = Tips1Popup(mContext)
                popup.setPopupGravity(Gravity.CENTER)
                popup.showPopupWindow()
                popup.settitle("确定要将用户\n抱下麦么？")
                popup.setcount("")
                popup.setRightTitle("确认")
                popup.setOnSure(object : Tips1Popup.OnSure {
                    override fun sure() {
                        click.offDrinking()
                    }
                })
            }

            // The title tests textStatus == 0 for the mute wording and uses the lift-mute wording
            // for every other value. The current textStatus, not a new one, is what saveTextStatus
            // receives.
            override fun click6() {
                val popup = Tips1Popup(mContext)
                popup.setPopupGravity(Gravity.CENTER)
                popup.showPopupWindow()
                if(textStatus == 0){
                    popup.settitle("确定要将用户"+userName +"\n禁言吗？")
                }else{
                    popup.settitle("确定要将用户"+userName +"\n解除禁言吗？")
                }
                popup.setcount("")
                popup.setRightTitle("确认")
                popup.setOnSure(object : Tips1Popup.OnSure {
                    override fun sure() {
                        //禁言
                        click.saveTextStatus(textStatus)
                    }
                })
            }

            // Mirrors click6 for the microphone: the title depends on whether audioStatus is 0,
            // and saveAudioStatus receives the current audioStatus as it stands.
            override fun click7() {
                val popup = Tips1Popup(mContext)
                popup.setPopupGravity(Gravity.CENTER)
                popup.showPopupWindow()
                if(audioStatus == 0) {
                    popup.settitle("确定要将用户"+userName +"\n闭麦吗？")
                }else{
                    popup.settitle("确定要将用户"+userName +"\n解除闭麦吗？")
                }
                popup.setcount("")
                popup.setRightTitle("确认")
                popup.setOnSure(object : Tips1Popup.OnSure {
                    override fun sure() {
                        //闭麦
                        click.saveAudioStatus(audioStatus)
                    }
                })
            }
        })
    }
    /**
     * Built on the same More2Popup and the same Sel handlers as More2Popup above. The difference
     * is that the row labels are never set, so tv_jy, tv_bm and tv_zd keep their layout text, and
     * rows 3, 4, 6 and 7 are always hidden.
     */
    fun More2_2Popup(mContext: Context, isZd: Boolean, saveBillBody: SaveBillBody,
                   userIntegral:String, click: MoreClick, ouType:Int=1, userName:String, textStatus:Int, audioStatus:Int){
        val popup = More2Popup(mContext)
        popup.setPopupGravity(Gravity.BOTTOM)
        popup.showPopupWindow()

        popup.lin_6.visibility = View.GONE
        popup.lin_7.visibility = View.GONE

        // Unlike the fuller menu, these two rows are hidden for every ouType. Here ouType only
        // matters when it equals 3, which also hides lin_2.
        popup.lin_3.visibility = View.GONE
        popup.lin_4.visibility = View.GONE
        if(ouType == 3){
            popup.lin_2.visibility = View.GONE
        }
        // These handlers behave line for line like the ones in More2Popup, including the checks
        // for an empty amount or price, so a change to one set usually needs the same change in
        // the other.
        popup.setSel(object :More2Popup.Sel{
            override fun click1() {
                popup.dismiss()
                showInputPricePopup(mContext,object : InputPricePopup.Sel{
                    override fun sure(count: String) {
                        if (TextUtils.isEmpty(count)) {
                            toasterr("请输入金额", mContext)
                            return
                        }
                        saveBillBody.rbMoney = count
                        click.save(saveBillBody)
                    }

                })
            }

            override fun click2() {
                val popup = RewardPayNewPopup(mContext)
                popup.setPopupGravity(Gravity.BOTTOM)
                popup.showPopupWindow()
                popup.setPrice(Utils.Decimal4(userIntegral))
                val list = ArrayList<SelectEntity>()
                list.add(SelectEntity("5金豆", true, "1"))
                list.add(SelectEntity("10金豆", false, "2"))
                list.add(SelectEntity("50金豆", false, "3"))
                list.add(SelectEntity("100金豆", false, "4"))
                popup.setPriceAdapter(list)

                popup.setSel(object : RewardPayNewPopup.Sel {
                    override fun pay(price: String, code: String) {
                        if (TextUtils.isEmpty(price)) {
                            toasterr("请输入或选择打赏金豆", mContext)
                            return
                        }
                        val popup = Tips1Popup(mContext)
                        popup.setPopupGravity(Gravity.CENTER)
                        popup.showPopupWindow()
                        popup.settitle("你打赏给$userName"+"的金额：" + price + "金豆")
                        popup.setcount("")
                        popup.setRightTitle("确认打赏")
                        popup.setOnSure(object : Tips1Popup.OnSure {
                            override fun sure() {
                                click.saveReward(price, code)
                            }
                        })
                    }
                })
            }

            override fun click3() {
                click.sendDrinking(isZd)
                popup.dismiss()
            }

            override fun click4() {
                val popup = Tips1Popup(mContext)
                popup.setPopupGravity(Gravity.CENTER)
                popup.showPopupWindow()
                popup.settitle("您确认将$userName"+"踢出聚会吗？")
                popup.setcount("")
                popup.setRightTitle("确认踢出")
                popup.setOnSure(object : Tips1Popup.OnSure {
                    override fun sure() {
                        //踢出聚会
                        click.kickOut()
                    }
                })
            }

            override fun click5() {
                val popup = Tips1Popup(mContext)
                popup.setPopupGravity(Gravity.CENTER)
                popup.showPopupWindow()
                popup.settitle("确定要将用户\n抱下麦么？")
                popup.setcount("")
                popup.setRightTitle("确认")
                popup.setOnSure(object : Tips1Popup.OnSure {
                    override fun sure() {
                        click.offDrinking()
                    }
                })
            }

            override fun click6() {
                val popup = Tips1Popup(mContext)
                popup.setPopupGravity(Gravity.CENTER)
                popup.showPopupWindow()
                if(textStatus == 0){
                    popup.settitle("确定要将用户"+userName +"\n禁言吗？")
                }else{
                    popup.settitle("确定要将用户"+userName +"\n解除禁言吗？")
                }
                popup.setcount("")
                popup.setRightTitle("确认")
                popup.setOnSure(object : Tips1Popup.OnSure {
                    override fun sure() {
                        //禁言
                        click.saveTextStatus(textStatus)
                    }
                })
            }

            override fun click7() {
                val popup = Tips1Popup(mContext)
                popup.setPopupGravity(Gravity.CENTER)
                popup.showPopupWindow()
                if(audioStatus == 0) {
                    popup.settitle("确定要将用户"+userName +"\n闭麦吗？")
                }else{
                    popup.settitle("确定要将用户"+userName +"\n解除闭麦吗？")
                }
                popup.setcount("")
                popup.setRightTitle("确认")
                popup.setOnSure(object : Tips1Popup.OnSure {
                    override fun sure() {
                        //闭麦
                        click.saveAudioStatus(audioStatus)
                    }
                })
            }
        })
    }


    /**
     * Small bottom menu that shows only a mute or lift-mute label. The caller's More3Popup.Sel is
     * attached directly, so every row tap goes to the caller with no confirm step added here.
     */
    fun More3Popup(mContext: Context, textStatus: Int,
                   click: More3Popup.Sel){
        val popup = More3Popup(mContext)
        popup.setPopupGravity(Gravity.BOTTOM)
        popup.showPopupWindow()
        // As in More2Popup, only 1 counts as currently muted; any other value shows the mute
        // label.
        if(textStatus == 1){
            popup.tv_zd.text = "解除禁言"
        }else{
            popup.tv_zd.text = "禁言"
        }
        popup.setSel(click)
    }
    /**
     * Short toast used for the validation failures above. It needs a Context that can show a
     * Toast, usually the same one that built the popup.
     */
    fun toasterr(str:String,mContext:Context){
        Toast.makeText(mContext, str, Toast.LENGTH_SHORT).show()
    }
}
