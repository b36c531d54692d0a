/*
 * Shows a two-column grid of goods matching a search keyword, paged through a pull-to-refresh
 * layout. The keyword arrives in the launch bundle through initParms and can be replaced from the
 * edit box by the search button or the Enter key. Each new search calls autoRefresh, which reaches
 * setData(true) through the refresh listener. setData fetches one page through the view model,
 * replaces or appends the adapter's items, then switches the multi-state view between content and
 * empty. Tapping an item opens its detail screen, or shows a login prompt when no token is held.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.Utils
import cn.pk.mylibrary.widget.GridSpacingItemDecoration
import cn.pk.mylibrary.widget.MultiStateView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActSearchResultBinding
import com.zalvalio.cheers.entity.EcomGoodslistEntity
import com.zalvalio.cheers.http.HttpUtils
import com.zalvalio.cheers.popup.Tips1Popup
import com.zalvalio.cheers.viewmodel.ShopViewModel
import kotlinx.coroutines.launch
import me.yokeyword.fragmentation.SupportHelper

class SearchResultAct :BaseFullscreenVMActivity<ShopViewModel,ActSearchResultBinding>() {
    private var adapter: CommonAdapter<EcomGoodslistEntity.DataDTO.ListDTO>? = null
    var key = ""
    var pageSize = 20
    /**
     * One-based page counter that names the page being requested: refresh resets it to 1 and
     * load-more increments it before the request is sent.
     */
    var pageNum = 1

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> this.finish()
            R.id.tv_search ->{
                SupportHelper.hideSoftInput(viewBinding?.edContent)
                key = viewBinding?.edContent?.text.toString()
                // Goes through the refresh listener rather than calling setData directly, so the
                // page resets to 1 and the refresh indicator shows.
                viewBinding?.smartRefresh?.autoRefresh()
            }
        }
    }

    override fun doBusiness(mContext: Context?) {
        viewBinding.top.title.text = "搜索结果"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.tvSearch.setOnClickListener(this)
        viewBinding?.edContent?.setText(key)
        viewBinding!!.edContent.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Both key-down and key-up of Enter are consumed, but the search runs only on
                // ACTION_UP, so one press searches once; a null event returns false.
                if (event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                    if(event.action == KeyEvent.ACTION_UP){
                        //强制隐藏软键盘
                        SupportHelper.hideSoftInput(viewBinding?.edContent)
                        key = viewBinding?.edContent?.text.toString()
                        viewBinding?.smartRefresh?.autoRefresh()
                    }
                    return true
                } else {
                    return false
                }
            }
        })
        // The adapter must exist before setData runs, because the result handler dereferences
        // adapter with !!.
        setAapter(ArrayList())
        viewBinding?.smartRefresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                setData(true)
            }
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                setData(false)
            }
        })
        setData(true)
    }
    fun setData(isRefresh: Boolean) {
        if (isRefresh) {
            pageNum = 1
        } else {
            pageNum++
        }
        viewModel!!.viewModelScope.launch {
            val result = viewModel!!.ecomGoodslist(pageNum,pageSize,"",key)
            // Both finish calls run on every response, so whichever indicator, refresh or
            // load-more, was active is stopped.
            viewBinding!!.smartRefresh.finishRefresh()
            viewBinding!!.smartRefresh.finishLoadMore()
            if(result.code==0){
                if(isRefresh){
                    adapter?.setDatas(result.data!!.list)
                }else{
                    // Stops appending once the list holds total items. For example, with total 45
                    // and pageSize 20, pages 1 and 2 give 40 and page 3 brings it to 45. A further
                    // load-more finds 45 >= 45 and returns early, skipping the state-view update
                    // below.
                    if (adapter!!.datas.size >= result.data!!.total) {
                        return@launch
                    }
                    adapter?.addDatas(result.data?.list)
                }
            }else{
                // On failure a refresh empties the list, while a load-more keeps the items already
                // shown.
                if (isRefresh) adapter?.clearDatas() else pageNum--
                toast(result.msg)
            }
            if(adapter?.datas?.size!! > 0){
                viewBinding!!.multiStateView.setViewState(MultiStateView.ViewState.CONTENT)
            }else{
                viewBinding!!.multiStateView.setViewState(MultiStateView.ViewState.EMPTY)
            }
        }
    }

    /**
     * The given list is the adapter's starting data. Each call also adds another spacing
     * decoration to the same RecyclerView, so it is called once, from doBusiness.
     */
    fun setAapter(list: ArrayList<EcomGoodslistEntity.DataDTO.ListDTO>) {
        adapter = object : CommonAdapter<EcomGoodslistEntity.DataDTO.ListDTO>(mContext, R.layout.item_goods, list) {
            override fun convert(holder: ViewHolder, t: EcomGoodslistEntity.DataDTO.ListDTO) {
                GlideUtils.load(mContext!!, getEmptyString(t.gimg), holder.getView<View>(R.id.image) as ImageView)
                holder.setText(R.id.tv_gname, t.gname)
                holder.setText(R.id.tv_goutPrice, Utils.Decimal1(t.goutPrice))
                holder.setText(R.id.tv_gsalenum, "已售" + t.gsalenum + "件")
                holder.itemView.setOnClickListener {
                    // Opening an item requires a token; without one the login prompt is shown
                    // instead.
                    if(TextUtils.isEmpty(HttpUtils.TOKEN)){
                        showLogin()
                        return@setOnClickListener
                    }
                    val bundle = Bundle()
                    // The goods code is passed to the detail screen under the key "id".
                    bundle.putString("id",t.gcode)
                    startActivity(GoodstInfoAct::class.java,bundle)
                }
            }
        }
        viewBinding!!.recyclerview.setLayoutManager(GridLayoutManager(mContext, 2))
        viewBinding!!.recyclerview.addItemDecoration(GridSpacingItemDecoration(2, Utils.dpToPx(10f), false))
        viewBinding!!.recyclerview.setAdapter(adapter)
    }
    fun showLogin(){
        if(!TextUtils.isEmpty(HttpUtils.TOKEN)){
            return
        }
        val popup = Tips1Popup(mContext)
        popup.setPopupGravity(Gravity.CENTER)
        popup.showPopupWindow()
        popup.setRightTitle("去登录")
        popup.settitle("温馨提示")
        popup.setcount("您还未登录，请先登录")
        popup.setOnSure(object : Tips1Popup.OnSure {
            override fun sure() {
                // Opens the phone login screen and closes the prompt.
                _startActivity(LoginPhoneAct::class.java)
                popup.dismiss()
            }
        })
    }
    override fun initParms(parms: Bundle?) {
        parms?.let {
            // A missing "key" leaves the keyword empty, and the first load searches with that
            // empty keyword.
            key = it.getString("key","")
        }
    }
}
