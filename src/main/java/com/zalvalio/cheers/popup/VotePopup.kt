/*
 * Vote dialog from popup_vote that lists vote items in a RecyclerView, lets the user pick up to
 * vNums of them and reports the picks through OnVoteClick. Selection lives in each VoteItemDTO's
 * isSelect flag inside the list given to setAdapter, so the rows and the submit button read the
 * same state. Call setAdapter after onViewCreated so that recyclerview is bound. It must also come
 * before the user presses iv_right, whose handler dereferences adapter with !!. iv_left and
 * iv_close just dismiss.
 */
package com.zalvalio.cheers.popup

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.util.GlideUtils

import com.pk.im.entity.SocketBody
import com.zalvalio.cheers.R

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig

class VotePopup(context: Context) : BasePopupWindow(context) {

    init {
        setOutSideDismiss(false)
    }

    fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_vote)
    }

    var recyclerview: RecyclerView? = null
    var tv_title: TextView? = null
    var image: ImageView? = null
    var tv_name: TextView? = null
    /**
     * Maximum number of items that may be selected; 1 means single-choice, where a tap replaces
     * the previous pick.
     */
    var vNums = 1
    var pos = -1
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        recyclerview = contentView.findViewById(R.id.recyclerview)
        tv_title = contentView.findViewById<TextView>(R.id.tv_title)
        image = contentView.findViewById<ImageView>(R.id.image)
        tv_name = contentView.findViewById<TextView>(R.id.tv_name)
        contentView.findViewById<ImageView>(R.id.iv_close)!!.setOnClickListener { dismiss() }
        contentView.findViewById<ImageView>(R.id.iv_left)!!.setOnClickListener { dismiss() }
        // Joins the itemCode of every selected item with commas in list order and drops the
        // trailing comma, so selected codes 3 and 7 give "3,7" and no selection gives an empty
        // string. Nothing happens without a listener, and the popup stays open either way.
        contentView.findViewById<ImageView>(R.id.iv_right)!!.setOnClickListener {
            if (mOnVoteClick != null) {
                val buffer = StringBuffer()
                adapter!!.datas.forEach {
                    if (it.isSelect) {
                        buffer.append(it.itemCode).append(",")
                    }
                }
                mOnVoteClick!!.click(if (buffer.length > 0) buffer.deleteCharAt(buffer.length - 1).toString() else "")
            }
        }
    }

    /**
     * Read at tap time, so changing it affects later taps but does not clear picks already made.
     */
    fun setvNums(num: Int) {
        vNums = num;
    }

    fun setName(name: String) {
        tv_name?.text = name;
    }

    fun setImage(url: String) {
        GlideUtils.load(context, url, image)
    }

    var adapter: CommonAdapter<SocketBody.OpConfigDTO.VoteItemDTO>? = null
    /**
     * Builds a new adapter over list on each call and attaches it with a vertical
     * LinearLayoutManager; if recyclerview is still null, both assignments are skipped.
     */
    fun setAdapter(list: ArrayList<SocketBody.OpConfigDTO.VoteItemDTO>) {
        adapter = object :
            CommonAdapter<SocketBody.OpConfigDTO.VoteItemDTO>(
                this.context,
                R.layout.item_vote_sel,
                list
            ) {
            override fun convert(holder: ViewHolder, t: SocketBody.OpConfigDTO.VoteItemDTO) {
                val layout_info = holder.getView<LinearLayout>(R.id.layout_info)
                holder.setText(R.id.tv_title, t.itemContent)
                // Selected rows get the shape_9563ff_r15 background and show iv_g; the others get
                // shape_1e395c_r15 with iv_g hidden.
                if (t!!.isSelect) {
                    layout_info.setBackgroundResource(R.drawable.shape_9563ff_r15)
                    holder.setVisible(R.id.iv_g, true)
                } else {
                    layout_info.setBackgroundResource(R.drawable.shape_1e395c_r15)
                    holder.setVisible(R.id.iv_g, false)
                }
                holder.itemView.setOnClickListener {
                    // In single-choice mode every item is cleared and then the tapped one is set,
                    // so tapping the current pick keeps it selected.
                    if (vNums == 1) {//单选
                        adapter!!.datas.forEach {
                            it.isSelect = false
                        }
                        t.isSelect = true
                    } else {//多选
                        // In multi-choice mode a selected item toggles off freely, while an
                        // unselected one turns on only if fewer than vNums are selected. With
                        // vNums 3 and three picks, a fourth tap is ignored without a refresh. With
                        // vNums of 0 or below, count >= vNums always holds, so no item can be
                        // turned on.
                        if (t.isSelect) {
                            t.isSelect = false
                        } else {
                            var count = 0
                            adapter!!.datas.forEach {
                                if (it.isSelect) {
                                    count += 1
                                }
                            }
                            if (count >= vNums) {
                                return@setOnClickListener
                            } else {
                                t.isSelect = true
                            }
                        }

                    }
                    // Rebinds every row so backgrounds and iv_g match the new isSelect flags,
                    // including items cleared in single-choice mode.
                    notifyDataSetChanged()
                }
            }
        }
        recyclerview?.layoutManager = LinearLayoutManager(context)
        recyclerview?.adapter = adapter
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withScale(ScaleConfig.CENTER)
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withScale(ScaleConfig.CENTER)
            .toDismiss()
    }

    var mOnVoteClick: OnVoteClick? = null

    interface OnVoteClick {
        fun click(ids:String)
    }

    /**
     * Stores the listener until it is replaced; a later call overwrites the earlier one.
     */
    fun setOnVoteClick(click: OnVoteClick) {
        mOnVoteClick = click
    }

    // BasePopup 3 takes the content view through setContentView; this runs after every field above.
    init {
        setContentView(onCreateContentView())
    }
}
