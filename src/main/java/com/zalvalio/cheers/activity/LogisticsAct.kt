/*
 * Shows the courier company, waybill number and tracking timeline for one order. initParms reads
 * the order number from the launch bundle before doBusiness runs. doBusiness installs an empty
 * adapter, then fetches the tracking data in a coroutine and fills the list. Each row draws a
 * vertical connector line whose ends are trimmed at the first and last entries.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActLogisticsBinding
import com.zalvalio.cheers.entity.KdsearchByOrderCodeEntity
import com.zalvalio.cheers.viewmodel.LogisticsViewModel
import kotlinx.coroutines.launch

class LogisticsAct : BaseFullscreenVMActivity<LogisticsViewModel, ActLogisticsBinding>() {

    /**
     * Created by setAapter. The convert callback reads its datas to find the last position.
     */
    var adapter: CommonAdapter<KdsearchByOrderCodeEntity.DataDTO.ListDTO>? = null

    private var orderno = ""


    override fun initParms(parms: Bundle?) {

        parms?.let {

            // Defaults to an empty string when the bundle lacks "orderno", and that empty value is
            // still sent to kdsearchByOrderCode.
            orderno = it.getString("orderno", "")
        }
    }

    override fun widgetClick(v: View?) {

        when (v?.id) {

            R.id.lin_left -> {
                finish()
            }
        }
    }

    override fun doBusiness(mContext: Context?) {
        viewBinding.top.title.text = "查看物流"
        viewBinding.top.linLeft.setOnClickListener(this)

        // The empty adapter is attached before the request, so the list exists and can later be
        // filled with setDatas.
        setAapter(arrayListOf())
        viewModel.viewModelScope.launch {
            showProgress()
            var response = viewModel.kdsearchByOrderCode(orderno)
            dismissProgress()

            response.data?.let {

                viewBinding.tvCompany.text = it.company + ":" + it.billno

                // A null or empty list leaves the timeline empty while the company line is still
                // shown.
                if (it.list != null && it.list.size > 0) {
                    adapter?.setDatas(it.list)
                }
            }
        }
    }

    fun setAapter(list: ArrayList<KdsearchByOrderCodeEntity.DataDTO.ListDTO>) {

        adapter = object : CommonAdapter<KdsearchByOrderCodeEntity.DataDTO.ListDTO>(
            mContext,
            R.layout.item_log_info,
            list
        ) {

            override fun convert(
                holder: ViewHolder?,
                t: KdsearchByOrderCodeEntity.DataDTO.ListDTO?
            ) {

                // Rows are recycled, so both lines are made visible again before one may be
                // hidden. With a single entry, both lines are hidden because the checks
                // below are independent.
                visible(holder?.getView(R.id.line_top))
                visible(holder?.getView(R.id.line_bottom))
                holder?.setText(R.id.tv_time, t?.time)
                holder?.setText(R.id.tv_des, t?.context)

                // The first entry hides its upper connector line, the last one its lower line
                if (holder?.getAdapterPosition() == 0) {
                    invisible(holder?.getView(R.id.line_top))
                }
                if (holder != null && holder.getAdapterPosition() == adapter!!.datas.size - 1) {
                    invisible(holder?.getView(R.id.line_bottom))
                }

            }
        }
        // A vertical linear layout shows the entries in the order the response lists them.
        viewBinding!!.recyclerview.layoutManager = LinearLayoutManager(mContext)
        viewBinding!!.recyclerview.adapter = adapter

    }

}
