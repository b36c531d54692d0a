/*
 * Shows the shop tab: a banner carousel, a row of category tabs, a two-column paged goods grid, a
 * search box and a shopping-cart badge. initData wires the listeners and starts three independent
 * loads (banner, categories, first goods page), each a coroutine in the view model's scope that
 * reads a result whose code 0 means success. cateCode is shared state: a tab selection writes it
 * and setData sends it with every page request. Resume and un-hide events refresh member status
 * into isVip and rebind the grid, and every resume reloads the cart badge.
 */
package com.zalvalio.cheers.fragment

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.base.BaseVMFragment
import cn.pk.mylibrary.util.Utils
import cn.pk.mylibrary.widget.GridSpacingItemDecoration
import cn.pk.mylibrary.widget.MultiStateView
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zalvalio.cheers.R
import com.zalvalio.cheers.activity.LoginPhoneAct
import com.zalvalio.cheers.activity.SearchResultAct
import com.zalvalio.cheers.activity.ShoppingCartAct
import com.zalvalio.cheers.adapter.ImageNetAdapter1
import com.zalvalio.cheers.databinding.FragmentShopBinding
import com.zalvalio.cheers.entity.DataBean
import com.zalvalio.cheers.entity.EcomGoodslistEntity
import com.zalvalio.cheers.entity.SelectEntity
import com.zalvalio.cheers.http.HttpUtils
import com.zalvalio.cheers.popup.Tips1Popup
import com.zalvalio.cheers.viewmodel.ShopViewModel
import com.youth.banner.indicator.CircleIndicator
import kotlinx.coroutines.launch
import me.yokeyword.fragmentation.SupportHelper

/**
 * Fragment whose view model supplies every network call, while viewBinding gives access to the
 * layout's views.
 */
class ShopFragment : BaseVMFragment<ShopViewModel, FragmentShopBinding>() {
    private var adapter: CommonAdapter<EcomGoodslistEntity.DataDTO.ListDTO>? = null

    /**
     * Set to true only by person(), and reset to false when the fragment becomes visible or
     * resumes without a login token; the grid is rebound after each change.
     */
    var isVip = false
    var key: String = ""
    override fun initData() {
        // The search button and the keyboard Enter key run the same steps: hide the keyboard,
        // reject empty text with a toast, otherwise open SearchResultAct with the text under "key"
        // and clear the box.
        viewBinding!!.top.title.text = "干杯商城"
        invisible(viewBinding!!.top.linRight)
        viewBinding!!.tvSearch.setOnClickListener {

            SupportHelper.hideSoftInput(viewBinding?.edContent)
            val content = viewBinding?.edContent?.getText().toString()
            if (TextUtils.isEmpty(content)) {
                toasterr("请输入搜索内容")
                return@setOnClickListener
            }
            val bundle = Bundle()
            bundle.putString("key", content)
            startActivity(SearchResultAct::class.java, bundle)
            viewBinding?.edContent?.setText("")

        }
        viewBinding!!.tablayout.addOnTabSelectedListener(object

            :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {

                // list1 is filled in the same order the tabs are added, so a tab's position
                // indexes its entry; position 0 is "全部" with an empty code, which requests every
                // category. Changing category restarts paging from page 1.
                cateCode = list1.get(tab.position).code
                setData(true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        viewBinding!!.edContent.setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                //回车键的事件都在这里处理
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {

                    //只在抬起时执行搜索
                    if (event.getAction() == KeyEvent.ACTION_UP) {

                        SupportHelper.hideSoftInput(viewBinding?.edContent)
                        val content = viewBinding?.edContent?.getText().toString()
                        if (TextUtils.isEmpty(content)) {
                            toasterr("请输入搜索内容")
                            return true
                        }
                        val bundle = Bundle()
                        bundle.putString("key", content)
                        startActivity(SearchResultAct::class.java, bundle)
                        viewBinding?.edContent?.setText("")
                    }
                    return true
                }
                return false
            }
        })
        // Installs the adapter with an empty list first so that setData can fill it through
        // setDatas/addDatas later.
        setAapter(ArrayList())
        // Pull-down reloads page 1 and pull-up requests the next page; both go through setData.
        viewBinding?.smartRefresh?.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                setData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                setData(false)
            }
        })
        viewBinding!!.layoutCart.setOnClickListener {
            // An empty token means no login, so the login prompt is shown instead of opening the
            // cart.
            if (TextUtils.isEmpty(HttpUtils.TOKEN)) {
                showLogin()
                return@setOnClickListener
            }
            _startActivity(ShoppingCartAct::class.java)
        }
        bannerlist()
        listGoodsCategory()
        setData(true)
    }

    fun setAapter(list: ArrayList<EcomGoodslistEntity.DataDTO.ListDTO>) {
        // The fragment itself is passed to the adapter along with the row layout.
        adapter = GoodsAdapter(list, this, mContext, R.layout.item_goods)

        // Two columns with 10dp spacing between items.
        viewBinding!!.recyclerview.layoutManager = GridLayoutManager(mContext, 2)
        viewBinding!!.recyclerview.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                Utils.dpToPx(10f),
                false
            )
        )


        viewBinding!!.recyclerview.adapter = adapter
    }

    var cateCode: String = ""
    var list1 = ArrayList<SelectEntity>()
    fun listGoodsCategory() {

        viewModel!!.viewModelScope.launch {
            showProgress()
            val result = viewModel!!.listGoodsCategory()
            dismissProgress()
            if (result.code == 0) {
                val resp = result.data
                resp?.let {
                    list1.clear()
                    // "全部" is flagged selected only when no category is chosen yet; otherwise the
                    // entry whose cateCode matches the current one gets the flag. The flag is
                    // stored in SelectEntity but tabs are created from the title alone.
                    if (TextUtils.isEmpty(cateCode)) {
                        list1.add(SelectEntity("全部", true, ""))
                    } else {
                        list1.add(SelectEntity("全部", false, ""))
                    }

                    for (res in resp.list) {

                        if (res.cateCode.equals(cateCode)) {
                            list1.add(SelectEntity(res.cateName, true, res.cateCode))
                        } else {
                            list1.add(SelectEntity(res.cateName, false, res.cateCode))
                        }

                    }

                    for (bean in list1) {
                        viewBinding!!.tablayout.addTab(
                            viewBinding!!.tablayout.newTab().setText(bean.title)
                        )
                    }
                }
            } else {
                toasterr(result.msg)

            }
        }
    }

    /**
     * Loads the carousel; on success the banner is built even when the data is null, in which case
     * it receives an empty list.
     */
    fun bannerlist() {
        viewModel!!.viewModelScope.launch {
            val result = viewModel!!.list("5")
            if (result.code == 0) {
                val list = ArrayList<DataBean>()
                val resp = result.data
                resp?.let {
                    for (res in resp) {
                        list.add(
                            DataBean(
                                res.bimg,
                                res.bname,
                                0
                            )
                        )
                    }
                }
                initBanner(list)
            } else {
                toasterr(result.msg)
            }
        }
    }

    /**
     * Each banner item is drawn by ImageNetAdapter1 with a circle indicator; the click listener
     * does nothing.
     */
    fun initBanner(list: ArrayList<DataBean>) {
        //设置轮播要显示的数据

        val adapter =
            ImageNetAdapter1(list)
        viewBinding!!.banner
            .setAdapter(adapter)
            .setIndicator(CircleIndicator(mContext))
            .addOnPageChangeListener(BannerPageChangeListener())
            .setOnBannerListener { data, position ->
            }
    }

    var pageSize = 20
    var pageNum = 1
    /**
     * Paging works like this: a refresh resets pageNum to 1, and each load-more increments it
     * first, so the first load-more asks for page 2 with 20 items.
     */
    fun setData(isRefresh: Boolean) {
        if (isRefresh) {
            pageNum = 1
        } else {
            pageNum++
        }


        viewModel!!.viewModelScope.launch {

            val result = viewModel!!.ecomGoodslist(pageNum, pageSize, cateCode, key)

            // Both indicators are stopped on every response, whichever gesture started the
            // request.
            viewBinding!!.smartRefresh.finishRefresh()
            viewBinding!!.smartRefresh.finishLoadMore()


            if (result.code == 0) {
                if (isRefresh) {
                    adapter?.setDatas(result.data!!.list)
                } else {
                    // Example: with 40 rows shown and a server total of 40, nothing is appended
                    // and the coroutine returns before the content/empty state is recalculated;
                    // pageNum stays incremented.
                    val total = adapter!!.datas.size
                    //已全部加载时不再追加
                    if (total >= result.data!!.total) {
                        return@launch
                    } else {
                        val resp = result.data
                        resp?.let {

                            adapter?.addDatas(resp.list)
                        }
                    }
                }
            } else {
                // A failed refresh empties the grid, so the empty state shows below; a failed
                // load-more keeps the rows already loaded.
                if (isRefresh) adapter?.clearDatas() else pageNum--
                toast(result.msg)
            }

            // The content view is shown while any row exists, and the empty view otherwise.
            if (adapter?.datas?.size!! > 0) {
                viewBinding!!.multiStateView.viewState = MultiStateView.ViewState.CONTENT

            } else {
                viewBinding!!.multiStateView.viewState = MultiStateView.ViewState.EMPTY

            }
        }
    }

    override fun initParms(parms: Bundle) {

    }

    /**
     * Starts true and becomes false the first time the fragment is un-hidden; only after that does
     * onResume also refresh member status.
     */
    var Onhidden = true
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A fragment switched in by show/hide gets this call instead of onResume, so member status
        // is refreshed here as well.
        if (!hidden) {
            Onhidden = false
            Log.i("test88", "onHiddenChanged")
            if (TextUtils.isEmpty(HttpUtils.TOKEN)) {
                isVip = false
                adapter?.notifyDataSetChanged()
            } else {
                person()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        //页面显示过之后才刷新会员状态
        if (!Onhidden) {
            Log.i("test88", "onResume")
            if (TextUtils.isEmpty(HttpUtils.TOKEN)) {
                isVip = false
                adapter?.notifyDataSetChanged()
            } else {
                person()
            }
        }

        // The cart badge reloads on every resume, whether or not the fragment has been shown yet.
        shoppingcartlist()
    }

    fun person() {
        viewModel!!.viewModelScope.launch {
            val result = viewModel!!.personalInfo()

            if (result.code == 0) {
                result.data?.let {
                    if (!TextUtils.isEmpty(it.userLevel)) {
                        // A numeric level above 1 sets isVip; for example "2" sets it, while "1"
                        // or an empty level leaves the current value unchanged.
                        if (it.userLevel.toInt() > 1) {
                            isVip = true
                        }
                    }
                }
                // Rebinding runs after every successful response, even when the data is null.
                adapter?.notifyDataSetChanged()
            }
        }
    }

    fun shoppingcartlist() {
        viewModel!!.viewModelScope.launch {
            // The badge is hidden before the request, so it stays hidden if the call fails or
            // returns no data.
            gone(viewBinding!!.tvNum)
            // Only the total count from this response is read, not its items.
            val result = viewModel!!.shoppingcartlist(1, 2)
            if (result.code == 0) {
                val resp = result.data
                resp?.let {
                    // Example: a total of 150 shows "99+", 7 shows "7", and 0 or less hides the
                    // badge.
                    if (resp.total > 99) {
                        viewBinding!!.tvNum.text = "99+"
                    } else {
                        viewBinding!!.tvNum.text = "" + resp.total
                    }
                    if (resp.total <= 0) {
                        gone(viewBinding!!.tvNum)
                    } else {
                        visible(viewBinding!!.tvNum)
                    }
                }
            }
        }
    }

    override fun widgetClick(v: View) {
    }


    fun showLogin() {
        // Does nothing when a token exists, so callers may invoke it without checking the login
        // first.
        if (!TextUtils.isEmpty(HttpUtils.TOKEN)) return
        val popup = Tips1Popup(mContext)
        popup.popupGravity = Gravity.CENTER
        popup.showPopupWindow()
        popup.setRightTitle("去登录")
        popup.settitle("温馨提示")
        popup.setcount("您还未登录，请先登录")
        // Confirming opens the phone login screen and then closes the popup.
        popup.setOnSure(object : Tips1Popup.OnSure {
            override fun sure() {
                _startActivity(LoginPhoneAct::class.java)
                popup.dismiss()

            }
        })

    }
}
