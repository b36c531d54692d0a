/*
 * Shows the members of a gathering in three tabs, with keyword search, pull to refresh and paged
 * loading. Launch extras pick the gathering (raceno), the order (orderCode), the opening tab (pos)
 * and whether editing is allowed. doBusiness wires the controls, then person() loads the current
 * user, the first page of the selected tab and the per-tab counts. Every later reload, whether
 * from a tab click, a search or a member edit, goes through the refresh layout to setData. Tabs 0
 * and 1 page the gathering member list into adapter, while tab 2 pages the order member list into
 * adapter1, and both lists share pageNum and userName.
 */
package com.zalvalio.cheers.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.widget.MultiStateView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActMemberManagementBinding
import com.zalvalio.cheers.entity.ListWineRaceUserEntity
import com.zalvalio.cheers.entity.SaveBillBody
import com.zalvalio.cheers.entity.SaveRewardBody
import com.zalvalio.cheers.entity.ScWineOrderUsereditBody
import com.zalvalio.cheers.entity.ScWineOrderUserlistEntity
import com.zalvalio.cheers.utils.PopupUtil
import com.zalvalio.cheers.viewmodel.MemberManagementViewModel
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.yokeyword.fragmentation.SupportHelper

class MemberManagementAct : BaseFullscreenVMActivity<MemberManagementViewModel, ActMemberManagementBinding>() {

    var hjSwcode: Int = 0
    /**
     * Selected tab. 0 and 1 load the gathering member list with ruType "4" and "3", and 2 loads
     * the order member list. It starts from the pos extra and changes on tab clicks.
     */
    var pos: Int = 0
    var orderno: String = ""
    /**
     * Server filter for the gathering member list. It is rewritten from pos on each load and keeps
     * its last value while pos is 2.
     */
    var ruType = "4"
    /**
     * Search keyword sent with every page of both lists. It is set on Enter and kept after the
     * input box is cleared, so later pages and tab switches keep the filter until the next search.
     */
    var userName = ""
    var orderCode = ""
    var raceno = ""
    var cname = ""
    var to = ""
    var toName = ""
    var edit = true
    var ouType = ""
    /**
     * Last mic and camera states the member list set for a member (MemberListAdapter's toggles).
     */
    var audioStatus = 0
    var videoStatus = 0
    /**
     * Current user's code, avatar and name, filled by person(). photo and name pass through
     * getEmptyString.
     */
    var from = ""
    var photo = ""
    var name = ""
    var pageSize = 10
    /**
     * Page cursor shared by both lists. A refresh resets it to 1 and each load-more adds one
     * before the request, so the second load-more after a refresh asks for page 3 with 10 rows.
     */
    var pageNum = 1
    /**
     * With a null bundle every field keeps its default, so pos is 0 and edit is true. With a
     * bundle, each missing key falls back to the same default.
     */
    override fun initParms(parms: Bundle?) {
        parms?.let {
            orderno = it.getString("orderno", "")
            orderCode = it.getString("orderCode", "")
            raceno = it.getString("raceno", "")
            cname = it.getString("cname", "")
            hjSwcode = it.getInt("hjSwcode", 0)
            edit = it.getBoolean("edit", true)
            pos = it.getInt("pos", 0)
            ouType = it.getString("ouType", "")

        }
    }

    override fun doBusiness(mContext: Context?) {
        // Both modes show the tab row. Only edit mode shows the third tab and uses the management
        // title.
        if (edit) {//可以编辑
            getViewBinding().top.title.text = "成员管理"
            visible(getViewBinding().linType)
            visible(getViewBinding().tvT3)
        } else {
            getViewBinding().top.title.text = "聚会成员"
            visible(getViewBinding().linType)
            gone(getViewBinding().tvT3)

        }
        getViewBinding().top.linLeft.setOnClickListener(this)
        getViewBinding().tvT1.setOnClickListener(this)
        getViewBinding().tvT2.setOnClickListener(this)
        getViewBinding().tvT3.setOnClickListener(this)

        getViewBinding().edContent.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only key events with the Enter key code are handled. The search runs on key up,
                // but both down and up return true so the key is consumed. Editor actions without
                // a key event return false.
                if (event?.keyCode == KeyEvent.KEYCODE_ENTER) { // 按回车键后，执行搜索操作
                    if (event.action == KeyEvent.ACTION_UP) {
                        SupportHelper.hideSoftInput(getViewBinding()?.edContent)
                        userName = getViewBinding()?.edContent?.text.toString()
                        // autoRefresh reaches setData through onRefresh, so a search reloads the
                        // counts and page one with the new keyword.
                        getViewBinding()!!.smartRefresh.autoRefresh()
                        getViewBinding()?.edContent?.setText("")
                    }
                    return true
                }
                return false
            }
        })

        getViewBinding().smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                setData()
            }

            // Load-more follows pos to pick the list, passing false so pageNum advances instead of
            // resetting.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (pos == 2) {
                    scWineOrderUserlist(false)
                } else {
                    listWineRaceUser(false)
                }
            }
        })
        person()

    }

    /**
     * Reloads the tab counts and page one of the list chosen by pos. Every refresh path ends here.
     */
    fun setData() {
        getRaceUserNums()
        if (pos == 2) {
            scWineOrderUserlist(true)
        } else {
            listWineRaceUser(true)
        }
    }

    fun person() {
        getViewModel()!!.viewModelScope.launch {
            // The progress shown here is dismissed by the list loader once its response arrives.
            // On the tab-2 path, the third tab is highlighted here because no click has set the
            // colors yet.
            showProgress()
            var result = getViewModel()?.personalInfo()
            if (result!!.code == 0) {
                from = result.data!!.userCode
                photo = getEmptyString(result.data!!.userHeader)
                name = getEmptyString(result.data!!.userName)
            } else {
                toasterr(result.msg)
            }
            if (pos == 2) {
                getViewBinding().tvT1.setTextColor(ContextCompat.getColor(mContext!!, com.pk.im.R.color._ffffff))
                getViewBinding().tvT2.setTextColor(ContextCompat.getColor(mContext!!, com.pk.im.R.color._ffffff))
                getViewBinding().tvT3.setTextColor(ContextCompat.getColor(mContext!!, com.pk.im.R.color._75FBFB))
                scWineOrderUserlist(true)
            } else {
                listWineRaceUser(true)
            }
            getRaceUserNums()

        }
    }

    /**
     * 各状态成员人数
     */
    fun getRaceUserNums() {
        // Writes the three counts for raceno into the tab labels. A failed check or null data
        // leaves the labels as they were.
        getViewModel().viewModelScope.launch {
            var result = getViewModel().getRaceUserNums(raceno)
            if (checkHttpCode(result.code, result.msg)) {
                result.data?.let {
                    getViewBinding().tvT1.text = "聚会中（" + it.onRace + "）"
                    getViewBinding().tvT2.text = "围观中（" + it.onLook + "）"
                    getViewBinding().tvT3.text = "待审核（" + it.toCheck + "）"
                }
            }
        }

    }

    /**
     * 聚会成员
     */
    fun listWineRaceUser( refresh: Boolean) {
        if (refresh) {
            pageNum = 1
        } else {
            pageNum++
        }
        getViewModel()!!.viewModelScope.launch {
            val reqPos = pos
            // The pos check sits inside the coroutine, so ruType is read from pos when the request
            // is built.
            if (pos == 0) {
                ruType = "4"
            } else if (pos == 1) {
                ruType = "3"
            }
            var result = getViewModel()!!.listWineRaceUser(pageNum, pageSize, raceno, ruType, userName)
            dismissProgress()
            // Both finish calls run whatever the outcome, so the refresh header and load footer
            // always stop.
            getViewBinding().smartRefresh.finishRefresh()
            getViewBinding().smartRefresh.finishLoadMore()
            if (reqPos != pos) {
                return@launch
            }
            if (result.code == 0) {
                if (refresh || adapter == null) {
                    setAdapter(result.data!!.list)
                } else {
                    // When the adapter already holds total rows, for example 20 of 20, the page is
                    // dropped and the coroutine returns before the view state is updated.
                    if (adapter!!.datas.size >= result.data!!.total) {
                        return@launch
                    } else {
                        adapter?.addDatas(result.data?.list)
                    }
                }
            } else {
                // On a failed refresh the old rows are cleared, so the check below falls to the
                // empty state.
                if (refresh) {
                    adapter?.clearDatas()
                } else {
                    pageNum--
                }
                toast(result.msg)
            }
            // The view shows content only when the adapter exists and holds at least one row.
            // Otherwise it shows the empty state.
            if (adapter != null && adapter?.datas?.size!! > 0) {
                getViewBinding().multiStateView.viewState = MultiStateView.ViewState.CONTENT
            } else {
                getViewBinding().multiStateView.viewState = MultiStateView.ViewState.EMPTY

            }
        }
    }

    /**
     * 订单加入人员
     */
    fun scWineOrderUserlist( refresh: Boolean) {
        if (refresh) {
            pageNum = 1
        } else {
            pageNum++
        }
        getViewModel()!!.viewModelScope.launch {
            val reqPos = pos

            // Same paging and view-state flow as listWineRaceUser, but it queries by orderCode
            // instead of raceno and fills adapter1.
            var result = getViewModel()!!.scWineOrderUserlist(pageNum, pageSize, userName, orderCode)
            dismissProgress()
            getViewBinding().smartRefresh.finishRefresh()
            getViewBinding().smartRefresh.finishLoadMore()
            if (reqPos != pos) {
                return@launch
            }
            if (result.code == 0) {
                if (refresh || adapter1 == null) {

                    setAdapter1(result.data!!.list)
                } else {
                    if (adapter1!!.datas.size >= result.data!!.total) {
                        return@launch
                    } else {
                        adapter1?.addDatas(result.data?.list)
                    }
                }
            } else {
                if (refresh) {
                    adapter1?.clearDatas()

                } else {
                    pageNum--
                }
                toast(result.msg)
            }
            if (adapter1 != null && adapter1?.datas?.size!! > 0) {
                getViewBinding().multiStateView.viewState = MultiStateView.ViewState.CONTENT
            } else {
                getViewBinding().multiStateView.viewState = MultiStateView.ViewState.EMPTY
            }
        }
    }

    /**
     * Replaced on every refresh of tabs 0 and 1. The new adapter and layout manager swap out the
     * old rows instead of appending to them.
     */
    var adapter: CommonAdapter<ListWineRaceUserEntity.DataDTO.ListDTO>? = null

    fun setAdapter(list: List<ListWineRaceUserEntity.DataDTO.ListDTO>) {
        adapter = MemberListAdapter(list, this@MemberManagementAct, mContext, R.layout.item_member)
        getViewBinding().recyclerview.layoutManager = LinearLayoutManager(mContext)
        getViewBinding().recyclerview.adapter = adapter
    }

    /**
     * 聚会成员邀请
     */
    fun saveBill(body: SaveBillBody) {
        // Progress is dismissed before the response check. On success a toast is shown, and the
        // invited users are joined with commas, with the trailing comma removed when the list is
        // non-empty.
        getViewModel().viewModelScope.launch {
            showProgress()
            var result = getViewModel().saveBill(body)

            dismissProgress()
            if (checkHttpCode(result.code, result.msg)) {
                toast("邀请成功")
                var sb = StringBuffer()
                for (s in body.userList) {
                    sb.append(s).append(",")
                }
                if (sb.length > 0) {
                    val newSB = sb.deleteCharAt(sb.length - 1).toString()
                }

            }
        }
    }

    fun saveReward(body: SaveRewardBody) {
        getViewModel().viewModelScope.launch {
            showProgress()
            var result = getViewModel().saveReward(body)

            dismissProgress()
            // Code 601 opens the recharge popup and bypasses checkHttpCode. Any other code must
            // pass checkHttpCode and carry non-null data before the message is shown.
            if (result.code == 601) {
                PopupUtil.showRechargePopup(mContext!!, SaveRewardOnSure(this@MemberManagementAct))
            } else {
                if (checkHttpCode(result.code, result.msg) && result.data != null) {
                    toast("打赏成功")
                }
            }
        }
    }

    private var api: IWXAPI? = null
    private fun regToWx(appId: String) {
        // The appId is registered once now and again each time the listed broadcast arrives. The
        // receiver keeps a reference to api and appId for that.
        api = WXAPIFactory.createWXAPI(this, appId, true)
        // 将应用的appId注册到微信
        api?.registerApp(appId)

        //建议动态监听微信启动广播进行注册到微信
        registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { // 将该app注册到微信
                api!!.registerApp(appId)
            }
        }, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
    }

    var adapter1: CommonAdapter<ScWineOrderUserlistEntity.DataDTO.ListDTO>? = null

    fun setAdapter1(list: List<ScWineOrderUserlistEntity.DataDTO.ListDTO>) {
        // Tab-2 counterpart of setAdapter. It uses a different row layout and likewise replaces
        // the list on each refresh.
        adapter1 = MemberApplyAdapter(list, this@MemberManagementAct, mContext, R.layout.item_member2)
        getViewBinding().recyclerview.layoutManager = LinearLayoutManager(mContext)
        getViewBinding().recyclerview.adapter = adapter1
    }

    fun scWineOrderUseredit(body: ScWineOrderUsereditBody) {
        getViewModel().viewModelScope.launch {
            // Waits 200 ms before the request. On success it asks for a refresh 200 ms later,
            // which reloads the counts and page one of the current tab.
            delay(200)
            showProgress()
            var result = getViewModel().scWineOrderUseredit(body)
            dismissProgress()
            if (checkHttpCode(result.code, result.msg)) {
                getViewBinding().smartRefresh.autoRefresh(200)
            }

        }

    }

    /**
     * 判断支付积分是否成功
     */
    var rrNo = ""
    /**
     * Reward record checked on resume. An empty value means nothing is pending.
     */
    var rrCode = ""
    var price = ""
    var bcCode = ""
    /**
     * Each resume with a pending rrCode asks the server about it. Only data whose string form is
     * "1" clears rrCode and opens PaySuccessAct with price and bcCode. Any other answer leaves
     * rrCode set, so the check repeats on the next resume.
     */
    override fun onResume() {
        super.onResume()
        if (!TextUtils.isEmpty(rrCode)) {
            getViewModel().viewModelScope.launch {
                showProgress()
                var result = getViewModel().findScWineOrderRewardById(rrCode)
                dismissProgress()
                if (result.code == 0 && result.data != null && "1" == result.data.toString()) {
                    val bundle = Bundle()
                    bundle.putString("price", price)
                    bundle.putString("bcCode", bcCode)
                    rrCode = ""
                    startActivity(PaySuccessAct::class.java, bundle)
                }
            }
        }


    }

    /**
     * Each tab click sets pos, highlights only that tab and triggers autoRefresh. That reaches
     * setData with pageNum reset to 1, and the search keyword carries over to the new tab.
     */
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }
            R.id.tv_t1 -> {
                pos = 0
                getViewBinding().tvT1.setTextColor(ContextCompat.getColor(mContext!!, com.pk.im.R.color._75FBFB))
                getViewBinding().tvT2.setTextColor(ContextCompat.getColor(mContext!!, com.pk.im.R.color._ffffff))
                getViewBinding().tvT3.setTextColor(ContextCompat.getColor(mContext!!, com.pk.im.R.color._ffffff))
                getViewBinding().smartRefresh.autoRefresh()
            }
            R.id.tv_t2 -> {
                pos = 1
                getViewBinding().tvT1.setTextColor(ContextCompat.getColor(mContext!!, com.pk.im.R.color._ffffff))
                getViewBinding().tvT2.setTextColor(ContextCompat.getColor(mContext!!, com.pk.im.R.color._75FBFB))
                getViewBinding().tvT3.setTextColor(ContextCompat.getColor(mContext!!, com.pk.im.R.color._ffffff))
                getViewBinding().smartRefresh.autoRefresh()
            }
            R.id.tv_t3 -> {
                pos = 2
                getViewBinding().tvT1.setTextColor(ContextCompat.getColor(mContext!!, com.pk.im.R.color._ffffff))
                getViewBinding().tvT2.setTextColor(ContextCompat.getColor(mContext!!, com.pk.im.R.color._ffffff))
                getViewBinding().tvT3.setTextColor(ContextCompat.getColor(mContext!!, com.pk.im.R.color._75FBFB))
                getViewBinding().smartRefresh.autoRefresh()
            }
        }
    }

}
