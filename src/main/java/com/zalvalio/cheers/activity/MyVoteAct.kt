/*
 * Shows the user's votes as a paged list with two tabs, loading each page through
 * MyVoteViewModel.listVote and drawing rows with a CommonAdapter. The pull-to-refresh layout
 * drives all loading: onResume calls autoRefresh, its refresh callback calls setData(true), and
 * its load-more callback calls setData(false). The fields pageNum, refresh and vType are shared by
 * the tab clicks, setData and the row bindings, so switching tabs changes both the query and what
 * a row tap opens. Deleting a row calls removeVote and then triggers another refresh.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager

import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.widget.MultiStateView

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActMyVoteBinding
import com.zalvalio.cheers.entity.ListVoteEntity.DataDTO.ListDTO
import com.zalvalio.cheers.entity.VCodeBody
import com.zalvalio.cheers.popup.Tips1Popup
import com.zalvalio.cheers.viewmodel.MyVoteViewModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MyVoteAct : BaseFullscreenVMActivity<MyVoteViewModel,ActMyVoteBinding>() {

    /**
     * One-based page index: reset to 1 on refresh, incremented on load more, and moved back (never
     * below 1) when a load more adds nothing.
     */
    var pageNum = 1
    var pageSize = 15
    /**
     * Either "1" or "2", set by the tabs; sent to listVote and read by the row bindings when a row
     * is bound and when it is tapped.
     */
    var vType:String="1"
    /**
     * Holds the mode of the latest setData call; the coroutine reads this field, not its own
     * parameter, and a response is applied only when no newer call was made before it arrived.
     */
    var refresh = true
    private var loadSeq = 0
    var adapter: CommonAdapter<ListDTO>? = null
    /**
     * Read from the launching bundle; forwarded to VoteAct and mapped to "2" or "1" as the last
     * listVote argument.
     */
    var isTime = false

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }
            R.id.tv_t1 -> {
                viewBinding.tvT1.setTextColor(ContextCompat.getColor(mContext!!, com.pk.im.R.color._75FBFB))
                viewBinding.tvT2.setTextColor(ContextCompat.getColor(mContext!!, com.pk.im.R.color._ffffff))
                visible(viewBinding.view1)
                invisible(viewBinding.view2)
                vType="1"
                // Reloads from page 1 so the other tab's results replace the list instead of being
                // appended.
                setData(true)
            }
            R.id.tv_t2 -> {
                viewBinding.tvT1.setTextColor(ContextCompat.getColor(mContext!!, com.pk.im.R.color._ffffff))
                viewBinding.tvT2.setTextColor(ContextCompat.getColor(mContext!!, com.pk.im.R.color._75FBFB))
                invisible(viewBinding.view1)
                visible(viewBinding.view2)
                vType="2"
                setData(true)
            }
            R.id.lin_right -> {//发起投票
                val bundle=Bundle()
                bundle.putBoolean("intoH5",true)
                bundle.putBoolean("isTime",isTime)
                startActivity(VoteAct::class.java,bundle)
            }
        }
    }

    override fun initParms(parms: Bundle?) {
        if (parms != null) {
            // Falls back to false when the key is absent.
            isTime=parms.getBoolean("isTime",false)
        }
    }

    override fun doBusiness(mContext: Context) {
        viewBinding.top.title.text="我的投票"
        viewBinding.top.linLeft.setOnClickListener(this@MyVoteAct)
        viewBinding.top.rightTitle.text="发起投票"
        visible(viewBinding.top.rightTitle)
        viewBinding.top.rightTitle.setTextColor(Color.parseColor("#9171F6"))
        viewBinding.top.linRight.setOnClickListener(this@MyVoteAct)

        viewBinding.tvT1.setOnClickListener(this)
        viewBinding.tvT2.setOnClickListener(this)

        // The adapter is created empty before the listeners are attached, so setData's adapter!!
        // has an object to work on.
        setAdapter(ArrayList())
        viewBinding.smartRefresh.setOnRefreshLoadMoreListener(object :OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                setData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                setData(false)
            }
        })
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including the return from VoteAct or a detail screen, so the list
        // is always refetched from page 1.
        viewBinding.smartRefresh.autoRefresh()
    }

    /**
     * 设置数据
     */
    fun setData(refresh: Boolean) {//刷新数据
        // Example: with pages 1 and 2 shown, pageNum is 2; load more makes it 3, and an empty or
        // exhausted answer sets it back to 2.
        if (refresh) {
            pageNum = 1
        } else {
            pageNum++
        }
        this.refresh = refresh
        val seq = ++loadSeq
        viewModel.viewModelScope.launch {
            val org = viewModel.listVote(pageNum, pageSize,vType,if (isTime) "2" else "1")
            if (seq != loadSeq) return@launch
            // Both finish calls run in either mode; only the active animation is affected.
            viewBinding?.run {
                smartRefresh?.finishRefresh()
            }
            viewBinding?.run {
                smartRefresh?.finishLoadMore()
            }
            when (org.code) {
                0 -> {
                    if (!this@MyVoteAct.refresh) {//加载更多返回
                        if (org.data != null && org.data!!.list != null){
                            // Compared before appending: with total 30 and 30 rows shown, the page
                            // is dropped and pageNum rolled back; with 15 of 20 shown, the next 5
                            // are added.
                            if (adapter!!.datas.size >= org.data!!.total) {
                                pageNum-- //大于总数就-1
                                if (pageNum < 1) {
                                    pageNum = 1
                                }
                                // These early returns skip the empty/content update at the end, so
                                // the previous view state stays.
                                return@launch
                            }
                            adapter?.run {
                                addDatas(org.data!!.list)
                            }
                        }else{
                            // A missing data or list undoes the increment, clamped at 1.
                            pageNum--
                            if (pageNum < 1) {
                                pageNum = 1
                            }
                            return@launch
                        }
                    } else {
                        if (org.data != null && org.data!!.list != null){
                            Log.i("test22","size="+org.data!!.list.size)
                            adapter?.run {
                                setDatas(org.data!!.list)
                            }
                        }else{
                            // A refresh with no data empties the list, which then shows the empty
                            // state.
                            adapter?.run {
                                clearDatas()
                            }
                        }
                    }
                }
                else -> {
                    // On a non-zero code the message is shown and the adapter keeps its rows; a
                    // failed load-more asks for the same page next time.
                    if (!refresh) pageNum--
                    toasterr(org.msg)
                }
            }
            Log.i("test22","datassize="+adapter?.datas!!.size)
            //当等于0时
            if (adapter?.datas!!.size == 0) {
                viewBinding.multiStateView.viewState = MultiStateView.ViewState.EMPTY
            } else {
                viewBinding.multiStateView.viewState = MultiStateView.ViewState.CONTENT
            }
        }
    }

    fun setAdapter(list: List<ListDTO>) {
        adapter = object : CommonAdapter<ListDTO>(mContext, R.layout.item_my_vote, list) {
            override fun convert(holder: ViewHolder, t: ListDTO) {
                holder.setText(R.id.tv_vTitle, getEmptyString(t.vTitle))
                holder.setText(R.id.tv_time, getEmptyString(t.createTime))

                // The delete button appears only in tab "1".
                holder.setVisible(R.id.tv_del,"1"==vType)

                // Tab "1" opens MyVoteInfoAct with vCode and vType; the other tab opens the result
                // screen with vCode only.
                holder.itemView!!.setOnClickListener {
                    if ("1"==vType){
                        val bundle=Bundle()
                        bundle.putString("vCode",t.vCode)
                        bundle.putString("vType",vType)
                        startActivity(MyVoteInfoAct::class.java,bundle)
                    }else{
                        val bundle=Bundle()
                        bundle.putString("vCode",t.vCode)
                        startActivity(MyVoteInfoResultAct::class.java,bundle)
                    }

                }

                // Always opens the result screen, whatever the tab.
                holder.getView<TextView>(R.id.tv_info).setOnClickListener {//查看投票
                    val bundle=Bundle()
                    bundle.putString("vCode",t.vCode)
                    startActivity(MyVoteInfoResultAct::class.java,bundle)
                }

                // Asks for confirmation first; removeVote is called only from the popup's sure
                // callback.
                holder.getView<TextView>(R.id.tv_del).setOnClickListener {//删除投票
                    val popup= Tips1Popup(mContext)
                    popup.setPopupGravity(Gravity.CENTER)
                    popup.showPopupWindow()
                    popup.settitle("确认删除该投票吗？")
                    popup.setcount("")
                    popup.setRightTitle("确认删除")
                    popup.setOnSure(object : Tips1Popup.OnSure {
                        override fun sure() {
                            viewModel.viewModelScope.launch {
                                showProgress()
                                val body=VCodeBody()
                                body.setvCode(t.vCode)
                                val org = viewModel.removeVote(body)
                                dismissProgress()
                                when (org.code) {
                                    0 -> {
                                        // Waits 200 ms before the toast, and autoRefresh(200) then
                                        // delays the refresh by another 200 ms; it reloads page 1
                                        // without the deleted row.
                                        delay(200)
                                       toast("删除成功")

                                        viewBinding.smartRefresh.autoRefresh(200)
                                    }
                                    else -> {
                                       toasterr(org.msg)
                                    }
                                }
                            }
                        }
                    })
                }
            }
        }
        // The layout manager and adapter are both set here, so every setAdapter call replaces what
        // the list shows.
        viewBinding.recyclerview.layoutManager = LinearLayoutManager(mContext)
        viewBinding.recyclerview.adapter = adapter
    }

}
