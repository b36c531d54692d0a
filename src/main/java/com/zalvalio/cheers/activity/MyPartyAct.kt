/*
 * Shows the current user's parties and lets them search for and join others. On start, doBusiness
 * fetches the user's own code through personalInfo and, at the same time, loads the latest joined
 * and created party into two lists; a search loads up to 200 matching parties into a third list.
 * setAdapter binds all three lists with one row layout and picks each row's action and spectate
 * buttons from the party's state and the user's relation to it. Every button, and the apply
 * dialog, ends in orderUseraddScWineOrder, which checks permissions, posts the request and
 * branches on the result code. userCode is filled asynchronously, so rows bound before it arrives
 * are bound again once it does.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.PermissionUtil
import cn.pk.mylibrary.util.Utils
import cn.pk.mylibrary.util.permissionType1

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActMyPartyBinding
import com.zalvalio.cheers.entity.FindWineOrderListEntity.DataDTO.ListDTO
import com.zalvalio.cheers.entity.OrderUseraddScWineOrderBody
import com.zalvalio.cheers.entity.PayWineUserOrderBody
import com.zalvalio.cheers.popup.PayBeansPopup
import com.zalvalio.cheers.popup.Tips1Popup
import com.zalvalio.cheers.popup.Tips4Popup
import com.zalvalio.cheers.utils.NetworkUtil
import com.zalvalio.cheers.utils.PopupUtil
import com.zalvalio.cheers.viewmodel.FindWineViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MyPartyAct : BaseFullscreenVMActivity<FindWineViewModel,ActMyPartyBinding>() {
    /**
     * Created by initLocation, and stopped and destroyed in onDestroy; stays null until
     * initLocation runs, which is why onDestroy uses null-safe calls.
     */
    private var mLocationClient: AMapLocationClient? = null
    /**
     * Holds the one-shot, battery-saving options that initLocation builds and hands to the client.
     */
    var mLocationOption: AMapLocationClientOption? = null
    /**
     * Both orderno and ouType are reset to empty at the start of every orderUseraddScWineOrder
     * call.
     */
    var orderno = ""
    var ouType = ""
    /**
     * Starts false and is set to true only by findMyLastWineOrder when the response carries a
     * joined party; setHistory reads it to choose the header layout.
     */
    var isHistory = false
    /**
     * Filled from personalInfo in doBusiness; each row compares the party's userCode against it to
     * detect that the current user created the party.
     */
    var userCode = ""
    /**
     * Captured from the search box when the search is tapped and sent as the keyword by
     * findWineOrderList, including when setData reloads the list later.
     */
    var orderDes = ""

    override fun initParms(parms: Bundle) {

    }

    /**
     * Handles the back button in the title bar and the search button; other view ids are ignored.
     */
    override fun widgetClick(v: View?) {
        when (v?.id) {
            //返回
            R.id.lin_left -> {
                finish()
            }
            R.id.tv_search -> {
                orderDes = viewBinding.edContent.text.toString()
                // An empty search box only shows a toast and returns, so no request is sent and
                // the previous results stay on screen.
                if (TextUtils.isEmpty(orderDes)) {
                    toasterr("请输入搜索内容")
                    return
                }
                findWineOrderList(true)

            }
        }
    }

    override fun doBusiness(mContext: Context) {
        // Sets the title and click listeners, then starts two independent network calls whose
        // order of completion is not fixed.
        viewBinding.top.title.text = "我的聚会"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.tvSearch.setOnClickListener(this)
        //获取用户信息
        viewModel.viewModelScope.launch {
            viewModel.personalInfo().let {
                // checkHttpCode gates the assignment, so on a failed call userCode keeps its
                // previous value; on success data is force-unwrapped and a null payload would
                // throw.
                if (checkHttpCode(it.code,it.msg)) {
                    userCode=it.data!!.userCode
                    viewBinding.recyclerview1.adapter?.notifyDataSetChanged()
                    viewBinding.recyclerview2.adapter?.notifyDataSetChanged()
                    viewBinding.recyclerview3.adapter?.notifyDataSetChanged()
                }
            }
        }
        // A fresh fix gives the search its coordinates (and the rows their distance).
        initLocation()
        // Runs alongside the personalInfo coroutine above rather than after it.
        findMyLastWineOrder()
    }

    /**
     * When isHistory is true, shows linTop and tvT2 and sets the lead text to "您还可以"; otherwise
     * hides both and prompts the user to search and join a party.
     */
    fun setHistory() {
        if (isHistory) {
            visible(viewBinding.linTop)
            viewBinding.tvT1.text = "您还可以"
            visible(viewBinding.tvT2)
        } else {
            gone(viewBinding.linTop)
            viewBinding.tvT1.text = "搜索并加入聚会"
            gone(viewBinding.tvT2)
        }
    }

    /**
     * Shows the progress indicator and asks for a single battery-saving location fix; the listener
     * stores longitude in NetworkUtil.GpsY and latitude in NetworkUtil.GpsX, which
     * findWineOrderList later sends.
     */
    @Throws(Exception::class)
    fun initLocation() {
        showProgress()
        mLocationOption = AMapLocationClientOption()
        mLocationOption!!.locationMode = AMapLocationClientOption.AMapLocationMode.Battery_Saving
        mLocationOption!!.isOnceLocation = true
        mLocationClient = AMapLocationClient(mContext)
        mLocationClient!!.setLocationOption(mLocationOption)
        mLocationClient!!.setLocationListener(object : AMapLocationListener {
            override fun onLocationChanged(aMapLocation: AMapLocation?) {
                if (aMapLocation != null) {
                    // An errorCode of 0 is a good fix; the coordinates are written on the main
                    // dispatcher after the progress indicator is dismissed.
                    if (aMapLocation.errorCode == 0) {
                        viewModel.viewModelScope.launch(Dispatchers.Main) {
                            dismissProgress()
                            NetworkUtil.GpsY = aMapLocation.longitude.toString()
                            NetworkUtil.GpsX = aMapLocation.latitude.toString()

                            delay(200)
                        }
                    } else {
                        // On an error code, or a null location below, the coordinates in
                        // NetworkUtil are left unchanged and the progress indicator is dismissed
                        // after 200 ms.
                        viewModel.viewModelScope.launch(Dispatchers.Main) {
                            delay(200)
                            dismissProgress()
                        }
                    }
                } else {
                    viewModel.viewModelScope.launch(Dispatchers.Main) {
                        delay(200)
                        dismissProgress()
                    }
                }
                // Stops the client after the first callback, whether or not the fix succeeded.
                mLocationClient!!.stopLocation()
            }
        })
        mLocationClient!!.startLocation()
    }

    //我最新的聚会
    fun findMyLastWineOrder() {
        // The response's data holds two single entries: join goes into recyclerview1 and create
        // into recyclerview3, each wrapped in a one-element list for setAdapter.
        viewModel.viewModelScope.launch {
            viewModel.findMyLastWineOrder().let {
                if (checkHttpCode(it.code,it.msg)) {
                    if (it.data != null) {
                        val list = ArrayList<ListDTO>()
                        // With no joined party, recyclerview1 gets no adapter and isHistory keeps
                        // its current value.
                        if (it.data!!.join != null) {
                            isHistory = true
                            list.add(it.data!!.join)
                            setAdapter(list, viewBinding.recyclerview1)
                        }
                        val list1 = ArrayList<ListDTO>()
                        // linTop1, the header above the created party, is shown only when a
                        // created party exists.
                        if (it.data!!.create != null) {
                            visible(viewBinding.linTop1)
                            list1.add(it.data!!.create)
                            setAdapter(list1, viewBinding.recyclerview3)
                        } else {
                            gone(viewBinding.linTop1)
                        }
                    }
                }
                // Runs whether or not the call succeeded, so the header always matches the current
                // isHistory.
                setHistory()
            }
        }
    }

    //聚会列表
    fun findWineOrderList(refresh: Boolean) {
        // Always asks for page 1 with a page size of 200, using the stored coordinates and the
        // current search text; each call replaces recyclerview2's adapter instead of appending.
        viewModel.viewModelScope.launch {
            viewModel.findWineOrderList(
                1,
                200,
                NetworkUtil.GpsX,
                NetworkUtil.GpsY,
                orderDes,
                "",
                "",
                ""
            ).let {
                if (checkHttpCode(it.code,it.msg)) {
                    // On success data is force-unwrapped, so a success response without data would
                    // throw.
                    setAdapter(it.data!!.list, viewBinding.recyclerview2)
                }
            }
        }
    }

    /**
     * Builds a new CommonAdapter and a new LinearLayoutManager on every call and replaces whatever
     * the RecyclerView held before. convert runs for each bound row, and because row views are
     * recycled, each branch sets the visibility, text, colour and click listener of the views it
     * uses.
     */
    fun setAdapter(
        list: List<ListDTO>,
        recyclerview: RecyclerView
    ) {
        var adapter: CommonAdapter<ListDTO> = object :
            CommonAdapter<ListDTO>(mContext, R.layout.item_wine, list) {
            override fun convert(holder: ViewHolder, t: ListDTO) {
                // Hidden by default; only the checkState 1 or 2 branch further down shows it
                // again.
                holder.setVisible(R.id.tv_status, false)
                holder.setText(R.id.tv_areaNames, getEmptyString(t.areaNames))
                holder.setVisible(R.id.tv_areaNames, !TextUtils.isEmpty(t.areaNames))

                // The eye icon shows only when orderIsLook is exactly "1".
                if ("1".equals(t.orderIsLook)) {
                    holder.setVisible(R.id.image_userIsLook, true)
                } else {
                    holder.setVisible(R.id.image_userIsLook, false)
                }

                GlideUtils.loadCircle(mContext!!, getEmptyString(t.userHeader), holder.getView<ImageView>(R.id.image))
                holder.setText(R.id.tv_orderDes, getEmptyString(t.orderDes))
                // Both price colours are reset first because a recycled row may still carry
                // colours from its last binding.
                holder.getView<TextView>(R.id.tv_orderMoney).setTextColor(Color.parseColor("#00D9D8"))
                holder.getView<TextView>(R.id.tv_orderMoneyLook).setTextColor(Color.parseColor("#00D9D8"))
                // Example: an orderMoney of 30 shows white "30金豆" (formatted by Utils.Decimal1)
                // plus tv_des; 0 or less shows "免费" in the reset colour and hides tv_des.
                if (t.orderMoney > 0) {
                    holder.getView<TextView>(R.id.tv_orderMoney).setTextColor(Color.parseColor("#ffffff"))
                    holder.setText(R.id.tv_orderMoney, Utils.Decimal1(getEmptyString(t.orderMoney.toString())) + "金豆")
                    holder.setVisible(R.id.tv_des, true)
                } else {
                    holder.setText(R.id.tv_orderMoney, "免费")
                    holder.setVisible(R.id.tv_des, false)
                }
                // The colour handling is reversed from the join price above: a paid spectate price
                // keeps the reset colour, and only the free case switches to white.
                if (t.orderMoneyLook > 0) {
                    holder.setText(R.id.tv_orderMoneyLook, Utils.Decimal1(t.orderMoneyLook.toString()) + "金豆")
                    holder.setVisible(R.id.tv_des1, true)
                } else {
                    holder.getView<TextView>(R.id.tv_orderMoneyLook).setTextColor(Color.parseColor("#ffffff"))
                    holder.setText(R.id.tv_orderMoneyLook, "免费")
                    holder.setVisible(R.id.tv_des1, false)
                }
                // If reading the list size throws, for example on a null list, the count falls
                // back to 0.
                var lookerNum = 0
                try {
                    lookerNum = t.userVipVoList.size
                } catch (e: Exception) {
                }
                holder.setText(R.id.tv_orderLookerNum, lookerNum.toString())
                // Shows the player limit as "/N人" next to the spectator count, e.g. "3" and "/8人".
                holder.setText(
                    R.id.tv_orderPlayerNum, "/" + getEmptyString(
                        t.orderPlayerNum.toString()
                    ) + "人"
                )
                holder.setText(R.id.tv_distance, Utils.getDistance(t.distance) + "km")
                // White is the default label colour; the closed and pending branches below switch
                // it to grey.
                holder.getView<TextView>(R.id.tv_info).setTextColor(Color.parseColor("#ffffff"))
                //场景
                if (!TextUtils.isEmpty(t.orderSceneStr)) {
                    holder.setVisible(R.id.tv_orderScene, true)
                    holder.setText(R.id.tv_orderScene, t.orderSceneStr)
                } else {
                    holder.setVisible(R.id.tv_orderScene, false)
                }
                //关闭
                if (t.orderState == 2) {
                    // orderState 2 is a closed party: a grey "已关闭" label whose empty listener
                    // replaces any listener left from a recycled row, so a tap does nothing.
                    holder.setVisible(R.id.tv_info, true)
                    holder.setVisible(R.id.tv_wg, false)
                    holder.getView<TextView>(R.id.tv_info).setBackgroundResource(R.drawable.shape_d7d7d7_y)
                    holder.getView<TextView>(R.id.tv_info).setTextColor(Color.parseColor("#666666"))
                    holder.setText(R.id.tv_info, "已关闭")
                    holder.getView<TextView>(R.id.tv_info).setOnClickListener {

                    }
                } else //申请加入
                if ("4".equals(t.userIsCheck)) {
                    // The branches are checked in priority order: closed, then userIsCheck "4",
                    // then "2", then owner, then "3", then membership, charge and review flags.
                    // userIsCheck "4" opens the apply dialog and passes the party's own ouType
                    // through.
                    holder.setVisible(R.id.tv_info, true)
                    holder.setVisible(R.id.tv_wg, false)
                    holder.setText(R.id.tv_info, "申请加入")
                    holder.getView<TextView>(R.id.tv_info).setBackgroundResource(R.drawable.shape_fda000_y)
                    holder.getView<TextView>(R.id.tv_info).setTextColor(Color.parseColor("#ffffff"))
                    holder.getView<TextView>(R.id.tv_info).setOnClickListener {
                        var bean = OrderUseraddScWineOrderBody()
                        bean.orderno = t.orderno
                        bean.ouType = t.ouType
                        showApply(bean)
                    }
                } else //等待审核
                if ("2".equals(t.userIsCheck)) {
                    // userIsCheck "2" is a pending application: grey "等待审核" with an inert click.
                    holder.setVisible(R.id.tv_info, true)
                    holder.setVisible(R.id.tv_wg, false)
                    holder.getView<TextView>(R.id.tv_info).setBackgroundResource(R.drawable.shape_d7d7d7_y)
                    holder.getView<TextView>(R.id.tv_info).setTextColor(Color.parseColor("#666666"))
                    holder.setText(R.id.tv_info, "等待审核")
                    holder.getView<TextView>(R.id.tv_info).setOnClickListener {

                    }
                } else //自己是不是群主
                if (t.userCode.equals(userCode)) {
                    // The creator always gets "进入聚会" and posts with ouType "1", skipping payment
                    // and review checks; the spectate button stays hidden.
                    holder.setVisible(R.id.tv_info, true)
                    holder.setVisible(R.id.tv_wg, false)
                    holder.setText(R.id.tv_info, "进入聚会")
                    holder.getView<TextView>(R.id.tv_info)
                        .setBackgroundResource(R.drawable.shape_00e1db_r20)
                    holder.getView<TextView>(R.id.tv_info).setOnClickListener {
                        var bean = OrderUseraddScWineOrderBody()
                        bean.orderno = t.orderno
                        bean.ouType = "1"
                        orderUseraddScWineOrder(bean, false)
                    }
                } else {
                    //重新申请
                    if ("3".equals(t.userIsCheck)) {
                        // userIsCheck "3" offers "重新申请" through the apply dialog with ouType "2";
                        // tv_wg may still be shown again by the spectate block below.
                        holder.setVisible(R.id.tv_info, true)
                        holder.setVisible(R.id.tv_wg, false)
                        holder.getView<TextView>(R.id.tv_info).setBackgroundResource(R.drawable.shape_fda000_y)
                        holder.getView<TextView>(R.id.tv_info).setTextColor(Color.parseColor("#ffffff"))
                        holder.setText(R.id.tv_info, "重新申请")
                        holder.getView<TextView>(R.id.tv_info).setOnClickListener {
                            var bean = OrderUseraddScWineOrderBody()
                            bean.orderno = t.orderno
                            bean.ouType = "2"
                            showApply(bean)
                        }
                    } else {//是不是群成员
                        // checkState 1 labels the row as joined and 2 as spectating; other values
                        // leave tv_status hidden.
                        when (t.checkState) {
                            1 -> {
                                holder.setVisible(R.id.tv_status, true)//已加入
                                holder.setText(R.id.tv_status, "已参与")
                            }
                            2 -> {
                                holder.setVisible(R.id.tv_status, true)//已围观
                                holder.setText(R.id.tv_status, "已围观")
                            }
                        }
                        // Any positive checkState means the user is already in the party, so the
                        // button enters it directly with ouType "2".
                        if (t.checkState > 0) {
                            holder.setVisible(R.id.tv_wg, false)
                            holder.setText(R.id.tv_info, "进入聚会")
                            holder.getView<TextView>(R.id.tv_info).setBackgroundResource(R.drawable.shape_00e1db_r20)
                            holder.getView<TextView>(R.id.tv_info).setOnClickListener {
                                var bean = OrderUseraddScWineOrderBody()
                                bean.orderno = t.orderno
                                bean.ouType = "2"
                                orderUseraddScWineOrder(bean, false)
                            }
                        } else {//不是群成员
                            // Decision table for non-members: paid and already paid enters unless
                            // review is required and not yet approved; paid and unpaid shows
                            // "付费加入". For example, orderIsCharge "1", userIsPlay "1", orderIsCheck
                            // "1" and userIsCheck "0" lead to "申请加入".
                            if ("1".equals(t.orderIsCharge)) {//付费群
                                if ("1".equals(t.userIsPlay)) { //已支付
                                    if ("1".equals(t.orderIsCheck)) { //需要审核
                                        if ("1".equals(t.userIsCheck)) { //审核通过了
                                            holder.setText(R.id.tv_info, "进入聚会")
                                            holder.getView<TextView>(R.id.tv_info)
                                                .setBackgroundResource(R.drawable.shape_00e1db_r20)
                                            holder.getView<TextView>(R.id.tv_info).setOnClickListener {
                                                var bean = OrderUseraddScWineOrderBody()
                                                bean.orderno = t.orderno
                                                bean.ouType = "2"
                                                orderUseraddScWineOrder(bean, false)
                                            }
                                        } else {//审核没有通过
                                            holder.setText(R.id.tv_info, "申请加入")
                                            holder.getView<TextView>(R.id.tv_info)
                                                .setBackgroundResource(R.drawable.shape_fda000_y)
                                            holder.getView<TextView>(R.id.tv_info).setOnClickListener {
                                                var bean = OrderUseraddScWineOrderBody()
                                                bean.orderno = t.orderno
                                                bean.ouType = "2"
                                                showApply(bean)
                                            }
                                        }
                                    } else {//不需要审核
                                        holder.setText(R.id.tv_info, "进入聚会")
                                        holder.getView<TextView>(R.id.tv_info)
                                            .setBackgroundResource(R.drawable.shape_00e1db_r20)
                                        holder.getView<TextView>(R.id.tv_info).setOnClickListener {
                                            var bean = OrderUseraddScWineOrderBody()
                                            bean.orderno = t.orderno
                                            bean.ouType = "2"
                                            orderUseraddScWineOrder(bean, false)
                                        }
                                    }
                                } else {//没有支付
                                    holder.setText(R.id.tv_info, "付费加入")
                                    holder.getView<TextView>(R.id.tv_info)
                                        .setBackgroundResource(R.drawable.shape_ff0000_y)
                                    holder.getView<TextView>(R.id.tv_info).setOnClickListener {
                                        var bean = OrderUseraddScWineOrderBody()
                                        bean.orderno = t.orderno
                                        // This is the only button that sets payFrom on the request
                                        // body.
                                        bean.payFrom = "2"
                                        bean.ouType = "2"
                                        orderUseraddScWineOrder(bean, false)
                                    }
                                }
                            } else //免费群
                                if ("1".equals(t.orderIsCheck)) { //需要审核
                                    // A free party that requires review: approved users enter,
                                    // everyone else goes through the apply dialog.
                                    if ("1".equals(t.userIsCheck)) { //审核通过了
                                        holder.setText(R.id.tv_info, "进入聚会")
                                        holder.getView<TextView>(R.id.tv_info)
                                            .setBackgroundResource(R.drawable.shape_00e1db_r20)
                                        holder.getView<TextView>(R.id.tv_info).setOnClickListener {
                                            var bean = OrderUseraddScWineOrderBody()
                                            bean.orderno = t.orderno
                                            bean.ouType = "2"
                                            orderUseraddScWineOrder(bean, false)
                                        }
                                    } else {//审核没有通过
                                        holder.setText(R.id.tv_info, "申请加入")
                                        holder.getView<TextView>(R.id.tv_info)
                                            .setBackgroundResource(R.drawable.shape_fda000_y)
                                        holder.getView<TextView>(R.id.tv_info).setOnClickListener {
                                            var bean = OrderUseraddScWineOrderBody()
                                            bean.orderno = t.orderno
                                            bean.ouType = "2"
                                            showApply(bean)
                                        }
                                    }
                                } else {//不需要审核
                                    // Both branches set the same text and background; for a free
                                    // party with no review, the click always enters with ouType
                                    // "2".
                                    if (t.checkState == 1) {//已通过
                                        holder.setText(R.id.tv_info, "进入聚会")
                                        holder.getView<TextView>(R.id.tv_info)
                                            .setBackgroundResource(R.drawable.shape_00e1db_r20)
                                    } else {//没通过
                                        holder.setText(R.id.tv_info, "进入聚会")
                                        holder.getView<TextView>(R.id.tv_info)
                                            .setBackgroundResource(R.drawable.shape_00e1db_r20)
                                    }
                                    holder.getView<TextView>(R.id.tv_info).setOnClickListener {
                                        var bean = OrderUseraddScWineOrderBody()
                                        bean.orderno = t.orderno
                                        bean.ouType = "2"
                                        orderUseraddScWineOrder(bean, false)
                                    }
                                }
                        }
                    }
                    // Runs for both the reapply and the non-member branches. The spectate button
                    // appears only when spectating is allowed and the user is not already in the
                    // party (checkState 0 or less).
                    if ("1".equals(t.orderIsLook)) {
                        if (t.checkState > 0) {
                            holder.setVisible(R.id.tv_wg, false)
                        } else {
                            holder.setVisible(R.id.tv_wg, true)
                            // When spectating costs beans, userIsLook "1" shows "立即围观" and
                            // anything else shows "付费围观"; both post the same ouType "3" body, so
                            // any payment is driven by the result code in orderUseraddScWineOrder.
                            if ("1".equals(t.lookIsCharge)) {//围观需要金豆
                                if ("1".equals(t.userIsLook)) {
                                    holder.setText(R.id.tv_wg, "立即围观")
                                    holder.getView<TextView>(R.id.tv_wg)
                                        .setBackgroundResource(R.drawable.shape_ff7384_y)
                                    holder.getView<TextView>(R.id.tv_wg).setOnClickListener {
                                        var bean = OrderUseraddScWineOrderBody()
                                        bean.orderno = t.orderno
                                        bean.ouType = "3"
                                        orderUseraddScWineOrder(bean, false)

                                    }
                                } else {//没有支付
                                    holder.setVisible(R.id.tv_wg, true)
                                    holder.getView<TextView>(R.id.tv_wg)
                                        .setBackgroundResource(R.drawable.shape_ff7384_y)
                                    holder.setText(R.id.tv_wg, "付费围观")
                                    holder.getView<TextView>(R.id.tv_wg).setOnClickListener {
                                        var bean = OrderUseraddScWineOrderBody()
                                        bean.orderno = t.orderno
                                        bean.ouType = "3"
                                        orderUseraddScWineOrder(bean, false)
                                    }
                                }
                            } else {//不需要支付
                                holder.setText(R.id.tv_wg, "立即围观")
                                holder.getView<TextView>(R.id.tv_wg)
                                    .setBackgroundResource(R.drawable.shape_fda000_y)
                                holder.getView<TextView>(R.id.tv_wg).setOnClickListener {
                                    var bean = OrderUseraddScWineOrderBody()
                                    bean.orderno = t.orderno
                                    bean.ouType = "3"
                                    orderUseraddScWineOrder(bean, false)
                                }
                            }
                        }
                    } else {
                        holder.setVisible(R.id.tv_wg, false)
                    }
                }

                //头像列表，最多显示3个
                var linLookerIcon = holder.getView<LinearLayout>(R.id.lin_img)
                // Clears avatars added during the row's previous binding before new ones are
                // added.
                linLookerIcon.removeAllViews()
                if (t.userVipVoList != null && t.userVipVoList.size > 0) {
                    visible(linLookerIcon)
                    var size = t.userVipVoList.size
                    // At most three avatars are drawn. Example: 5 members show 3 avatars plus a
                    // "more" icon; exactly 3 show 3 avatars and no icon.
                    if (size > 3) size = 3
                    for (i in 0 until size) {
                        val imageView = ImageView(mContext)
                        val layoutParams = LinearLayout.LayoutParams(
                            Utils.dpToPx(
                                20f
                            ), Utils.dpToPx(20f)
                        )
                        if (i != 0) {
                            // Every avatar after the first gets a -5 dp left margin so the icons
                            // overlap.
                            layoutParams.leftMargin = Utils.dpToPx(-5f)
                        }
                        imageView.setLayoutParams(layoutParams)
                        // A missing member entry or header URL becomes an empty string before it
                        // is passed to Glide.
                        val userHeader = t.userVipVoList?.get(i)?.userHeader?.let {
                            if ("主题".equals(t.orderDes)) {
                                Log.i("test55", "it=" + it)
                            }
                            it
                        } ?: ""
                        GlideUtils.loadCircle(mContext, userHeader, imageView)
                        linLookerIcon.addView(imageView)
                    }
                    // True only when more than three members exist, because size was capped above.
                    if (t.userVipVoList.size > size) {
                        val imageView = ImageView(mContext)
                        val layoutParams = LinearLayout.LayoutParams(
                            Utils.dpToPx(
                                20f
                            ), Utils.dpToPx(20f)
                        )
                        layoutParams.leftMargin = Utils.dpToPx(-5f)
                        imageView.setLayoutParams(layoutParams)
                        GlideUtils.loadCircle(mContext, R.drawable.ic_more, imageView)
                        linLookerIcon.addView(imageView)
                    }
                } else {
                    gone(linLookerIcon)
                }
                // Tapping a row opens FeastInfoAct with the party's orderCode, except for closed
                // parties (orderState 2), where the tap is ignored.
                holder.itemView.setOnClickListener {
                    if (t.orderState == 2) {
                        return@setOnClickListener
                    }
                    val bundle = Bundle()
                    bundle.putString("orderCode", t.orderCode)
                    startActivity(FeastInfoAct::class.java, bundle)
                }
            }
        }
        recyclerview.layoutManager = LinearLayoutManager(mContext)
        recyclerview.adapter = adapter
    }

    /**
     * Shows the centred apply dialog; on save, the message is attached only if non-empty, the
     * dialog is closed, and the same body is posted as a join request.
     */
    fun showApply(body: OrderUseraddScWineOrderBody) {
        //申请加入
        val tips4Popup = Tips4Popup(mContext)
        tips4Popup.popupGravity = Gravity.CENTER
        tips4Popup.showPopupWindow()
        tips4Popup.tv_save.setOnClickListener {
            tips4Popup.dismiss()
            var msg = tips4Popup.ed_applyMsg.text.toString()
            if (!TextUtils.isEmpty(msg)) {
                body.applyMsg = msg
            }
            orderUseraddScWineOrder(body, false)

        }
    }

    fun orderUseraddScWineOrder(body: OrderUseraddScWineOrderBody, isPay: Boolean) {
        // The permission check runs first; its callback does nothing, so the request is sent only
        // when cameraWriteReadRecord returns true, and otherwise the method returns at once.
        if (PermissionUtil.cameraWriteReadRecord(
                this,
                "请允许" + resources.getString(R.string.app_name) + "使用相机、录音、存储权限",
                "需要获取您设备的相机、录音、存储功能,用于房间视频通话、语音通话、文件保存等场景中",
                false,
                object : permissionType1 {
                    override fun cameraWriteReadRecord() { }
                }
            )
        ) {
        } else {
            return
        }
        viewModel.viewModelScope.launch {
            orderno = ""
            ouType = ""
            showProgress()
            // The progress indicator covers only this request. result.code picks the outcome: 1
            // needs payment, 2 refreshes the list, 0 enters the chat, and anything else shows the
            // server message.
            var result = viewModel.orderUseraddScWineOrder(body)
            dismissProgress()
            // Code 1 with a null data payload returns silently; otherwise the user's bean balance
            // is fetched to fill the payment sheet.
            if (result.code == 1) {
                if (result.data == null) {
                    return@launch
                }
                delay(200)
                viewModel.personalInfo().let {

                    if (checkHttpCode(it.code,it.msg)) {
                        var moneyPopup = PayBeansPopup(mContext)
                        moneyPopup.popupGravity = Gravity.BOTTOM
                        moneyPopup.showPopupWindow()
                        // Shows the amount owed from result.data.payMoney against the user's
                        // userIntegral balance, both formatted by Utils.Decimal.
                        moneyPopup.setPrice(
                            Utils.Decimal(result.data!!.payMoney),
                            Utils.Decimal(it.data!!.userIntegral)
                        )
                        moneyPopup.sel = object : PayBeansPopup.Sel {
                            override fun pay() {
                                // The progress indicator is shown while the body is built and
                                // stays until payWineUserOrder returns.
                                viewModel.viewModelScope.launch {
                                    var bean = PayWineUserOrderBody()
                                    bean.orderno = result.data!!.orderNo
                                    delay(200)
                                    showProgress()
                                    bean.payMoney = result.data!!.payMoney.toString()
                                    viewModel.payWineUserOrder(bean).let {
                                        dismissProgress()
                                        //余额不足，提示充值
                                        if (it.code == 601) {
                                            PopupUtil.showRechargePopup(
                                                mContext!!,
                                                object : Tips1Popup.OnSure {
                                                    override fun sure() {
                                                        _startActivity(GoldenBeanAct::class.java)
                                                        moneyPopup.dismiss()
                                                    }
                                                })
                                            return@launch
                                        }
                                        if (checkHttpCode(it.code,it.msg)) {
                                            // After a successful payment, the search list is
                                            // reloaded and the same body is posted again, so the
                                            // new result code goes through this branching once
                                            // more; another code 1 would show the payment sheet
                                            // again.
                                            setData()
                                            orderUseraddScWineOrder(body, false)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (result.code == 2) {
                // Code 2 only reloads the search list with the current search text.
                setData()
            } else if (result.code == 0) {
                // Code 0 opens the chat. The permission check runs again; its callback opens
                // WineChatAct with the same bundle, and when the check returns true the code below
                // opens it.
                if (PermissionUtil.cameraWriteReadRecord(
                        this@MyPartyAct,
                        "请允许" + resources.getString(R.string.app_name) + "使用相机、录音、存储权限",
                        "需要获取您设备的相机、录音、存储功能,用于房间视频通话、语音通话、文件保存等场景中",
                        false,
                        object : permissionType1 {
                            override fun cameraWriteReadRecord() {

                                val bundle = Bundle()
                                bundle.putString("ouType", body.ouType)
                                bundle.putString("orderCode", result.data!!.orderCode)
                                bundle.putString("userCode2", result.data!!.userCode)
                                startActivity(WineChatAct::class.java, bundle)
                            }
                        }
                    )
                ) {
                } else {
                    return@launch
                }
                val bundle = Bundle()
                // WineChatAct receives the request's ouType, together with the orderCode and the
                // userCode (as "userCode2") from the response; data is force-unwrapped here.
                bundle.putString("ouType", body.ouType)
                bundle.putString("orderCode", result.data!!.orderCode)
                bundle.putString("userCode2", result.data!!.userCode)
                startActivity(WineChatAct::class.java, bundle)
            } else {
                // Any other code only shows the server message.
                toasterr(result.msg)
            }
        }
    }

    /**
     * Reloads the search results with the current orderDes; the refresh flag is passed through as
     * true.
     */
    fun setData() {
        findWineOrderList(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Null-safe calls skip cleanup when initLocation never ran; otherwise location is stopped
        // before the client is destroyed.
        mLocationClient?.stopLocation()
        mLocationClient?.onDestroy()
    }

}
