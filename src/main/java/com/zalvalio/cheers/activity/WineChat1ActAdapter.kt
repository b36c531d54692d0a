/*
 * Binds each participant entry into a list cell, shown either as a "more" cell that opens member
 * management or as an avatar with a host badge and a rank frame. Tapping a participant starts a
 * coroutine on the activity's view model. It fetches the current user's details, then the tapped
 * user's social homepage, and shows a bottom popup only if both calls pass checkHttpCode. The
 * popup's follow, unfollow, homepage and chat actions reuse the person and home results captured
 * in the click closure. Follow changes are written into home.data, and the popup is redrawn from
 * it.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.widget.ImageView

import androidx.lifecycle.viewModelScope

import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.util.GlideUtils

import com.zalvalio.cheers.R
import com.zalvalio.cheers.entity.ListWineRaceUserEntity
import com.zalvalio.cheers.entity.UserCodeBody
import com.zalvalio.cheers.popup.HomePagePopup

import kotlinx.coroutines.launch

/**
 * The activity supplies the host's userCode, ouType, the view model, progress and error handling,
 * and navigation helpers.
 */
class WineChat1ActAdapter(
    list: ArrayList<ListWineRaceUserEntity.DataDTO.ListDTO>,
    private val act: WineChatAct, mContext: Context?, layoutId: Int) :
    CommonAdapter<ListWineRaceUserEntity.DataDTO.ListDTO>(mContext, layoutId, list) {

    /**
     * Both branches set visibility explicitly because cells are recycled: a cell that last showed
     * a "more" entry must get its avatar views back, and the reverse.
     */
    override fun convert(holder: ViewHolder, t: ListWineRaceUserEntity.DataDTO.ListDTO) {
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
            // mContext is asserted non-null, so the adapter must be built with a non-null context.
            GlideUtils.loadCircle(
                mContext!!,
                act.getEmptyString(t.userHeader),
                holder.getView(R.id.image) as ImageView?
            )
            Log.i("test77","zcrSwCode="+act.zcrSwCode)
            Log.i("test77","swCode="+t.swCode)
            // The badge shows only when the entry's userCode equals act.zcruserCode, which
            // replaces the show that was set just above.
            if (t.userCode.equals(act.zcruserCode)) {
                holder?.setVisible(R.id.iv_zcr, true)
            } else {
                holder?.setVisible(R.id.iv_zcr, false)
            }
            // Ranks "1" to "3" get a frame drawable. Any other rank, or a null or empty one, hides
            // the frame through act.invisible, so rank "4" leaves no frame.
            if (!t.rank.isNullOrEmpty()) {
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

                    else -> {
                        act.invisible(holder.getView<ImageView?>(R.id.image_bk))
                    }

                }
            } else {

                act.invisible(holder.getView<ImageView?>(R.id.image_bk))
            }
        }

        // The listener is reassigned on every bind, so it always captures the item currently bound
        // to this cell.
        holder.itemView.setOnClickListener {
            if (t.isMore) {
                // Passes true only when act.ouType is "1". The return skips the profile lookup for
                // the "more" cell.
                act.intoMemberManagementAct("1" == act.ouType)
                return@setOnClickListener
            }
            // The calls run in order: personal info first, then the homepage. The homepage is
            // requested only after personal info passes checkHttpCode. On failure, the else branch
            // closes the progress.
            act.viewModel!!.viewModelScope.launch {
                act.showProgress()
                //用户详情
                val person = act.viewModel.personalInfo()
                if (act.checkHttpCode(person.code, person.msg)) {
                    //首页
                    val home = act.viewModel.findSocialHomepage(t.userCode)
                    // Progress is dismissed before the homepage result is checked, so it closes
                    // whether or not that call succeeds.
                    act.dismissProgress()
                    if (act.checkHttpCode(home.code, home.msg)) {
                        val popup = HomePagePopup(mContext!!)
                        popup.popupGravity = Gravity.BOTTOM
                        popup.showPopupWindow()
                        // The label row is visible only when userLabel is non-empty.
                        if (!TextUtils.isEmpty(home.data!!.userLabel)) {
                            act.visible(popup.layout_label)
                        } else {
                            act.gone(popup.layout_label)
                        }
                        popup.tv_userTypeStr!!.text = act.getEmptyString(home.data!!.userLabel)
                        // The first argument tells setInfo whether the tapped user is the current
                        // user, by comparing the two userCode values.
                        popup.setInfo(
                            person.data!!.userCode.equals(t.userCode), home.data!!,
                            act.getEmptyString(
                                person.data!!.userLevel
                            )
                        )
                        popup.lin_info?.setOnClickListener { // 进入其他人主页
                            val bundle = Bundle()
                            bundle.putString("userCode", t.userCode)
                            act.startActivity(HomePageAct::class.java, bundle)
                        }
                        popup.tv_ygz?.setOnClickListener {

                            // On success, isRelation is set to "0" and the popup is redrawn from
                            // the same home.data, so it shows the unfollowed state without a
                            // refetch.
                            act.viewModel.viewModelScope.launch {
                                act.showProgress()
                                val body = UserCodeBody()
                                body.userCode = t.userCode
                                //取消关注
                                val data = act.viewModel.relationdisabled(body)
                                act.dismissProgress()
                                if (act.checkHttpCode(data.code, data.msg)) {
                                    home.data!!.isRelation = "0"
                                    popup.setInfo(
                                        person.data!!.userCode.equals(t.userCode), home.data!!,
                                        act.getEmptyString(person.data!!.userLevel)
                                    )
                                }
                            }

                        }
                        popup.tvGz?.setOnClickListener {

                            // This mirrors unfollow: on success, isRelation becomes "1" and the
                            // popup is redrawn from the cached homepage data.
                            act.viewModel.viewModelScope.launch {
                                act.showProgress()
                                val body = UserCodeBody()
                                body.userCode = t.userCode
                                //关注
                                val data = act.viewModel.relationadd(body)
                                act.dismissProgress()
                                if (act.checkHttpCode(data.code, data.msg)) {
                                    home.data!!.isRelation = "1"
                                    popup.setInfo(
                                        person.data!!.userCode.equals(t.userCode), home.data!!,
                                        act.getEmptyString(person.data!!.userLevel)
                                    )
                                }
                            }

                        }
                        //私聊
                        popup.fragment_chat?.setOnClickListener {
                            // Chat opens with the tapped entry's userCode plus the homepage photo
                            // and name, each passed through getEmptyString.
                            var castCode = t.userCode//对方用户编码
                            act.intoChat(
                                castCode, act.getEmptyString(home.data!!.userPhoto),
                                act.getEmptyString(
                                    home.data!!.userName
                                )
                            )
                        }
                    }

                } else {
                    act.dismissProgress()
                }
            }

        }
    }


}
