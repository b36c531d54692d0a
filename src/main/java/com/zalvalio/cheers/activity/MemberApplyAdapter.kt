/*
 * Binds rows of pending applications for MemberManagementAct, showing the apply message, type
 * label, name, avatar and reject and agree buttons. Each button opens a Tips1Popup confirmation.
 * On confirm, the dialog is dismissed and a ScWineOrderUsereditBody is built with checkState "2"
 * for reject or "1" for agree, plus the row's ouCode and ouType. That body goes to the activity's
 * scWineOrderUseredit. The adapter keeps no state of its own and never edits its list.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.widget.RoundImageView
import com.zalvalio.cheers.R
import com.zalvalio.cheers.entity.ScWineOrderUsereditBody
import com.zalvalio.cheers.entity.ScWineOrderUserlistEntity
import com.zalvalio.cheers.popup.Tips1Popup

class MemberApplyAdapter(list: List<ScWineOrderUserlistEntity.DataDTO.ListDTO>, activity: MemberManagementAct, context: Context?, layoutId: Int) : CommonAdapter<ScWineOrderUserlistEntity.DataDTO.ListDTO>(context, layoutId, list) {
    /**
     * Set once from the constructor and read with !! throughout, so it must stay non-null while
     * rows are bound.
     */
    private var activity: MemberManagementAct? = activity
    override fun convert(holder: ViewHolder, t: ScWineOrderUserlistEntity.DataDTO.ListDTO) {
        // The message text goes through getEmptyString, and the view is hidden when applyMsg is
        // empty or null.
        holder.setText(R.id.tv_applyMsg, activity!!.getEmptyString(t.applyMsg))
        holder.setVisible(R.id.tv_applyMsg, !TextUtils.isEmpty(t.applyMsg))
        // The type label is shown only when userTypeStr has text.
        holder.setText(R.id.tv_userTypeStr, activity!!.getEmptyString(t.userTypeStr))
        if (!TextUtils.isEmpty(t.userTypeStr)) {
            holder.setVisible(R.id.tv_userTypeStr, true)
        } else {
            holder.setVisible(R.id.tv_userTypeStr, false)
        }

        holder.setText(R.id.tv_userName, activity!!.getEmptyString(t.userName))
        // Both buttons get fixed labels and the reject button gets its red background on every
        // bind, so a recycled row shows the same controls.
        holder.setVisible(R.id.tv_button1, true)
        holder.setText(R.id.tv_button1, "拒 绝")
        holder.getView<TextView>(R.id.tv_button1).setBackgroundResource(R.drawable.shape_ff0000_y)
        holder.setText(R.id.tv_button2, "同 意")
        GlideUtils.load(mContext!!, activity!!.getEmptyString(t.userHeader), holder.getView(R.id.image_head))

        // Tapping the avatar opens HomePageAct with the applicant's userCode in the bundle.
        holder.getView<RoundImageView>(R.id.image_head).setOnClickListener(View.OnClickListener {
            val bundle = Bundle()
            bundle.putString("userCode", t.userCode)
            activity!!.startActivity(HomePageAct::class.java, bundle)
        })
        // Whatever the checkState, the status text is cleared and both buttons are shown, so a
        // recycled row never keeps an old status.
        if (TextUtils.isEmpty(t.checkState) || "0" == t.checkState) {
            holder.setText(R.id.tv_status, "")
            holder.setVisible(R.id.tv_button1, true)
            holder.setVisible(R.id.tv_button2, true)
        } else {
            holder.setText(R.id.tv_status, "")
            holder.setVisible(R.id.tv_button1, true)
            holder.setVisible(R.id.tv_button2, true)
        }
        // The reject button asks for confirmation first, and nothing is sent unless sure() fires.
        holder.getView<TextView>(R.id.tv_button1).setOnClickListener(View.OnClickListener {
            val dialog = Tips1Popup(mContext)
            dialog.setPopupGravity(17)
            dialog.showPopupWindow()

            dialog.settitle("确认要拒绝申请吗")
            dialog.setcount("")
            dialog.setRightTitle("拒绝")
            dialog.setOnSure(object : Tips1Popup.OnSure {
                override fun sure() {
                    // The dialog is closed before the request, so it does not stay open while the
                    // activity handles the edit.
                    dialog.dismiss()
                    val body = ScWineOrderUsereditBody()
                    body.checkState = "2"
                    body.ouCode = t.ouCode
                    // ouType comes from the row entity through getEmptyString, so a null ouType is
                    // never put into the body directly.
                    body.ouType = activity!!.getEmptyString(t.ouType)
                    activity!!.scWineOrderUseredit(body)
                }
            })
        })

        // The agree button follows the same steps as reject and differs only in its title, button
        // text and checkState "1".
        holder.getView<TextView>(R.id.tv_button2).setOnClickListener(View.OnClickListener {
            val dialog = Tips1Popup(mContext)
            dialog.setPopupGravity(17)
            dialog.showPopupWindow()
            dialog.settitle("确认要同意申请吗")
            dialog.setcount("")
            dialog.setRightTitle("同意")
            dialog.setOnSure(object : Tips1Popup.OnSure {
                override fun sure() {
                    dialog.dismiss()
                    val body = ScWineOrderUsereditBody()
                    body.checkState = "1"
                    body.ouCode = t.ouCode
                    body.ouType = activity!!.getEmptyString(t.ouType)
                    activity!!.scWineOrderUseredit(body)
                }
            })
        })
    }

}
