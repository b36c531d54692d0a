/*
 * Shows the signed-in user's orders as a paged list filtered by a status tab and a search key, and
 * runs the actions each order status allows. Selecting a tab sets orderStatus and triggers a
 * pull-to-refresh. The refresh and load-more callbacks call myOrderList, which fetches a page
 * through MyOrderViewModel and fills the CommonAdapter built in setAdapter. Row buttons open
 * confirmation popups or other screens, and the cancel and confirm-receipt paths refresh the list
 * afterwards. Two fields carry state across screens, and onResume reads both: into asks for one
 * refresh on return, and a non-empty payorderCode asks for a payment-result check.
 */
package com.zalvalio.cheers.activity

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.Utils
import cn.pk.mylibrary.widget.MultiStateView
import com.alipay.sdk.app.PayTask
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActMyOrderBinding
import com.zalvalio.cheers.entity.MyListEntity
import com.zalvalio.cheers.entity.OrderCodeBody
import com.zalvalio.cheers.entity.OrderDetailEntity
import com.zalvalio.cheers.entity.SelectEntity
import com.zalvalio.cheers.popup.PayTypePopup
import com.zalvalio.cheers.popup.Tips1Popup
import com.zalvalio.cheers.viewmodel.MyOrderViewModel
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.yokeyword.fragmentation.SupportHelper

/**
 * Builds on BaseFullscreenVMActivity, whose viewModel, viewBinding, mContext, toast, progress,
 * checkHttpCode and bundle-taking startActivity helpers are used throughout; all network calls run
 * as coroutines in viewModel.viewModelScope.
 */
class MyOrderAct : BaseFullscreenVMActivity<MyOrderViewModel, ActMyOrderBinding>() {
    /**
     * Created once by setAdapter from doBusiness; myOrderList dereferences it with !!, so
     * setAdapter must run before any refresh or load-more.
     */
    var adapter: CommonAdapter<MyListEntity.DataDTO.ListDTO>? = null
    /**
     * Set just before opening a screen that can change an order; onResume clears it and refreshes
     * once, so the list reflects the change on return.
     */
    var into = false
    /**
     * Tab index taken from the launch bundle, default 0; it must be a valid index into the seven
     * tabs because getTabAt(pos)!! is used.
     */
    var pos = 0
    private var api: IWXAPI? = null
    /**
     * Tab labels; their order must match orderStatusList position for position.
     */
    private val strlist = arrayListOf<String>();
    /**
     * Search text captured when the keyboard's Done action fires; sent with every page request
     * until changed.
     */
    var key = ""
    /**
     * Status filter for the selected tab, taken from orderStatusList; empty for the first tab.
     */
    var orderStatus = ""
    /**
     * Order code of a payment that has been handed to a payment app; while non-empty, every
     * onResume calls payStatus, and it is cleared only once the success screen is opened.
     */
    var payorderCode = ""
    /**
     * Maps tab position to the status sent to the server, e.g. position 4 gives "4", while
     * position 6 (the after-sales tab) gives "7", skipping "6".
     */
    var orderStatusList = arrayListOf<String>("", "1", "2", "3", "4", "5", "7")

    override fun initParms(parms: Bundle?) {
        parms?.let {
            pos = it.getInt("pos", 0)
        }
    }

    /**
     * Only the back arrow in the top bar is wired to this listener; it closes the screen.
     */
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }
        }
    }

    /**
     * Setup order matters: the adapter exists before the refresh listener can fire, the tabs are
     * added by addTab, and the tab at pos is selected only after a 200 ms delay.
     */
    @SuppressLint("SetTextI18n")
    override fun doBusiness(mContext: Context) {
        viewBinding!!.top.title.text = "我的订单"
        viewBinding!!.top.linLeft.setOnClickListener(this)
        viewBinding!!.edContent.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the Done action is handled: the keyboard is hidden, the text becomes key,
                // and a refresh starts after 200 ms, so the search always reloads from page 1.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    SupportHelper.hideSoftInput(viewBinding?.edContent)
                    key = viewBinding?.edContent?.text.toString()
                    viewBinding!!.smartRefresh.autoRefresh(200)
                    return true
                }
                // Returning false for other actions leaves them to the default editor handling.
                return false
            }
        })

        strlist.add("全部")
        strlist.add("待支付")
        strlist.add("待发货")
        strlist.add("待收货")
        strlist.add("待评价")
        strlist.add("已完成")
        strlist.add("售 后")
        // Starts with an empty list; rows arrive on the first refresh.
        setAdapter(arrayListOf())
        viewBinding!!.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Both callbacks redraw the current rows before requesting data; the actual change
                // comes when myOrderList's coroutine updates the adapter.
                adapter?.notifyDataSetChanged()
                myOrderList(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                adapter?.notifyDataSetChanged()
                myOrderList(false)
            }
        })
        // Adding the first tab to an empty TabLayout selects it automatically, which fires
        // onTabSelected and triggers the first refresh.
        addTab()
        // If pos is 0 the tab is already selected, so select() only reaches the empty
        // onTabReselected; any other pos fires onTabSelected and refreshes with that tab's status.
        viewModel.viewModelScope.launch {
            delay(200)
            viewBinding!!.tablayout.getTabAt(pos)!!.select()
        }
    }

    override fun onResume() {
        super.onResume()
        // Consumed here so a later resume does not refresh again unless something sets into once
        // more.
        if (into) {
            into = false;
            viewBinding!!.smartRefresh.autoRefresh()
        }
        // Reached when returning from a payment app, because the pay flow stores payorderCode
        // before handing off.
        if (!TextUtils.isEmpty(payorderCode)) {
            payStatus()
        }
    }

    /**
     * Paging state for myOrderList; pageNum is 1-based and reset by every refresh.
     */
    var pageSize = 20
    var pageNum = 1

    @SuppressLint("SetTextI18n")
    fun myOrderList(isRefresh: Boolean) {
        if (isRefresh)
            pageNum = 1
        else pageNum++
        viewModel.viewModelScope.launch {
            val httpResult = viewModel.myList(pageNum, pageSize, orderStatus, key)
            // Both finish calls run whatever the result, so the refresh or load-more spinner that
            // started this call always stops.
            dismissProgress()
            viewBinding!!.smartRefresh.finishRefresh()
            viewBinding!!.smartRefresh.finishLoadMore()
            if (httpResult.code == 0) {
                if (isRefresh) {
                    // On a refresh, the server's list replaces every row, including rows from the
                    // previous tab or search.
                    adapter?.setDatas(httpResult.data!!.list)
                } else {
                    // Stops appending once the adapter holds the server total. With a total of 35
                    // and pageSize 20, page 1 gives 20 rows and page 2 gives 35. The next
                    // load-more sees 35 >= 35 and returns before appending or updating the state
                    // view.
                    if(adapter!!.datas.size>=httpResult.data?.total!!)
                        return@launch
                    adapter?.addDatas(httpResult.data?.list)
                }
            } else {
                // A failed refresh empties the list so rows from another filter are not shown; a
                // failed load-more keeps what is already loaded.
                if (isRefresh) adapter?.clearDatas() else pageNum--
                toast(httpResult.msg)
            }
            // Chooses the content or empty view from the final row count, after success or
            // failure.
            if (adapter?.datas?.size!! > 0) {
                viewBinding!!.multiStateView.setViewState(MultiStateView.ViewState.CONTENT)
            } else {
                viewBinding!!.multiStateView.setViewState(MultiStateView.ViewState.EMPTY)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setAdapter(list: List<MyListEntity.DataDTO.ListDTO>) {
        adapter = object : CommonAdapter<MyListEntity.DataDTO.ListDTO>(mContext, R.layout.item_order, list) {
            override fun convert(holder: ViewHolder, t: MyListEntity.DataDTO.ListDTO) {
                holder.setText(R.id.tv_time, getEmptyString(t.createTime))
                // Shows oOrderMoneyShifu when it is positive, otherwise falls back to oOrderMoney;
                // both go through Utils.Decimal1 with a ¥ prefix.
                if (t.oOrderMoneyShifu > 0) {
                    holder.setText(R.id.tv_momey, "¥" + Utils.Decimal1(t.oOrderMoneyShifu.toString()))
                } else {
                    holder.setText(R.id.tv_momey, "¥" + Utils.Decimal1(t.oOrderMoney.toString()))
                }
                // Only the first detail item supplies image and name; with 3 items the name is
                // followed by a suffix meaning "and 3 items", and with one item no suffix is
                // added.
                t.orderDetail?.get(0)?.apply {
                    GlideUtils.load(mContext, getEmptyString(gimg), holder.getView(R.id.image) as ImageView)
                    var c = ""
                    if (t.orderDetail!!.size > 1) {
                        c = "等" + t.orderDetail!!.size + "个商品"
                    }
                    holder.setText(R.id.tv_gname, getEmptyString(gname) + c)
                }
                val tv_left = holder.getView(R.id.tv_left) as TextView
                // The left button always gets the cancel handler, but it is shown only for
                // statuses 1 and 2.
                tv_left.setOnClickListener {
                    ordercancel(t.orderCode)
                }
                // Hidden by default so that only statuses 3 and 4, which set it visible, show the
                // middle button.
                holder.setVisible(R.id.tv_info, false)
                // orderStatus arrives as text and must be numeric for toInt; each branch sets
                // every button's visibility so a recycled row never keeps another status's
                // buttons.
                when (t.orderStatus.toInt()) {
                    1 -> {
                        holder.setText(R.id.tv_status, "待支付")
                        (holder.getView(R.id.tv_status) as TextView).setBackgroundResource(R.drawable.shape_fd7e02_r_10_l_r)
                        holder.setVisible(R.id.tv_left, true)
                        holder.setVisible(R.id.tv_info, false)
                        holder.setVisible(R.id.tv_right, true)
                        holder.setText(R.id.tv_right, "去付款")
                        val tv_right = holder.getView(R.id.tv_right) as TextView
                        // Opens the pay-type popup with WeChat ("1") preselected and Alipay ("2")
                        // as the option; the chosen code is sent as payType and also chooses the
                        // branch below.
                        tv_right.setOnClickListener {
                            val selectlist: ArrayList<SelectEntity> = arrayListOf()
                            selectlist.add(SelectEntity("微信支付", true, "1"))
                            selectlist.add(SelectEntity("支付宝支付", false, "2"))
                            val popup = PayTypePopup(mContext)
                            popup.popupGravity = Gravity.BOTTOM
                            popup.showPopupWindow()
                            popup.setAdapter(selectlist);
                            // The popup shows oOrderMoneyShifu, not the fallback amount the row
                            // may be displaying.
                            popup.setPrice(t.oOrderMoneyShifu.toString());
                            popup.setSel(object : PayTypePopup.Sel {
                                override fun pay(code: String) {
                                    popup.dismiss()
                                    viewModel.viewModelScope.launch {
                                        showProgress()
                                        val body = OrderCodeBody()
                                        body.orderCode = t.orderCode
                                        body.payType = code
                                        val httpResult = viewModel.weixinPay(body)
                                        dismissProgress()
                                        delay(200)
                                        // On a failed check, checkHttpCode's own handling is the
                                        // only feedback and nothing is handed off.
                                        if (!checkHttpCode(httpResult.code, httpResult.msg))
                                            return@launch
                                        // Stored before either payment app opens, so onResume can
                                        // ask the server for the result when the user comes back.
                                        payorderCode = getEmptyString(t.orderCode)
                                        // When the server reports the order already complete, the
                                        // success screen opens directly and payorderCode is
                                        // cleared so onResume does not check again.
                                        if (httpResult.data?.isIsCompleted!!) {
                                            //需要跳转到成功页面
                                            val bundle = Bundle()
                                            bundle.putString("orderCode", payorderCode)
                                            startActivity(OrderSubmitSuccessAct::class.java, bundle)
                                            payorderCode = ""
                                            return@launch
                                        }
                                        if (httpResult.data == null)
                                            return@launch
                                        // Alipay's payV2 blocks until the user finishes, so it
                                        // runs on the IO dispatcher; its result is only logged,
                                        // and the order state is read later by payStatus.
                                        if ("2" == code) {
                                            val payInfo = httpResult.data!!.payInfo
                                            withContext(Dispatchers.IO) {
                                                val alipay = PayTask(this@MyOrderAct)
                                                val result = alipay.payV2(payInfo, true)
                                                Log.i("test15", "result=$result")
                                            }
                                        }
                                        // For WeChat the request is built from server-signed
                                        // fields; "Sign=WXPay" is the fixed package value of
                                        // WeChat app payment, and sendReq hands control to the
                                        // WeChat app.
                                        if ("1" == code) {
                                            regToWx(httpResult.data!!.appid)
                                            val wxapi = WXAPIFactory.createWXAPI(
                                                    mContext,
                                                    httpResult.data!!.appid
                                            );
                                            wxapi.registerApp(httpResult.data!!.appid);
                                            val payReq = PayReq()
                                            payReq.appId = httpResult.data!!.appid
                                            payReq.partnerId = httpResult.data!!.partnerid
                                            payReq.prepayId = httpResult.data!!.prepayid
                                            payReq.packageValue = "Sign=WXPay"
                                            payReq.nonceStr = httpResult.data!!.noncestr
                                            payReq.timeStamp =
                                                    httpResult.data!!.timestamp
                                            payReq.sign = httpResult.data!!.sign
                                            Log.i("test15", Gson().toJson(payReq))
                                            wxapi.sendReq(payReq)
                                        }

                                    }
                                }
                            })
                        }
                    }
                    // Awaiting shipment: only cancel is offered, and the right button is hidden.
                    2 -> {
                        holder.setText(R.id.tv_status, "待发货")
                        (holder.getView(R.id.tv_status) as TextView).setBackgroundResource(R.drawable.shape_25e8bd_r_10_l_r)
                        holder.setVisible(R.id.tv_left, true)
                        holder.setVisible(R.id.tv_info, false)
                        holder.setVisible(R.id.tv_right, false)
                    }
                    // Awaiting receipt: the middle button opens AfterSalesAct and sets into so the
                    // list reloads; the right button asks deliveryGoods to confirm receipt.
                    3 -> {
                        holder.setText(R.id.tv_status, "待收货")
                        (holder.getView(R.id.tv_status) as TextView).setBackgroundResource(R.drawable.shape_38acef_r_10_l_r)
                        holder.setVisible(R.id.tv_left, false)
                        holder.setVisible(R.id.tv_info, true)
                        holder.setVisible(R.id.tv_right, true)
                        holder.setText(R.id.tv_info, "申请售后")
                        holder.setText(R.id.tv_right, "确认收货")
                        val tv_info = holder.getView(R.id.tv_info) as TextView
                        tv_info.setOnClickListener {
                            into = true
                            val bundle = Bundle()
                            bundle.putString("orderCode", t.orderCode)
                            startActivity(AfterSalesAct::class.java, bundle)
                        }
                        val tv_right = holder.getView(R.id.tv_right) as TextView;
                        tv_right.setOnClickListener {
                            deliveryGoods(t.orderCode)
                        }
                    }
                    // Awaiting review: the share button does nothing on tap; the review button
                    // passes the first item's image, name, amount and count to EvaluateAct.
                    4 -> {
                        holder.setText(R.id.tv_status, "待评价")
                        (holder.getView(R.id.tv_status) as TextView).setBackgroundResource(R.drawable.shape_febc2d_r_10_l_r)
                        holder.setVisible(R.id.tv_left, false)
                        holder.setVisible(R.id.tv_info, true)
                        holder.setVisible(R.id.tv_right, true)
                        holder.setText(R.id.tv_info, "分 享")
                        holder.setText(R.id.tv_right, "评价")
                        val tv_info = holder.getView(R.id.tv_info) as TextView;
                        tv_info.setOnClickListener {

                        }
                        val tv_right = holder.getView(R.id.tv_right) as TextView;
                        tv_right.setOnClickListener {
                            into = true
                            val bundle = Bundle()
                            bundle.putString("orderCode", t.orderCode)
                            t.orderDetail?.get(0)?.apply {
                                bundle.putString("gimg", getEmptyString(gimg))
                                bundle.putString("gname", getEmptyString(gname))
                                bundle.putString("gOrderMoney", Utils.Decimal1(gOrderMoney.toString()))
                                bundle.putString("gOrderCount", gOrderCount.toString())
                            }
                            bundle.putString("orderCode", t.orderCode)
                            startActivity(EvaluateAct::class.java, bundle)
                        }
                    }
                    // Completed: "order again" turns every detail item into an OrderDetailEntity,
                    // using detailCode as shoppingcartId. The list is then passed as JSON under
                    // "orderJson" to OrderSubmitAct.
                    5 -> {
                        holder.setText(R.id.tv_status, "已完成")
                        (holder.getView(R.id.tv_status) as TextView).setBackgroundResource(R.drawable.shape_b902fd_r_10_l_r)
                        holder.setVisible(R.id.tv_left, false)
                        holder.setVisible(R.id.tv_info, false)
                        holder.setVisible(R.id.tv_right, true)
                        holder.setText(R.id.tv_right, "再来一单")
                        val tv_right = holder.getView(R.id.tv_right) as TextView
                        tv_right.setOnClickListener {
                            into = true
                            val orderlist: ArrayList<OrderDetailEntity> = arrayListOf()
                            t.orderDetail!!.forEach { dto ->
                                val orderDetailEntity = OrderDetailEntity()
                                orderDetailEntity.shoppingcartId = getEmptyString(dto.detailCode)
                                orderDetailEntity.gcode = dto.gCode
                                orderDetailEntity.gname = dto.gname
                                orderDetailEntity.gimg = dto.gimg
                                orderDetailEntity.price = dto.gOrderMoney.toString()
                                orderDetailEntity.gorderCount = dto.gOrderCount.toInt()
                                orderlist.add(orderDetailEntity)
                            }
                            val bundle = Bundle()
                            bundle.putString("orderJson", Gson().toJson(orderlist))
                            startActivity(OrderSubmitAct::class.java, bundle)
                        }
                    }
                    // Statuses 6 and 7 are shown the same way, as in after-sales, with a details
                    // button opening RefundInfoAct.
                    6 -> {
                        holder.setText(R.id.tv_status, "售后中")
                        (holder.getView(R.id.tv_status) as TextView).setBackgroundResource(R.drawable.shape_eb4e4e_r_10_l_r)
                        holder.setVisible(R.id.tv_left, false)
                        holder.setVisible(R.id.tv_info, false)
                        holder.setVisible(R.id.tv_right, true)
                        holder.setText(R.id.tv_right, "查看详情")
                        val tv_right = holder.getView(R.id.tv_right) as TextView
                        tv_right.setOnClickListener {
                            val bundle = Bundle()
                            bundle.putString("orderCode", t.orderCode)
                            startActivity(RefundInfoAct::class.java, bundle)
                        }
                    }
                    7 -> {
                        holder.setText(R.id.tv_status, "售后中")
                        (holder.getView(R.id.tv_status) as TextView).setBackgroundResource(R.drawable.shape_eb4e4e_r_10_l_r)
                        holder.setVisible(R.id.tv_left, false)
                        holder.setVisible(R.id.tv_info, false)
                        holder.setVisible(R.id.tv_right, true)
                        holder.setText(R.id.tv_right, "查看详情")
                        val tv_right = holder.getView(R.id.tv_right) as TextView
                        tv_right.setOnClickListener {
                            val bundle = Bundle()
                            bundle.putString("orderCode", t.orderCode)
                            startActivity(RefundInfoAct::class.java, bundle)
                        }
                    }
                    // After-sales finished: the grey badge and a refund-details button open
                    // RefundInfoAct.
                    8 -> {
                        holder.setText(R.id.tv_status, "售后完结")
                        (holder.getView(R.id.tv_status) as TextView).setBackgroundResource(R.drawable.shape_e2e9e8_r_10_l_r)
                        holder.setVisible(R.id.tv_left, false)
                        holder.setVisible(R.id.tv_info, false)
                        holder.setVisible(R.id.tv_right, true)
                        holder.setText(R.id.tv_right, "退款详情")
                        val tv_right = holder.getView(R.id.tv_right) as TextView
                        tv_right.setOnClickListener {
                            val bundle = Bundle()
                            bundle.putString("orderCode", t.orderCode)
                            startActivity(RefundInfoAct::class.java, bundle)
                        }
                    }
                    // Closed: grey badge and a details label on the right button.
                    9 -> {
                        holder.setText(R.id.tv_status, "已关闭")
                        (holder.getView(R.id.tv_status) as TextView).setBackgroundResource(R.drawable.shape_e2e9e8_r_10_l_r)
                        holder.setVisible(R.id.tv_left, false)
                        holder.setVisible(R.id.tv_info, false)
                        holder.setVisible(R.id.tv_right, true)
                        holder.setText(R.id.tv_right, "查看详情")
                    }
                    else -> {

                    }
                }
                // Tapping anywhere else on the row opens OrderInfoAct; into is set so any change
                // made there shows on return.
                holder.itemView.setOnClickListener {
                    into = true
                    val bundle = Bundle()
                    bundle.putString("orderCode", t.orderCode)
                    startActivity(OrderInfoAct::class.java, bundle)
                }

            }
        }
        // Installs the adapter on the RecyclerView with a vertical linear layout.
        viewBinding!!.recyclerview.apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = this@MyOrderAct.adapter
        }
    }

    /**
     * Keeps the created IWXAPI in api and registers the app id. It also registers a receiver so
     * the id is registered again whenever WeChat sends its refresh broadcast; each call adds one
     * more receiver.
     */
    fun regToWx(appId: String) {
        api = WXAPIFactory.createWXAPI(this, appId, true); // 第一个参数是指应用上下文，第二个参数是APPID，第三个参数是用来表明微信SDK是否支持debug模式

        api?.registerApp(appId); //将应用的appId注册到微信
        //监听微信启动广播，重新注册到微信
        registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // 将应用的appId注册到微信
                api!!.registerApp(appId);
            }
        }, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
    }

    @SuppressLint("NotifyDataSetChanged")
    fun ordercancel(orderCode: String) {
        viewModel.viewModelScope.launch {
            val popup = Tips1Popup(mContext)
            popup.popupGravity = Gravity.CENTER
            popup.showPopupWindow()
            popup.settitle("确认要取消订单？")
            popup.setcount("订单取消后需要重新再下单")
            popup.setOnSure(object : Tips1Popup.OnSure {
                override fun sure() {
                    popup.dismiss()
                    viewModel.viewModelScope.launch {
                        showProgress()
                        val body = OrderCodeBody()
                        body.orderCode = orderCode
                        val httpResult = viewModel.cancelOrder(body)
                        dismissProgress()
                        // The 200 ms pause after hiding the progress dialog comes before any toast
                        // or refresh, in deliveryGoods and weixinPay as well.
                        delay(200)
                        if (checkHttpCode(httpResult.code, httpResult.msg)) {
                            toast("取消成功")
                            viewBinding!!.smartRefresh.autoRefresh()
                        }
                    }
                }
            })
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    fun deliveryGoods(orderCode: String) {
        val popup = Tips1Popup(mContext)
        popup.popupGravity = Gravity.CENTER
        popup.showPopupWindow()
        popup.settitle("确认收货吗？")
        popup.setcount("")
        popup.setRightTitle("确认收货")
        popup.setOnSure(object : Tips1Popup.OnSure {
            override fun sure() {
                popup.dismiss()
                viewModel.viewModelScope.launch {
                    showProgress()
                    val body = OrderCodeBody()
                    body.orderCode = orderCode
                    val httpResult = viewModel.deliveryGoods(body)
                    dismissProgress()
                    delay(200)
                    if (checkHttpCode(httpResult.code, httpResult.msg)) {
                        toast("收货成功")
                        viewBinding!!.smartRefresh.autoRefresh()
                    }
                }
            }
        })
    }

    @SuppressLint("NotifyDataSetChanged")
    fun weixinPay(orderCode: String) {
        val popup = Tips1Popup(mContext)
        popup.popupGravity = Gravity.CENTER
        popup.showPopupWindow()
        popup.settitle("确认再来一单吗？")
        popup.setcount("")
        popup.setRightTitle("确 认")
        popup.setOnSure(object : Tips1Popup.OnSure {
            override fun sure() {
                popup.dismiss()
                viewModel.viewModelScope.launch {
                    showProgress()
                    val body = OrderCodeBody()
                    body.orderCode = orderCode
                    val httpResult = viewModel.weixinPay(body)
                    dismissProgress()
                    delay(200)
                    if (checkHttpCode(httpResult.code, httpResult.msg)) {
                        toast("下单成功")
                        viewBinding!!.smartRefresh.autoRefresh()
                    }
                }
            }
        })
    }

    @SuppressLint("SetTextI18n")
    fun addTab() {
        viewBinding!!.tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) { //选项卡被选中后调用
                // tab.position indexes orderStatusList directly, so both lists must keep seven
                // entries in the same order as strlist.
                orderStatus = orderStatusList[tab!!.position]
                viewBinding!!.smartRefresh.autoRefresh()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) { //选项卡被取消选中后调用
            }

            override fun onTabReselected(tab: TabLayout.Tab?) { //选项卡被重新选中时调用
            }
        })
        // Tabs are created in strlist order, which fixes the position that orderStatusList and pos
        // refer to.
        for (s in strlist) {
            viewBinding!!.tablayout.addTab(viewBinding!!.tablayout.newTab().setText(s))
        }
    }

    /**
     * 获取当前的支付结果
     */
    fun payStatus() {
        viewModel.viewModelScope.launch {
            delay(500)
            showProgress()
            val httpResult = viewModel.getOrderPayResult(payorderCode)
            dismissProgress()
            if (!checkHttpCode(httpResult.code, httpResult.msg)) {
                return@launch
            }
            if (httpResult.data == null)
                return@launch
            if ("1" == httpResult.data.toString()) {//表示支付成功

                // Set so the list reloads when the user comes back from the success screen, and
                // payorderCode is cleared to stop further checks.
                into = true;
                val bundle = Bundle()
                bundle.putString("orderCode", payorderCode)
                startActivity(OrderSubmitSuccessAct::class.java, bundle)
                payorderCode = ""
            }
        }
    }
}
