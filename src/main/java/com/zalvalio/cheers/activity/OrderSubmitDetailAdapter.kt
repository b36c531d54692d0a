/*
 * Binds the goods lines of the order being submitted (OrderSubmitAct): image, name, price and
 * count, the VIP price when the buyer is a member, and a remark box per line whose text is kept in
 * the line's remarks, which the price quote and the submitted order send.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText

import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.Utils

import com.zalvalio.cheers.R
import com.zalvalio.cheers.entity.OrderDetailEntity

class OrderSubmitDetailAdapter(
    list: List<OrderDetailEntity>,
    private val act: OrderSubmitAct,
    context: Context,
    viewItemLayout: Int
) : CommonAdapter<OrderDetailEntity>(context, viewItemLayout, list) {

    override fun convert(holder: ViewHolder, item: OrderDetailEntity) {
        GlideUtils.load(mContext, act.getEmptyString(item.gimg), holder.getView(R.id.image))
        holder.setText(R.id.tv_name, act.getEmptyString(item.gname))
        holder.setText(R.id.tv_money, "¥${Utils.Decimal1(act.getEmptyString(item.price))}")
        holder.setText(R.id.tv_num, "x${item.gorderCount}")
        // 会员价
        val vip = act.isVip && !TextUtils.isEmpty(item.vipPrice)
        holder.setVisible(R.id.layout_vip_price, vip)
        holder.setVisible(R.id.tv_vip_money, vip)
        if (vip) {
            holder.setText(R.id.tv_vip_money, "¥${Utils.Decimal1(item.vipPrice)}")
        }
        // 备注: a recycled row drops the watcher of the line it showed before.
        val edit = holder.getView<EditText>(R.id.ed_remark)
        (edit.tag as? TextWatcher)?.let { edit.removeTextChangedListener(it) }
        edit.setText(act.getEmptyString(item.remarks))
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                item.remarks = s.toString()
            }
        }
        edit.addTextChangedListener(watcher)
        edit.tag = watcher
    }
}
