/*
 * Binds each line item of an order's detail list to a row showing its image, name, money and
 * quantity. Each row also has a tv_tk action whose visibility and target screen depend on the
 * activity's orderStatus and refundState. Those fields are read from OrderInfoAct when each row is
 * bound, so they must be set before the list refreshes.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView

import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.Utils

import com.zalvalio.cheers.R
import com.zalvalio.cheers.entity.FindOrderDetailEntity

class OrderDetailAdapter(
    list: ArrayList<FindOrderDetailEntity.DataDTO.OrderDetailDTO>,
    private val act: OrderInfoAct,
    context: Context,
    viewItemLayout: Int
) : CommonAdapter<FindOrderDetailEntity.DataDTO.OrderDetailDTO>(
    context,
    viewItemLayout,
    list
) {

    override fun convert(holder: ViewHolder, item: FindOrderDetailEntity.DataDTO.OrderDetailDTO) {
        GlideUtils.load(mContext!!, act.getEmptyString(item.gimg), holder.getView(R.id.image))
        holder.setText(R.id.tv_gname, act.getEmptyString(item.gname))
        // Money is passed to Utils.Decimal1 as a string and given a ¥ prefix, and toInt truncates
        // the count, so 2.9 shows as x2.
        holder.setText(R.id.tv_momey,"¥${ Utils.Decimal1(item.gOrderMoney.toString()) }")
        holder.setText(R.id.tv_time,"数量 x${item.gOrderCount.toInt()}")

        // When orderStatus is "3", tv_tk always shows and opens AfterSalesAct. Otherwise it shows
        // only if refundState is non-empty and opens RefundInfoAct. Both targets receive the
        // activity's orderCode.
        if ("3" == act.orderStatus) {
            holder.setVisible(R.id.tv_tk,true)

            val text = holder.getView<TextView>(R.id.tv_tk)
            text.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("orderCode", act.orderCode)
                act.startActivity(AfterSalesAct::class.java, bundle)
            }
        }else{
            if (!TextUtils.isEmpty(act.refundState)) {
                holder.setVisible(R.id.tv_tk,true)
            } else {
                holder.setVisible(R.id.tv_tk,false)
            }

            val text = holder.getView<TextView>(R.id.tv_tk)
            text.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("orderCode", act.orderCode)
                act.startActivity(RefundInfoAct::class.java, bundle)
            }
        }
    }
}
