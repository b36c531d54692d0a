/*
 * Shows a centred, scale-animated popup that lists users, one row per
 * GiftUserEntity.DataDTO.ListDTO, each with a name, a circular head image and an optional type
 * label. The constructor's context is kept in popupContext, and setAdapter hands it to both the
 * adapter and the LinearLayoutManager; setContext swaps it for later setAdapter calls.
 * onViewCreated must run before setAdapter, because setAdapter writes to recyclerview with a
 * non-null assertion. Tapping the close image dismisses the popup.
 */
package com.zalvalio.cheers.popup

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.util.GlideUtils

import com.zalvalio.cheers.R
import com.zalvalio.cheers.entity.GiftUserEntity
import com.zalvalio.cheers.utils.AdapterUtil

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig

class GiftPersonPopup(context: Context?) : BasePopupWindow(context) {


    private var popupContext: Context?=null
    var recyclerview: RecyclerView? = null
    var image_close: ImageView? = null
    var tv_title: TextView? = null
    /**
     * Rebuilt on every setAdapter call, so a later list replaces the earlier one rather than being
     * appended to it.
     */
    var adapter: CommonAdapter<GiftUserEntity.DataDTO.ListDTO>? = null

    init {
        popupContext = context
    }

    fun getPopupContext(): Context? {
        return popupContext
    }

    fun setContext(context: Context?) {
        popupContext = context
    }

    fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_gift_person)
    }

    override fun onViewCreated(contentView: View) {
        image_close = contentView.findViewById(R.id.image_close)
        recyclerview = contentView.findViewById(R.id.recyclerview)
        tv_title = contentView.findViewById(R.id.tv_title)
        // Guarded so a layout without image_close still works; the popup then has no close button
        // of its own.
        if (image_close != null) {
            image_close!!.setOnClickListener { dismiss() }
        }
    }

    fun setAdapter(list: List<GiftUserEntity.DataDTO.ListDTO>) {
        adapter = object : CommonAdapter<GiftUserEntity.DataDTO.ListDTO>(
            popupContext,
            R.layout.item_person_gift,
            list
        ) {
            override fun convert(holder: ViewHolder, t: GiftUserEntity.DataDTO.ListDTO) {

                holder.setText(R.id.tv_userName, AdapterUtil.getEmptyString(t.userName))
                GlideUtils.loadCircle(
                    mContext,
                    AdapterUtil.getEmptyString(t.userHeader),
                    holder.getView<ImageView>(R.id.image_head)
                )
                holder.setText(R.id.tv_userTypeStr, AdapterUtil.getEmptyString(t.userTypeStr))
                // Both branches set visibility, so a recycled row that showed a label loses it
                // when the next item's userTypeStr is null or empty.
                if(!TextUtils.isEmpty(t.userTypeStr)) {
                    holder.setVisible(R.id.tv_userTypeStr, true)
                }else{
                    holder.setVisible(R.id.tv_userTypeStr, false)
                }
            }
        }
        // The layout manager and adapter are set together on each call, using whatever
        // popupContext holds at that moment.
        recyclerview!!.layoutManager = LinearLayoutManager(popupContext)
        recyclerview!!.adapter = adapter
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

    // BasePopup 3 takes the content view through setContentView; this runs after every field above.
    init {
        setContentView(onCreateContentView())
    }
}
