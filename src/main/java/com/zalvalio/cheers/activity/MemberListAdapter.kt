/*
 * Binds each member row of MemberManagementAct, and the row's look and actions depend on the
 * activity's pos value. With pos 0 the row gets audio and video toggles and an operation button.
 * With pos 1 it gets an operation button that opens the member's options, and with pos 2 it gets
 * reject and agree labels. The mic and camera toggles confirm through Tips1Popup, run in the
 * activity's viewModel scope, then edit the row entity and redraw with notifyDataSetChanged; the
 * operation buttons open the member menus (MemberManagementBillAction, memberOptions). The adapter reads edit, pos, from, cname, raceno, hjSwcode and ouType from
 * the activity, and writes audioStatus and videoStatus back to it.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.widget.RoundImageView
import com.zalvalio.cheers.R
import com.zalvalio.cheers.entity.ListWineRaceUserEntity
import com.zalvalio.cheers.entity.PublishAudioBody
import com.zalvalio.cheers.entity.SaveBillBody
import com.zalvalio.cheers.popup.Tips1Popup
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class MemberListAdapter(list: List<ListWineRaceUserEntity.DataDTO.ListDTO>, activity: MemberManagementAct, context: Context?, layoutId: Int) : CommonAdapter<ListWineRaceUserEntity.DataDTO.ListDTO>(context, layoutId, list) {
    /**
     * Set once from the constructor and never cleared here, so every activity!! below relies on
     * this value staying non-null for the adapter's life.
     */
    private var activity:MemberManagementAct? = activity

    /**
     * The rows' context, public for the row helpers that take this adapter (MemberOptions,
     * PriceInputSel); CommonAdapter keeps its own copy protected.
     */
    val mContext: Context = context!!
    /**
     * Runs on every row bind and reads the activity's fields at that moment, so a change to pos or
     * edit only shows once the list is bound again.
     */
    override fun convert(holder: ViewHolder, t: ListWineRaceUserEntity.DataDTO.ListDTO) {
        // Host "1" shows the iv_zcr marker, and a userLevel above 1 shows the VIP icon, so levels
        // 0 and 1 leave it hidden.
        holder.setVisible(R.id.iv_zcr, "1" == t.host)
        holder.setVisible(R.id.iv_vip, t.userLevel > 1)

        // Only ranks "1", "2" and "3" get a badge drawable. Any other non-empty rank, such as "4",
        // takes the else branch and hides iv_b just like an empty or null rank.
        if (!TextUtils.isEmpty(t.rank)) {
            holder.setVisible(R.id.iv_b, true)
            when (t.rank) {
                "1" -> holder.getView<ImageView>(R.id.iv_b).setImageResource(R.drawable.ic_b1)
                "2" -> holder.getView<ImageView>(R.id.iv_b).setImageResource(R.drawable.ic_b2)
                "3" -> holder.getView<ImageView>(R.id.iv_b).setImageResource(R.drawable.ic_b3)
                else -> {
                    holder.setVisible(R.id.iv_b, false)
                }
            }
        } else {
            holder.setVisible(R.id.iv_b, false)
        }

        if (activity!!.edit) {
            holder.setVisible(R.id.lin_button, true)
        } else {
            holder.setVisible(R.id.lin_button, true)
        }
        // The label text goes through getEmptyString, and the view is then hidden when userTypeStr
        // is empty or null.
        holder.setText(R.id.tv_userTypeStr, activity!!.getEmptyString(t.userTypeStr))
        if (!TextUtils.isEmpty(t.userTypeStr)) {
            holder.setVisible(R.id.tv_userTypeStr, true)
        } else {
            holder.setVisible(R.id.tv_userTypeStr, false)
        }

        GlideUtils.load(mContext!!, activity!!.getEmptyString(t.userHeader), holder.getView(R.id.image_head))

        // Tapping the avatar opens HomePageAct with this member's userCode under the "userCode"
        // key.
        holder.getView<RoundImageView>(R.id.image_head).setOnClickListener(View.OnClickListener {
            val bundle = Bundle()
            bundle.putString("userCode", t.userCode)
            activity!!.startActivity(HomePageAct::class.java, bundle)
        })
        // pos picks which of the three row layouts the activity's current tab uses.
        when (activity!!.pos) {
            0 -> {
                holder.setText(R.id.tv_userName, activity!!.getEmptyString(t.userName))
                holder.setVisible(R.id.lin_camera, true)
                holder.setVisible(R.id.tv_button1, false)
                holder.setText(R.id.tv_button2, "操 作")
                // lin_camera is shown just above and hidden here when not editing, so its final
                // visibility equals edit.
                if (!activity!!.edit) {
                    holder.setVisible(R.id.lin_camera, false)
                }
                // The operation button is hidden on the row whose userCode equals the activity's
                // from value, and shown on every other row.
                if (t.userCode == activity!!.from) {
                    holder.setVisible(R.id.tv_button2, false)
                } else {
                    holder.setVisible(R.id.tv_button2, true)
                }
                // Only a status of exactly 1 shows the closed icon; any other value shows the open
                // one.
                if (t.audioStatus == 1) {
                    holder.setImageResource(R.id.image_audio, R.drawable.ic_v_close)
                }else {
                    holder.setImageResource(R.id.image_audio, R.drawable.ic_v_open)
                }
                if (t.videoStatus == 1) {
                    holder.setImageResource(R.id.image_video, R.drawable.ic_camera_close)
                }else {
                    holder.setImageResource(R.id.image_video, R.drawable.ic_camera_open)
                }

                // The dialog title is chosen from audioStatus at click time, asking whether to
                // mute or unmute the named member.
                holder.getView<ImageView>(R.id.image_audio).setOnClickListener(View.OnClickListener {
                    val dialog = Tips1Popup(mContext)
                    dialog.setPopupGravity(17)
                    dialog.showPopupWindow()
                    if (t.audioStatus == 0) {
                        dialog.settitle("确定要将" + t.userName + "闭麦么？")
                    } else {
                        dialog.settitle("确定要将" + t.userName + "解除闭麦么？")
                    }
                    dialog.setcount("")
                    dialog.setRightTitle("确认")
                    dialog.setOnSure(object : Tips1Popup.OnSure {
                        // opType is 1 when audioStatus is 0 and 0 otherwise. For example, a member
                        // at 0 is sent opType 1, and after success t.audioStatus becomes 1 and the
                        // activity's audioStatus becomes 1 for sexType "1" or 5 for any other
                        // sexType.
                        override fun sure() {
                            val body = PublishAudioBody()
                            body.cname = activity!!.cname
                            body.uid = t.swCode
                            body.opUser= "1"
                            body.opType = if (t.audioStatus == 0) 1 else 0
                            // The request runs in the viewModel's scope, and only code 0 counts
                            // as success. Any other result shows the server msg and leaves
                            // t unchanged.
                            activity!!.viewModel.viewModelScope.launch(
                                block = {
                                    val response = activity!!.viewModel.publishAudio(body)
                                    if (response.code == 0) {
                                        activity!!.toast("操作成功")
                                        // The flip reads t.audioStatus when the response arrives,
                                        // not the value that chose opType.
                                        if (t.audioStatus == 1) {
                                            t.audioStatus = 0
                                            activity!!.audioStatus = 0
                                        }else{
                                            t.audioStatus = 1
                                            activity!!.audioStatus = if ("1" == t.sexType) 1 else 5
                                        }
                                        // The whole list is redrawn so this row rebinds and picks
                                        // up the new icon.
                                        notifyDataSetChanged()
                                    } else {
                                        activity!!.toast(response.msg)
                                    }
                                }
                            )
                        }
                    })
                })
                // Video follows the same confirm, request and flip steps as audio, but calls
                // publishVideo. On a switch to 1 it stores 3 for sexType "1" and 7 otherwise in the
                // activity's videoStatus.
                holder.getView<ImageView>(R.id.image_video).setOnClickListener(View.OnClickListener {
                    val dialog = Tips1Popup(mContext)
                    dialog.setPopupGravity(17)
                    dialog.showPopupWindow()
                    if (t.videoStatus == 0) {
                        dialog.settitle("确定要将" + t.userName + "禁止视频么？")
                    } else {
                        dialog.settitle("确定要将" + t.userName + "解除视频么？")
                    }
                    dialog.setcount("")
                    dialog.setRightTitle("确认")
                    dialog.setOnSure(object : Tips1Popup.OnSure {
                        override fun sure() {
                            val body = PublishAudioBody()
                            body.cname = activity!!.cname
                            body.uid = t.swCode
                            body.opUser= "1"
                            body.opType = if (t.videoStatus == 0) 1 else 0
                            activity!!.viewModel.viewModelScope.launch(
                                block = {
                                    val response = activity!!.viewModel.publishVideo(body)
                                    if (response.code == 0) {
                                        activity!!.toast("操作成功")
                                        if (t.videoStatus == 1) {
                                            t.videoStatus = 0
                                            activity!!.videoStatus = 0
                                        }else{
                                            t.videoStatus = 1
                                            activity!!.videoStatus = if ("1" == t.sexType) 3 else 7
                                        }
                                        notifyDataSetChanged()
                                    } else {
                                        activity!!.toast(response.msg)
                                    }
                                }
                            )
                        }
                    })
                })

                holder.getView<TextView>(R.id.tv_button2).setBackgroundResource(R.drawable.shape_00ddda_y)
                // The operation button sends a SaveBillBody with the activity's raceno and a
                // one-item userList holding this member's userCode.
                holder.getView<TextView>(R.id.tv_button2).setOnClickListener(View.OnClickListener {
                    val body = SaveBillBody()
                    body.raceno = activity!!.raceno
                    val list = ArrayList<String>()
                    list.add(t.userCode)
                    body.userList = list
                    // set when the member is the current host
                    val ref = Ref.BooleanRef()
                    if (t.swCode == activity!!.hjSwcode) {
                        ref.element = true
                    }
                    // The flag is passed by reference into saveBill, which hands it to the menu
                    // as isZd.
                    activity!!.viewModel.viewModelScope.launch(
                        block = {
                            saveBill(body, t, ref)
                        }
                    )

                })
            }
            1 -> {
                holder.setText(R.id.tv_userName, activity!!.getEmptyString(t.userName))
                holder.setVisible(R.id.lin_camera, false)
                holder.setVisible(R.id.tv_button1, false)
                holder.setText(R.id.tv_button2, "操 作")
                if (t.userCode == activity!!.from) {
                    holder.setVisible(R.id.tv_button2, false)
                } else {
                    holder.setVisible(R.id.tv_button2, true)
                }
                // This check runs after the from check, so ouType "3" hides the button on every
                // row.
                if ("3" == activity!!.ouType) {
                    holder.setVisible(R.id.tv_button2, false)
                }

                holder.getView<TextView>(R.id.tv_button1).setOnClickListener(View.OnClickListener {

                })
                // Tapping the button launches memberOp in the viewModel scope.
                holder.getView<TextView>(R.id.tv_button2).setOnClickListener(View.OnClickListener {
                    activity!!.viewModel.viewModelScope.launch(
                        block = {
                            memberOp(t)
                        }
                    )
                })
            }
            // In this branch only the member name, the two button labels, the reject background
            // and visibility are set.
            2 -> {
                holder.setText(R.id.tv_userName, activity!!.getEmptyString(t.userName))
                holder.setVisible(R.id.lin_camera, false)
                holder.setVisible(R.id.tv_button1, true)
                holder.setText(R.id.tv_button1, "拒 绝")
                holder.getView<TextView>(R.id.tv_button1).setBackgroundResource(R.drawable.shape_ff0000_y)
                holder.setText(R.id.tv_button2, "同 意")
                holder.getView<TextView>(R.id.tv_button2).setOnClickListener(View.OnClickListener {

                })
            }
        }
    }

    /**
     * Opens the member's action menu (bill invite, reward, mute, kick ...) through
     * MemberManagementBillAction, with the bill body for this member and the host flag.
     */
    private suspend fun saveBill(
        body: SaveBillBody,
        t: ListWineRaceUserEntity.DataDTO.ListDTO,
        b: Ref.BooleanRef
    ) {
        MemberManagementBillAction(activity!!, mContext!!, b.element, body, t).show()
    }

    /**
     * Opens the member's options (pull into the party, bill, mute, kick) through memberOptions.
     */
    private suspend fun memberOp(t: ListWineRaceUserEntity.DataDTO.ListDTO) {
        activity!!.memberOptions(this, t)
    }
}
