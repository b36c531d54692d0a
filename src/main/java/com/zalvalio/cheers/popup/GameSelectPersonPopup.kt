/*
 * Shows a popup listing users in a RecyclerView, lets the user mark at most two of them, and hands
 * the list back when iv_sure is tapped. The content view must be created before setAdapter runs,
 * because setAdapter writes into the recyclerview looked up in onViewCreated. Selection is kept on
 * each ListDTO's own select flag and changed in place, so no separate selection state exists. The
 * OnVoteClick listener receives the adapter's whole data list, selected and unselected alike, and
 * must filter on select itself.
 */
package com.zalvalio.cheers.popup

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.util.GlideUtils
import com.zalvalio.cheers.R
import com.zalvalio.cheers.entity.ListWineRaceUserEntity
import com.zalvalio.cheers.entity.ListWineRaceUserEntity.DataDTO.ListDTO
import com.zalvalio.cheers.utils.AdapterUtil
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig

/**
 * The JvmName renames the generated getter so it does not collide with the getContext() signature
 * inherited from BasePopupWindow.
 */
class GameSelectPersonPopup(@get:JvmName("getContext_2") var context: Context) : BasePopupWindow(context) {

    var recyclerview: RecyclerView? = null
    /**
     * Stays null until setAdapter runs, and the confirm tap does nothing while it is null.
     */
    var adapter: CommonAdapter<ListWineRaceUserEntity.DataDTO.ListDTO>? = null
    var iv_sure: ImageView? = null

    public fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_game_select_person)
    }

    override fun onViewCreated(contentView: View) {
        recyclerview = contentView.findViewById(R.id.recyclerview)
        iv_sure = contentView.findViewById(R.id.iv_sure)
        // Both the adapter and the listener must be set, or the tap is silently ignored.
        iv_sure?.setOnClickListener { view: View? ->
            if (adapter != null && mOnVoteClick != null) mOnVoteClick?.click(
                adapter!!.datas
            )
        }
    }

    /**
     * Builds a new adapter on every call and replaces the old one. It throws if onViewCreated has
     * not yet assigned recyclerview.
     */
    fun setAdapter(list: List<ListDTO>) {
        adapter = object : CommonAdapter<ListDTO>(
            context,
            R.layout.item_cq_person_select, list
        ) {
            override fun convert(holder: ViewHolder, t: ListDTO) {
                holder.setText(R.id.tv_userName, AdapterUtil.getEmptyString(t.userName))
                GlideUtils.loadCircle(
                    mContext, AdapterUtil.getEmptyString(t.userHeader),
                    holder.getView<View>(R.id.image) as ImageView
                )
                if (t.select) {
                    holder.setImageResource(R.id.tv_status, R.drawable.icon_yxz)
                } else {
                    holder.setImageResource(R.id.tv_status, R.drawable.icon_wxz)
                }
                // The listener is re-attached on each bind, so it always acts on the item bound at
                // that moment.
                holder.itemView.setOnClickListener { v: View? ->
                    if (t.select) {
                        t.select = false
                    } else {
                        //判断是否选择了2个，选了2个,不能再点击
                        var num = 0
                        // Counts the flags across the adapter's data rather than keeping a
                        // counter. For example, with two items already selected, tapping a third
                        // leaves it unselected, while tapping a selected item always clears it.
                        for (dto in adapter!!.datas) {
                            if (dto.select) {
                                num++
                            }
                        }
                        if (num < 2) {
                            t.select = true
                        } else {
                            // Returning here skips the refresh, since nothing changed.
                            return@setOnClickListener
                        }
                    }
                    // Rebinds every row so the status icon matches the new flag.
                    notifyDataSetChanged()
                }
            }
        }
        recyclerview!!.layoutManager = LinearLayoutManager(context)
        recyclerview!!.adapter = adapter
    }

    var mOnVoteClick: OnVoteClick? = null
    fun setOnVoteClick(click: OnVoteClick) {
        mOnVoteClick = click
    }

    interface OnVoteClick {
        fun click(list: List<ListDTO>)
    }

    protected override fun onCreateShowAnimation(): Animation {
        return AnimationHelper
            .asAnimation()
            .withScale(ScaleConfig.CENTER)
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper
            .asAnimation()
            .withScale(ScaleConfig.CENTER)
            .toDismiss()
    }

    // BasePopup 3 takes the content view through setContentView; this runs after every field above.
    init {
        setContentView(onCreateContentView())
    }
}
