/*
 * Lists account entries for the "金豆明细" screen inside a pull-to-refresh layout. `doBusiness`
 * installs an empty adapter, routes refresh and load-more gestures to `setData`, and loads once.
 * `setData` launches the `SignInViewModel` `listData2` request for one page, stops both refresh
 * indicators, and on a zero code with a non-empty list replaces the adapter's rows (refresh) or
 * appends them (load-more). Afterwards the `MultiStateView` shows EMPTY or CONTENT by the
 * adapter's row count.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager

import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.Utils
import cn.pk.mylibrary.widget.MultiStateView

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActGoldenBeanDetailsBinding
import com.zalvalio.cheers.entity.ListData2Entity
import com.zalvalio.cheers.viewmodel.SignInViewModel

import kotlinx.coroutines.launch

class GoldenBeanDetailsAct : BaseFullscreenVMActivity<SignInViewModel, ActGoldenBeanDetailsBinding>() {
    /**
     * Reset to 1 on refresh and raised by one on load-more inside `setData`; a load-more that
     * brings no page steps it back.
     */
    var pageNum = 1
    var pageSize = 15

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> finish()
        }
    }

    override fun doBusiness(mContext: Context?) {
        viewBinding.top.title.text = "金豆明细"
        viewBinding.top.linLeft.setOnClickListener(this)

        setAapter(arrayListOf())

        // Both gestures go through `setData`; load-more passes `false`, which asks for the next
        // page.
        viewBinding.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                    setData(true)
            }
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                    setData(false)
            }
        })
        setData(true)
    }

    fun setData(refresh: Boolean){
        if(refresh){
            pageNum = 1
        }else{
            pageNum++
        }
        viewModel.viewModelScope.launch {

            val rsData = viewModel.listData2("C16A6148CA284EDE9A80F75DC3352DE5", pageNum, pageSize)

            // Both finish calls run before the code check, so the refresh and load-more indicators
            // stop whether or not the request succeeded.
            viewBinding?.smartRefresh?.finishRefresh()
            viewBinding?.smartRefresh?.finishLoadMore()

            when (rsData.code) {
                0 -> {
                    // A page is taken only when every level of the reply is non-null and the
                    // list has at least one entry: a refresh replaces the rows with it, load-more
                    // appends it. Otherwise a refresh clears the rows, while load-more keeps the
                    // current rows and asks for the same page next time.
                    if (rsData.data != null && rsData.data.account != null
                            && rsData.data.account.list != null && rsData.data.account.list.size>0 &&
                            adapter != null){
                        if (refresh) adapter?.setDatas(rsData.data.account.list) else adapter?.addDatas(rsData.data.account.list)
                    } else if (refresh && adapter != null) {
                        adapter?.setDatas(arrayListOf())
                    } else if (!refresh) {
                        pageNum--
                    }
                }
                else -> {
                    if (!refresh) pageNum--
                }
            }
            Log.i("test22", "datassize=" + adapter?.datas!!.size)
            // State follows the adapter's row count, so a failed reply keeps CONTENT if rows were
            // already shown.
            if (adapter?.getDatas()!!.size == 0){
                viewBinding.multiStateView.viewState = MultiStateView.ViewState.EMPTY
            }else{
                viewBinding.multiStateView.viewState = MultiStateView.ViewState.CONTENT
            }
        }
    }

    private var adapter: CommonAdapter<ListData2Entity.DataBean.AccountBean.AccountInfo>?=null

    fun setAapter(
            mList: ArrayList<ListData2Entity.DataBean.AccountBean.AccountInfo>
    ) {
        adapter = object : CommonAdapter<ListData2Entity.DataBean.AccountBean.AccountInfo>(
                mContext, R.layout.item_mx, mList
        ) {
            override fun convert(holder: ViewHolder, t: ListData2Entity.DataBean.AccountBean.AccountInfo) {

                holder.setText(R.id.tv_title,t.cname)
                holder.setText(R.id.tv_time,t.createTime)
                // The raw `acMoney` text is displayed; only the color choice uses the
                // `Utils.Decimal` value.
                holder.setText(R.id.tv_price,t.acMoney)
                holder.setText(R.id.tv_acDes,getEmptyString(t.acDes))

                val s = Utils.Decimal(t.acMoney)
                // Positive amounts get `_A65EFF`, zero or negative ones `_00D9D8`; e.g. 5 takes
                // the first color, 0 and -3 the second.
                if (s.toDouble() > 0) {
                    holder.setTextColor(R.id.tv_price,ContextCompat.getColor(mContext, R.color._A65EFF))
                }else{
                    holder.setTextColor(R.id.tv_price,ContextCompat.getColor(mContext, R.color._00D9D8))
                }

            }
        }
        viewBinding.recyclerview.layoutManager = LinearLayoutManager(mContext)
        viewBinding.recyclerview.adapter = adapter
    }


    /**
     * Ignores the launch Bundle; this screen reads no parameters from it.
     */
    override fun initParms(parms: Bundle?) {

    }
}
