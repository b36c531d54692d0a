/*
 * Binds each member row to an avatar cell and, on tap, either opens member management for the
 * placeholder cell or shows a bottom popup with the tapped user's profile. The popup path runs in
 * the activity's view-model coroutine scope and makes two requests in order: the viewer's own
 * personal info, then the tapped user's social homepage, stopping early if the first check fails.
 * The popup's buttons all close over the same homepage data object and change followStatus,
 * statusCode and followTotal in place, so later taps in the same popup see the new state. Each
 * request is wrapped in the activity's showProgress and dismissProgress.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.entity.ResponseResult
import cn.pk.mylibrary.util.GlideUtils
import com.zalvalio.cheers.R
import com.zalvalio.cheers.entity.FindSocialHomepageEntity
import com.zalvalio.cheers.entity.FollowBody
import com.zalvalio.cheers.entity.ListWineRaceUserEntity
import com.zalvalio.cheers.entity.PersonalInfoEntity
import com.zalvalio.cheers.popup.HomePagePopup
import java.math.BigInteger
import kotlinx.coroutines.launch

/**
 * Keeps the hosting activity so binding and clicks can read its state (zcruserCode, ouType,
 * viewModel) and call its helpers.
 */
class BPersonAdapter(
    list: ArrayList<ListWineRaceUserEntity.DataDTO.ListDTO>,
    private val activity: WineChatAct,
    context: Context,
    layoutId: Int
) :
    CommonAdapter<ListWineRaceUserEntity.DataDTO.ListDTO>(
        context, layoutId, list
    ) {
    /**
     * Holders are recycled, so each branch sets the visibility of all four views instead of
     * relying on what a previous item left behind.
     */
    override fun convert(holder: ViewHolder, t: ListWineRaceUserEntity.DataDTO.ListDTO) {
        // A cell flagged isMore turns on fl_more and passes false to setInVisible for the avatar,
        // its frame and iv_zcr.
        if (t.isMore) {
            holder.setVisible(R.id.fl_more, true)
            holder.setInVisible(R.id.image, false)
            holder.setInVisible(R.id.image_bk, false)
            holder.setInVisible(R.id.iv_zcr, false)
        } else {
            holder.setVisible(R.id.fl_more, false)
            holder.setVisible(R.id.image, true)
            holder.setVisible(R.id.image_bk, true)
            holder.setVisible(R.id.iv_zcr, true)
            // userHeader passes through the activity's getEmptyString before Glide loads it into
            // R.id.image cropped to a circle.
            GlideUtils.loadCircle(mContext!!, activity.getEmptyString(t.userHeader), holder.getView(R.id.image) as ImageView)
            Log.i("test77", "zcrSwCode=" + activity.zcrSwCode)
            Log.i("test77", "swCode=" + t.swCode)
            // iv_zcr is shown when the row's userCode equals the activity's zcruserCode and hidden
            // otherwise.
            holder.setVisible(R.id.iv_zcr, t.userCode.equals(activity.zcruserCode))
            // Ranks "1" to "3" each pick a frame drawable, and any other value or null hides
            // image_bk through the activity's invisible helper; for example rank "2" shows ic_tx_2
            // and rank "4" hides the frame.
            if (t.rank != null) {
                when (t.rank) {
                    "1" -> {
                        holder.setVisible(R.id.image_bk, true)
                        holder.setImageResource(R.id.image_bk, R.drawable.ic_tx_1)
                    }
                    "2" -> {
                        holder.setVisible(R.id.image_bk, true)
                        holder.setImageResource(R.id.image_bk, R.drawable.ic_tx_2)
                    }
                    "3" -> {
                        holder.setVisible(R.id.image_bk, true)
                        holder.setImageResource(R.id.image_bk, R.drawable.ic_tx_3)
                    }
                    else -> activity.invisible(holder.getView(R.id.image_bk))
                }
            } else {
                activity.invisible(holder.getView(R.id.image_bk))
            }
        }
        // The listener is set again on every bind, so it captures the current item t rather than
        // one that used this holder earlier.
        holder.itemView.setOnClickListener {
            if (t.isMore) {
                // Only an ouType of exactly "1" opens member management with edit true; any other
                // value, including null, gives false.
                val edit = "1" == activity.ouType
                activity.intoMemberManagementAct(edit)
            } else {
                // Runs in the view model's scope, so these requests are cancelled if that view
                // model is cleared.
                activity.viewModel!!.viewModelScope.launch {
                    activity.showProgress()
                    // The viewer's own info comes first because its userCode decides isSelf and
                    // its userLevel and userType are shown in the popup.
                    val entity1: ResponseResult<PersonalInfoEntity.DataBean> =
                        activity.viewModel.personalInfo()
                    // Progress is dismissed here as well because returning early skips the later
                    // dismissProgress.
                    if (!activity.checkHttpCode(entity1.code, entity1.msg)) {
                        activity.dismissProgress()
                        return@launch
                    }
                    val entity2: ResponseResult<FindSocialHomepageEntity.DataDTO> =
                        activity.viewModel.findSocialHomepage(t.userCode)
                    // Progress is dismissed before the result check, so it never stays up after a
                    // failed second request.
                    activity.dismissProgress()
                    if (activity.checkHttpCode(entity2.code, entity2.msg)) {
                        //主页
                        val homePage = HomePagePopup(mContext!!)
                        homePage.setPopupGravity(Gravity.BOTTOM)
                        homePage.showPopupWindow()
                        val data = entity2.data!!
                        //标签
                        if (!TextUtils.isEmpty(data.userLabel)) {
                            activity.visible(homePage.layout_label)
                        } else {
                            activity.gone(homePage.layout_label)
                        }
                        homePage.tv_userTypeStr!!.text = activity.getEmptyString(data.userLabel)
                        // isSelf is true when the viewer taps their own row; it picks which texts
                        // and which follower views the buttons update.
                        val isSelf: Boolean =
                            entity1!!.data!!.userCode.equals(t.userCode)
                        homePage.setInfo(
                            isSelf,
                            data,
                            activity.getEmptyString(entity1!!.data!!.userLevel)
                        )
                        // Opens the full homepage screen, passing the tapped row's userCode in the
                        // bundle.
                        homePage.lin_info?.setOnClickListener {
                            val bundle = Bundle()
                            bundle.putString("userCode", t.userCode)
                            activity.startActivity(
                                HomePageAct::class.java,
                                bundle
                            )
                        }
                        // tv_ygz toggles on data.followStatus: any value other than "1" sends a
                        // follow, while "1" asks for confirmation and then cancels.
                        homePage.tv_ygz?.setOnClickListener { _ ->
                            activity.viewModel.viewModelScope.launch {
                                if ("1" != data.followStatus) {
                                    activity.showProgress()
                                    // The follow request is keyed by the tapped row's userCode.
                                    val body = FollowBody()
                                    body.userCode = t.userCode
                                    val entity: ResponseResult<Any> =
                                        activity.viewModel.follow(body)
                                    activity.dismissProgress()
                                    if (activity.checkHttpCode(entity.code, entity.msg)) {
                                        // Writing "1" into the shared data makes the next tap on
                                        // tv_ygz take the cancel branch without refetching.
                                        data.followStatus = "1"
                                        homePage.tv_ygz?.isSelected = true
                                        // The followed text is formatted from insurance_format6
                                        // with the viewer's userType and the tapped user's
                                        // userName.
                                        homePage.tv_ygz?.text = activity.string(
                                            R.string.insurance_format6,
                                            activity.getEmptyString(entity1!!.data!!.userType),
                                            activity.getEmptyString(data.userName)
                                        )
                                        homePage.tv_ygz?.setTextColor(Color.WHITE)
                                        // layout_gz is revealed only when viewing one's own
                                        // profile.
                                        if (isSelf) homePage.layout_gz?.visibility = View.VISIBLE
                                    }
                                } else {
                                    //取关，弹窗确定
                                    activity.quitCustomize(
                                        activity.activity!!,
                                        false,
                                        R.string.not_care,
                                        object : CustomizeQuitListener {
                                            // Runs only after the user confirms in the
                                            // quitCustomize dialog; cancelFollow is keyed by
                                            // data.code, not by userCode as follow is.
                                            override fun select() {
                                                activity.viewModel.viewModelScope.launch {
                                                    activity.showProgress()
                                                    val entity: ResponseResult<Any> =
                                                        activity.viewModel.cancelFollow(
                                                            data.code
                                                        )
                                                    activity.dismissProgress()
                                                    if (activity.checkHttpCode(
                                                            entity.code,
                                                            entity.msg
                                                        )
                                                    ) {
                                                        // "-1" is not "1", so the next tap on tv_ygz goes
                                                        // back to the follow branch.
                                                        data.followStatus = "-1"
                                                        homePage.tv_ygz?.isSelected = false
                                                        // The plain label differs by isSelf: insurance_wgz
                                                        // for one's own profile, insurance_gz otherwise.
                                                        homePage.tv_ygz?.setText(
                                                            if (isSelf) R.string.insurance_wgz else R.string.insurance_gz
                                                        )
                                                        homePage.tv_ygz?.setTextColor(
                                                            mContext.resources.getColor(
                                                                R.color.F6AE49
                                                            )
                                                        )
                                                        if (isSelf) homePage.layout_gz?.visibility =
                                                            View.GONE
                                                    }
                                                }
                                            }
                                        })
                                }
                            }
                        }
                        // tvGz runs the same follow and cancel toggle but keys on data.statusCode
                        // and also updates the displayed counts.
                        homePage.tvGz?.setOnClickListener {
                            activity.viewModel.viewModelScope.launch {
                                if ("1" != data.statusCode) {
                                    activity.showProgress()
                                    val body = FollowBody()
                                    body.userCode = t.userCode
                                    val entity: ResponseResult<Any> =
                                        activity.viewModel.follow(body)
                                    activity.dismissProgress()
                                    if (activity.checkHttpCode(entity.code, entity.msg)) {
                                        // statusCode "1" sends the next tap on tvGz to the cancel
                                        // branch.
                                        data.statusCode = "1"
                                        // followTotal is parsed as a BigInteger, increased by one
                                        // and stored back as a string, so "12" becomes "13"; a
                                        // value that is not a decimal integer makes toBigInteger
                                        // throw NumberFormatException.
                                        data.followTotal = activity.getEmptyString(
                                            "" + (activity.getEmptyString(data.followTotal)
                                                .toBigInteger() + BigInteger.ONE)
                                        )
                                        // The text_gz label shows fansTotal plus one for display
                                        // only; data.fansTotal itself is left unchanged, so "7" is
                                        // shown as "8".
                                        homePage.tvGz?.text =
                                            String.format(
                                                mContext.resources.getString(R.string.text_gz),
                                                activity.getEmptyString("" + (activity.getEmptyString(
                                                    data.fansTotal
                                                ).toBigInteger() + BigInteger.ONE))
                                            )
                                        // Own profile shows the new followTotal in tv_userfws with
                                        // the a30082 suffix; otherwise tv_fws is formatted from
                                        // text_fws.
                                        if (isSelf) {
                                            homePage.tv_userfws?.text =
                                                data.followTotal + " " + mContext.resources.getString(
                                                    R.string.a30082
                                                )
                                        } else {
                                            homePage.tv_fws?.text =
                                                String.format(
                                                    mContext.resources.getString(R.string.text_fws),
                                                    activity.getEmptyString(data.followTotal)
                                                )
                                        }
                                    }
                                } else {
                                    //取关，弹窗确定
                                    activity.quitCustomize(
                                        activity.activity,
                                        false,
                                        R.string.not_care,
                                        object : CustomizeQuitListener {
                                            // Runs only after confirmation; the request is keyed
                                            // by data.code like the tv_ygz cancel.
                                            override fun select() {
                                                activity.viewModel.viewModelScope.launch {
                                                    activity.showProgress()
                                                    val entity: ResponseResult<Any> =
                                                        activity.viewModel.cancelFollow(
                                                            data.code
                                                        )
                                                    activity.dismissProgress()
                                                    if (activity.checkHttpCode(
                                                            entity.code,
                                                            entity.msg
                                                        )
                                                    ) {
                                                        // "0" is not "1", so the next tap on tvGz follows
                                                        // again.
                                                        data.statusCode = "0"
                                                        // followTotal is decreased by one and stored back as
                                                        // a string, so "13" becomes "12".
                                                        data.followTotal = activity.getEmptyString(
                                                            "" + (activity.getEmptyString(data.followTotal)
                                                                .toBigInteger() - BigInteger.ONE)
                                                        )
                                                        // text_gz is set back to the unchanged
                                                        // data.fansTotal, undoing the display-only increase;
                                                        // with fansTotal "7", a follow shows 8 and this
                                                        // cancel shows 7.
                                                        homePage.tvGz?.text =
                                                            String.format(
                                                                mContext.resources.getString(R.string.text_gz),
                                                                data.fansTotal
                                                            )
                                                        // Same split as after a follow, except that the
                                                        // own-profile suffix is a10436 instead of a30082.
                                                        if (isSelf) {
                                                            homePage.tv_userfws?.text =
                                                                data.followTotal + " " + mContext.resources.getString(
                                                                    R.string.a10436
                                                                )
                                                        } else {
                                                            homePage.tv_fws?.text =
                                                                String.format(
                                                                    mContext.resources.getString(R.string.text_fws),
                                                                    activity.getEmptyString(data.followTotal)
                                                                )
                                                        }
                                                    }
                                                }
                                            }
                                        })
                                }
                            }
                        }
                        // Opens a chat with the tapped user, passing userCode with the homepage
                        // photo and name.
                        homePage.fragment_chat?.setOnClickListener {
                            activity.intoChat(
                                t.userCode,
                                activity.getEmptyString(data.userPhoto),
                                activity.getEmptyString(data.userName)
                            )
                        }
                    }
                }
            }
        }
    }
}
