/*
 * Shows a four-column grid of gifts decoded from a JSON string argument, lets the user select one
 * card, and posts an event when the selected card is tapped again. initParms must fill list before
 * initData calls setadapter, which hands list to the adapter. The selection lives in each bean's
 * isSelect flag and in the shared NetworkUtil.gcode, and clearStatus rebuilds the flags from
 * gcode.
 */
package com.zalvalio.cheers.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager

import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseVMFragment
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.Utils
import cn.pk.mylibrary.viewmodel.NoViewModel
import cn.pk.mylibrary.widget.GridSpacingItemDecoration

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.FragmentGiftBinding
import com.zalvalio.cheers.entity.GiftDataBean
import com.zalvalio.cheers.event.SendGiftEvent
import com.zalvalio.cheers.utils.NetworkUtil

import org.greenrobot.eventbus.EventBus

class GiftFragment : BaseVMFragment<NoViewModel, FragmentGiftBinding>() {
    var list: List<GiftDataBean>? = null
    var adapter: CommonAdapter<GiftDataBean>? = null

    override fun initParms(parms: Bundle?) {
        parms?.let {
            val info = it.getString("info")
            val type = object : TypeToken<List<GiftDataBean>>() {}.type
            // If the "info" argument is missing or null, Gson returns null, so list stays null.
            list = Gson().fromJson(info, type)
        }
    }

    override fun initData() {
        Log.i("test25", Gson().toJson(list))
        setadapter()

    }


    override fun widgetClick(v: View) {
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setadapter() {
        adapter = object : CommonAdapter<GiftDataBean>(
            mContext,
            R.layout.item_gift,
            list
        ) {
            override fun convert(holder: ViewHolder, t: GiftDataBean) {
                // Both price views get the same formatted value.
                holder.setText(R.id.tv_price, Utils.Decimal(getEmptyString(t.price)))
                holder.setText(R.id.tv_price1, Utils.Decimal(getEmptyString(t.price)))
                holder.setText(R.id.tv_name, getEmptyString(t.name))
                if (t.isSelect) {
                    (holder.getView(R.id.lin) as LinearLayout).setBackgroundResource(R.drawable.shape_ffffff_e97cbc_r_15)
                    holder.setVisible(R.id.ll_send, true)
                    // The label depends on the shared NetworkUtil.gtype: one text when it is 1,
                    // another text for any other value.
                    if (NetworkUtil.gtype == 1) {
                        holder.setText(R.id.tv_send_type, "赠送给")
                    } else {
                        holder.setText(R.id.tv_send_type, "赠送")
                    }
                } else {
                    (holder.getView(R.id.lin) as LinearLayout).setBackgroundResource(R.drawable.shape_white_r_15)
                    holder.setVisible(R.id.ll_send, false)
                }
                GlideUtils.load(
                    mContext,
                    t.url,
                    holder.getView(R.id.image) as ImageView
                )
                // Tapping an unselected card selects it alone. Tapping the card that is already
                // selected posts SendGiftEvent carrying its gimg2.
                holder.getView<LinearLayout>(R.id.lin).setOnClickListener {
                    // gcode is set before the branch, so it follows the last tapped card in both
                    // cases.
                    NetworkUtil.gcode = t.gcode
                    if (t.isSelect) {
                        EventBus.getDefault().post(SendGiftEvent(t.gimg2))
                    } else {
                        datas.forEach {
                            it.isSelect = false
                        }
                        t.isSelect = true
                        // The whole list is refreshed because the previously selected card could
                        // be in any row and must also be redrawn.
                        notifyDataSetChanged()
                    }
                }
            }
        }
        // The decoration is also given 4 spans, so a change to the column count must be made in
        // both places.
        viewBinding!!.recyclerview.layoutManager = GridLayoutManager(mContext, 4)
        viewBinding!!.recyclerview.addItemDecoration(
            GridSpacingItemDecoration(
                4,
                Utils.dpToPx(6f), false
            )
        )
        viewBinding!!.recyclerview.adapter = adapter

    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearStatus() {
        // A bean is selected only if its gcode equals NetworkUtil.gcode, and every other bean is
        // cleared. If nothing matches, no card stays selected. The null-safe calls make this do
        // nothing before setadapter has run.
        adapter?.datas?.forEach {
            if (it.gcode.equals(NetworkUtil.gcode)) {
                it.isSelect = true
            } else {
                it.isSelect = false
            }
        }
        adapter?.notifyDataSetChanged()
    }
}
