/*
 * Lists party orders, filtered by search text, two sort flags and an area code, either as a paged
 * list or as avatar markers on a map, and lets the user open, watch or join them. Clicks go
 * through widgetClick, and the tab field pos decides whether setData feeds findWineOrderList into
 * the CommonAdapter or findWineOrderListMap onto aMap. Both paths send the same filter fields and
 * the coordinates cached in NetworkUtil. The bundle stored by initParms is handed to
 * MapView.onCreate in doBusiness, which also wires the views and the EventBus subscription that
 * onDestroy removes. onResume refreshes the profile, badges and location, and retries a pending
 * join when orderno is set.
 */
package com.zalvalio.cheers.activity

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager

import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.util.PermissionUtil
import cn.pk.mylibrary.util.Utils
import cn.pk.mylibrary.widget.MultiStateView

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.geocoder.GeocodeQuery
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeResult
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.permissionx.guolindev.PermissionX
import com.pk.im.entity.SocketBody
import com.pk.im.event.SocketEvent
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zalvalio.cheers.R
import com.zalvalio.cheers.entity.FindWineOrderListEntity
import com.zalvalio.cheers.entity.OrderUseraddScWineOrderBody
import com.zalvalio.cheers.http.HttpUtils
import com.zalvalio.cheers.popup.InputRoomIdPopup
import com.zalvalio.cheers.popup.PayBeansPopup
import com.zalvalio.cheers.popup.PermissionPopup
import com.zalvalio.cheers.popup.Tips1Popup
import com.zalvalio.cheers.popup.Tips4Popup
import com.zalvalio.cheers.popup.TypePopup
import com.zalvalio.cheers.utils.CheckUtil
import com.zalvalio.cheers.utils.NetworkUtil
import com.zalvalio.cheers.utils.PopupUtil
import com.zalvalio.cheers.databinding.ActFindWineBinding
import com.zalvalio.cheers.viewmodel.FindWineViewModel
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zaaach.citypicker.CityPicker
import com.zaaach.citypicker.adapter.OnPickListener
import com.zaaach.citypicker.model.City
import com.zaaach.citypicker.model.LocatedCity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

import me.yokeyword.fragmentation.SupportHelper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The list and the map share one set of filter fields, so changing a filter and calling setData
 * reloads whichever mode pos selects.
 */
class FindWineAct : BaseFullscreenVMActivity<FindWineViewModel, ActFindWineBinding>() {
    var size = 0
    /**
     * 0 shows the map and 1 shows the list. It starts at 1, so doBusiness highlights the second
     * tab and the list is the first mode shown.
     */
    var pos = 1

    /**
     * Page size sent with every list and map query.
     */
    var pageSize: Int = 20
    /**
     * Pages are numbered from 1. A refresh resets this to 1 and each load-more adds one before the
     * request is sent.
     */
    var pageNum: Int = 1

    /**
     * Search text copied from edContent when the search button or the IME Done action fires, then
     * sent as a filter.
     */
    var orderDes: String = ""
    /**
     * Kept as the strings "1" or "0" because that is the form passed to the view model. TypePopup
     * works with booleans and converts back on confirm.
     */
    var isAsc: String = "1"
    var isAsc2: String = "1"
    /**
     * Reported to the city picker as the located city in onLocate, and only when it is not empty.
     */
    var city: String = ""
    /**
     * Area filter sent with every list and map query, and also passed to the picker as the located
     * city's code.
     */
    var areaCode: String = ""

    var adapter: CommonAdapter<FindWineOrderListEntity.DataDTO.ListDTO>? = null
    /**
     * Holds the bundle received in initParms so doBusiness can pass it to mMapView.onCreate.
     */
    private var savedInstanceState: Bundle? = null

    private var myLocationStyle: MyLocationStyle? = null

    private var mLocationClient: AMapLocationClient? = null

    var mLocationOption: AMapLocationClientOption? = null

    private var mUiSettings: UiSettings? = null

    var aMap: AMap? = null
    var mMapView: MapView? = null

    /**
     * Filled from personalInfo in onResume when the request returns code 0 with data. An absent
     * user code becomes an empty string through getEmptyString.
     */
    var userCode: String = ""
    /**
     * When this is not empty on resume, the join result for this order is checked and the join is
     * submitted again with ouType. orderUseraddScWineOrder clears both fields before it sends its
     * request, so one pending join is retried at most once.
     */
    var orderno = ""
    var ouType = ""

    /**
     * A single Gson instance reused to parse every socket message.
     */
    val gson = Gson()

    /**
     * One dispatcher handles every view registered with setOnClickListener(this) in doBusiness.
     * Ids not listed here are ignored.
     */
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }
            R.id.lin_right -> {
                // Joining by room id needs a login token. Without one the login popup is shown and
                // no input popup opens.
                if (TextUtils.isEmpty(HttpUtils.TOKEN)) {
                    PopupUtil.showLogin(mContext!!)
                    return
                }
                val popupk = InputRoomIdPopup(mContext)
                popupk.setPopupGravity(Gravity.BOTTOM)
                popupk.showPopupWindow()
                popupk.setSel(object : InputRoomIdPopup.Sel {
                    // An empty id only shows a toast. Otherwise FindWineActWidgetClickSure
                    // runs in the view model's scope and receives the popup so it can act on it.
                    override fun sure(roomid: String) {
                        if (TextUtils.isEmpty(roomid)) {
                            toasterr("请输入聚会ID")
                            return
                        }
                        viewModel.viewModelScope.launch {
                            FindWineActWidgetClickSure(this@FindWineAct, popupk, roomid)()
                        }
                    }

                })
            }
            R.id.tv_t1 -> {
                viewBinding.tvT1.setTextColor(ContextCompat.getColor(mContext!!, com.pk.im.R.color._5D32C0))
                viewBinding.tvT2.setTextColor(ContextCompat.getColor(mContext!!, com.pk.im.R.color._ffffff))
                viewBinding.tvT1.setBackgroundResource(R.drawable.shape_white_r30)
                viewBinding.tvT2.setBackgroundResource(R.drawable.shape_transparent)

                // Switching to the map tab sets pos before setData, because setData reads pos to
                // choose between map and list.
                pos = 0
                setData()
            }
            R.id.tv_t2 -> {
                viewBinding.tvT1.setTextColor(ContextCompat.getColor(mContext!!, com.pk.im.R.color._ffffff))
                viewBinding.tvT2.setTextColor(ContextCompat.getColor(mContext!!, com.pk.im.R.color._5D32C0))
                viewBinding.tvT1.setBackgroundResource(R.drawable.shape_transparent)
                viewBinding.tvT2.setBackgroundResource(R.drawable.shape_white_r30)

                // Switching back to the list makes setData run a refresh from page 1.
                pos = 1
                setData()
            }
            R.id.lin_left_city -> {
                getCity_2()
            }
            // The sort popup is anchored below viewBinding.view with the same width, and it is
            // preset from the current "1"/"0" flags.
            R.id.layout_more -> {
                val popup = TypePopup(mContext)
                popup.setPopupGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
                popup.setWidth(viewBinding.view.width)
                popup.showPopupWindow(viewBinding.view)
                popup.setAsc("1" == isAsc)
                popup.setAsc2("1" == isAsc2)
                popup.setOnSelectClick(object : TypePopup.OnSelectClick {
                    override fun sure(isAsc: Boolean, isAsc2: Boolean) {
                        // The booleans are turned back into "1"/"0" strings and the current mode
                        // is reloaded with the new order.
                        this@FindWineAct.isAsc = if (isAsc) "1" else "0"
                        this@FindWineAct.isAsc2 = if (isAsc2) "1" else "0"
                        setData()
                    }

                })
            }
        }
    }

    /**
     * Runs once to wire the screen. The EventBus registration made here is undone in onDestroy.
     */
    override fun doBusiness(mContext: Context?) {
        viewBinding.top.title.text = "找聚会"
        EventBus.getDefault().register(this)
        viewBinding.tvT1.setOnClickListener(this)
        viewBinding.tvT2.setOnClickListener(this)
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.top.linRight.setOnClickListener(this)
        viewBinding.layoutMore.setOnClickListener(this)
        viewBinding.linLeftCity.setOnClickListener(this)


        // The search button and the Done key share the same steps: hide the keyboard, store the
        // text, then call autoRefresh(200). autoRefresh reaches onRefresh, which loads page 1 with
        // the new text.
        viewBinding.tvSearch.setOnClickListener {
            SupportHelper.hideSoftInput(viewBinding.edContent)
            orderDes = viewBinding.edContent.text.toString()
            viewBinding.smartRefresh.autoRefresh(200)
        }
        viewBinding.edContent.setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    SupportHelper.hideSoftInput(viewBinding.edContent)
                    orderDes = viewBinding.edContent.text.toString()
                    viewBinding.smartRefresh.autoRefresh(200)
                    return true
                }
                return false
            }

        })


        // pos is still its initial 1 here, so the else branch normally applies and the list tab is
        // highlighted.
        if (pos == 0) {
            viewBinding.tvT1.setTextColor(ContextCompat.getColor(mContext!!, com.pk.im.R.color._5D32C0))
            viewBinding.tvT2.setTextColor(ContextCompat.getColor(mContext, com.pk.im.R.color._ffffff))
            viewBinding.tvT1.setBackgroundResource(R.drawable.shape_white_r30)
            viewBinding.tvT2.setBackgroundResource(R.drawable.shape_transparent)
        } else {
            viewBinding.tvT1.setTextColor(ContextCompat.getColor(mContext!!, com.pk.im.R.color._ffffff))
            viewBinding.tvT2.setTextColor(ContextCompat.getColor(mContext, com.pk.im.R.color._5D32C0))
            viewBinding.tvT1.setBackgroundResource(R.drawable.shape_transparent)
            viewBinding.tvT2.setBackgroundResource(R.drawable.shape_white_r30)
        }

        mMapView = viewBinding.map
        // The map view must receive onCreate before its map is read and before UiSetting uses
        // aMap.
        mMapView!!.onCreate(savedInstanceState)
        //获取地图控制器引用
        aMap = mMapView!!.map
        UiSetting()

        // Pull-to-refresh restarts at page 1 and load-more appends the next page, both through
        // findWineOrderList.
        viewBinding?.smartRefresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                findWineOrderList(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                findWineOrderList(false)
            }
        })

        // An empty adapter is installed at once, because findWineOrderList later dereferences
        // adapter with !! when it appends a page or checks the item count.
        val list: MutableList<FindWineOrderListEntity.DataDTO.ListDTO> = ArrayList()
        setAdapter(list)

        //将缓存的定位点设置空
        NetworkUtil.GpsX = ""
        // With both cleared, queries sent before a new fix carry empty coordinates, and
        // UpdateFactory returns without moving the camera.
        NetworkUtil.GpsY = ""
    }

    /**
     * Receives every EventBus post. Only SocketEvent is handled, and any other object is ignored.
     */
    @Subscribe
    fun event(any: Any) {
        if (any is SocketEvent) {
            val message = any.message
            val str = message.replace("\\s+", "")
            // A null parse result or a message without opConfig is dropped before opType is
            // examined.
            val socketBody = gson.fromJson(str, SocketBody::class.java)
            if (socketBody == null) {
                return
            }
            if (socketBody.opConfig == null) {
                return
            }
            // This op type refreshes the apply-notice banner and the check-order badge.
            if ("14" == socketBody.opType) {
                getWineOrderApplyNums()
                getCheckOrderNum()
            }
            // This op type reloads the list through the refresh layout.
            if ("19" == socketBody.opType) {
                this.autoRefresh()
            }

        }
    }

    /**
     * Starts the refresh layout's refresh after 200 ms, which ends in findWineOrderList(true).
     */
    fun autoRefresh() {
        viewBinding.smartRefresh?.autoRefresh(200)
    }

    /**
     * The banner is hidden first and shown again only when the call returns code 0 with a count
     * above zero, so a failed call leaves it hidden.
     */
    fun getWineOrderApplyNums() {
        viewModel.viewModelScope.launch {
            gone(viewBinding.linNotice)
            val result = viewModel.getWineOrderApplyNums()
            if (result.code == 0) {
                if (result.data != null) {
                    // Reading the value through its string form accepts a number such as 3.0 or
                    // "3.0" and yields 3. Any count of 0 or less keeps the banner hidden.
                    val count = result.data.toString().toDouble().toInt()
                    if (count > 0) {
                        visible(viewBinding.linNotice)
                    }
                }
            }

            // The click listener is set again on every call, which replaces the previous one.
            viewBinding.tvNoticeLook.setOnClickListener {
                _startActivity(ApplyNoticeAct::class.java)
            }
        }
    }

    /**
     * Gets its result by sending the current filters and the cached coordinates for page pageNum,
     * then merging the response into the adapter. Example: with total 45 and pageSize 20, pages 1
     * and 2 leave 40 items. Since 40 < 45, page 3 adds 5 more. A further load-more sees 45 >= 45
     * and returns before the state view is updated.
     */
    fun findWineOrderList(refresh: Boolean) {
        if (refresh) {
            pageNum = 1
        } else {
            pageNum++
        }

        viewModel.viewModelScope.launch {
            val result = viewModel.findWineOrderList(
                pageNum,
                pageSize,
                NetworkUtil.GpsX,
                NetworkUtil.GpsY,
                orderDes,
                isAsc,
                isAsc2,
                areaCode
            )
            // Both indicators are finished whichever action started the request, so neither
            // spinner stays visible.
            viewBinding.smartRefresh.finishRefresh()
            viewBinding.smartRefresh.finishLoadMore()
            if (checkHttpCode(result.code, result.msg)) {
                // A response that arrives after the user switched to the map tab does not touch
                // the adapter.
                if (pos == 1) {
                    if (refresh) {
                        adapter?.setDatas(result.data!!.list)
                    } else {
                        if (adapter!!.datas.size >= result.data!!.total) {
                            return@launch
                        } else {
                            adapter?.addDatas(result.data?.list)
                        }
                    }
                }
            } else {
                // On a failed refresh the old rows are cleared so stale results are not shown
                // under the error toast. A failed load-more keeps what was already loaded and asks
                // for the same page next time.
                if (refresh) {
                    adapter?.clearDatas()
                } else {
                    pageNum--
                }
                toast(result.msg)
            }

            // The empty or content state follows the adapter size after the merge, so zero rows
            // shows the EMPTY view.
            if (adapter?.datas?.size!! > 0){
                viewBinding.multiStateView.setViewState(MultiStateView.ViewState.CONTENT)
            }else{
                viewBinding.multiStateView.setViewState(MultiStateView.ViewState.EMPTY)
            }
        }
    }

    /**
     * Sends the same filter query as the list under a progress dialog and redraws every result as
     * a marker. It clears all overlays on aMap first, so markers from an earlier query never
     * remain.
     */
    fun findWineOrderListMap() {
        viewModel.viewModelScope.launch {
            showProgress()
            val result = viewModel.findWineOrderList(
                1,
                pageSize,
                NetworkUtil.GpsX,
                NetworkUtil.GpsY,
                orderDes,
                isAsc,
                isAsc2,
                areaCode
            )
            dismissProgress()
            viewBinding.smartRefresh.finishRefresh()
            viewBinding.smartRefresh.finishLoadMore()
            if (checkHttpCode(result.code, result.msg)) {
                aMap?.clear()
                if (result.data?.list != null) {
                    for (list in result.data?.list!!) {
                        // Entries missing either coordinate are skipped. orderGpsY is passed as
                        // the longitude and orderGpsX as the latitude, which matches
                        // UpdateFactory's use of GpsX as latitude.
                        if (TextUtils.isEmpty(list.orderGpsY) || TextUtils.isEmpty(list.orderGpsX))
                            continue
                        this@FindWineAct.addMyMarker(
                            list.orderGpsY,
                            list.orderGpsX,
                            getEmptyString(list.userHeader),
                            getEmptyString(list.orderDes),
                            list.userCode,
                            getEmptyString(list.orderMoney.toString()),
                            getEmptyString(list.orderMoneyLook.toString()),
                            getEmptyString(list.distance),
                            list.orderCode,
                            getEmptyString(list.areaNames)
                        )
                    }
                }
            }
        }
    }

    /**
     * Hides the scale, zoom and compass controls. It also installs a first marker listener that
     * only asks for login when there is no token. Returning true consumes the click.
     */
    fun UiSetting() {
        mUiSettings = aMap!!.uiSettings
        mUiSettings?.setLogoPosition(2)
        //设置缩放按钮的位置
        mUiSettings?.setZoomPosition(2)
        mUiSettings?.isScaleControlsEnabled = false
        mUiSettings?.isZoomControlsEnabled = false

        mUiSettings?.isCompassEnabled = false

        aMap!!.mapType = 3//夜景地图模式

        aMap!!.setOnMarkerClickListener(object : AMap.OnMarkerClickListener {
            override fun onMarkerClick(marker: Marker): Boolean {
                if (TextUtils.isEmpty(HttpUtils.TOKEN)) {
                    showLogin()
                }
                return true
            }
        })
    }

    /**
     * Builds the avatar view for one order and hands it to Glide. No marker is added in this
     * method: Glide loads into MarkerSimpleTarget and hands the result to MarkerRequestListener, which
     * receives the inflated view, the options, both coordinates and the order code.
     */
    fun addMyMarker(
        longitude: String?,
        latitude: String?,
        orderBackimg: String,
        orderDes: String,
        userCode: String,
        orderMoney: String,
        orderMoneyLook: String,
        distance: String,
        orderCode: String,
        areaNames:String
    ) {
        Log.i("test15", "addMyMarker=${longitude}---${latitude}")
        index += 1
        val markerOptions = MarkerOptions()

        // An empty longitude produces nothing. findWineOrderListMap already skips such entries.
        if (!TextUtils.isEmpty(longitude)) {
            val viewt = layoutInflater.inflate(R.layout.map_head, null)
            val imageview = viewt.findViewById<ImageView>(R.id.image)!!
            viewt.findViewById<TextView>(R.id.tv_name)!!.text = orderDes
            // A positive formatted price shows the amount in gold beans with its label. Zero or
            // less shows the free text and hides the label. The same rule applies to
            // orderMoneyLook below.
            if (Utils.Decimal3(orderMoney).toDouble() > 0) {
                viewt.findViewById<TextView>(R.id.tv_orderMoney)!!.text =
                    "${Utils.Decimal3(orderMoney)}金豆"
                visible(viewt.findViewById(R.id.tv_des))
            } else {
                viewt.findViewById<TextView>(R.id.tv_orderMoney)!!.text = "免费"
                gone(viewt.findViewById(R.id.tv_des))
            }
            if (Utils.Decimal3(orderMoneyLook).toDouble() > 0) {
                viewt.findViewById<TextView>(R.id.tv_orderMoneyLook)!!.text =
                    "${Utils.Decimal3(orderMoneyLook)}金豆"
                visible(viewt.findViewById(R.id.tv_des1))
            } else {
                viewt.findViewById<TextView>(R.id.tv_orderMoneyLook)!!.text = "免费"
                gone(viewt.findViewById(R.id.tv_des1))
            }
            viewt.findViewById<TextView>(R.id.tv_areaNames)!!.text = areaNames
            // The area text view is shown only when the text is not empty, so an empty value takes
            // no space in the marker.
            if (!TextUtils.isEmpty(areaNames)) {
                visible(viewt.findViewById(R.id.tv_areaNames))
            }else{
                gone(viewt.findViewById(R.id.tv_areaNames))
            }
            viewt.findViewById<TextView>(R.id.tv_distance)!!.text =
                "${Utils.getDistance(distance)}km"
            // An empty image value stays empty. A value starting with http is used as it is, and
            // any other value is treated as a relative path under the fixed media base.
            val url = if (TextUtils.isEmpty(orderBackimg)) "" else
                if (orderBackimg.startsWith("http")) orderBackimg else "https://media.example/web/" + orderBackimg
            Log.i("test15", "url=$url")

            Glide.with(this)
                .load(url)
                .placeholder(com.pk.im.R.drawable.default_avatar)
                .error(com.pk.im.R.drawable.default_avatar)
                .listener(
                    MarkerRequestListener(
                        viewt, orderDes, Ref.ObjectRef<MarkerOptions>().apply { element = markerOptions },
                        latitude, longitude, orderCode, this, imageview
                    )
                )
                .into(MarkerSimpleTarget())

        }
    }

    /**
     * Only stores the bundle. It is used when doBusiness creates the map view.
     */
    override fun initParms(parms: Bundle?) {
        this.savedInstanceState = parms
    }

    /**
     * Login prompt whose confirm button opens the phone login screen and closes the popup.
     */
    fun showLogin() {
        val popup = Tips1Popup(mContext)
        popup.setPopupGravity(Gravity.CENTER)
        popup.showPopupWindow()
        popup.setRightTitle("去登录")
        popup.settitle("温馨提示")
        popup.setcount("您还未登录，请先登录")
        popup.setOnSure(object : Tips1Popup.OnSure {
            override fun sure() {
                _startActivity(LoginPhoneAct::class.java)
                popup.dismiss()
            }

        })
    }

    /**
     * If both location permissions are held, the location layer is enabled and a fix is requested
     * at once.
     */
    fun Permission() {
        if (Utils.hasPermissions(
                mContext!!,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) {
            setLocation()
            initLocation()
            return
        }

        // NetworkUtil.Permissionstate is shared across the app, so the explanation popup appears
        // only once. Later calls without permission return silently.
        if (NetworkUtil.Permissionstate > 0) {
            return
        }
        NetworkUtil.Permissionstate++

        val popup = PermissionPopup(mContext)
        popup.setPopupGravity(Gravity.CENTER)
        popup.showPopupWindow()
        popup.settitle("请允许" + resources.getString(R.string.app_name) + "使用定位权限")
        popup.setcount("需要获取您设备的定位功能,用于提供实时路线规划等场景中")
        popup.setOnSure(object : PermissionPopup.OnSure {
            override fun sure() {
                // The location layer and the fix start only when every requested permission is
                // granted. A partial grant does nothing.
                PermissionX.init(this@FindWineAct)
                    .permissions(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ).request { allGranted, grantedList, deniedList ->
                        if (allGranted) {
                            setLocation()
                            initLocation()
                        }
                    }
            }

        })
    }

    /**
     * Sets the location style, shows the location button and turns on the map's location layer. It
     * needs aMap, so it can only run after doBusiness.
     */
    fun setLocation() {
        myLocationStyle = MyLocationStyle()
        myLocationStyle!!.myLocationType(5)

        aMap!!.setMyLocationStyle(myLocationStyle)
        /**
         * 设置定位按钮
         */
        aMap!!.getUiSettings().setMyLocationButtonEnabled(true)
        /**
         * 设置进行定位
         */
        aMap!!.setMyLocationEnabled(true)
    }

    /**
     * Time of the last accepted initLocation call, measured on the elapsed-realtime clock.
     */
    private var lastClickTime = 0L
    fun initLocation() {
        // Calls less than 1000 ms apart are dropped. Example: a call at 5000 ms is accepted, one
        // at 5600 ms returns here, and one at 6100 ms runs.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        showProgress()
        mLocationOption = AMapLocationClientOption()
        // A single fix in battery-saving mode, with a new client built on each accepted call.
        mLocationOption!!.locationMode = AMapLocationClientOption.AMapLocationMode.Battery_Saving
        mLocationOption!!.isOnceLocation = true
        mLocationClient?.onDestroy()
        mLocationClient = AMapLocationClient(mContext)
        mLocationClient!!.setLocationOption(mLocationOption)

        mLocationClient!!.setLocationListener(object : AMapLocationListener{
            override fun onLocationChanged(amapLocation: AMapLocation?) {
                // The callback is handled on the main thread through the view model scope. A null
                // location or a nonzero error code goes to LocationDelayHandler, and any other
                // result goes to LocationChangedHandler.
                if (null != amapLocation && amapLocation.errorCode == 0) {
                    viewModel.viewModelScope.launch(Dispatchers.Main) {
                        LocationChangedHandler(amapLocation, this@FindWineAct).onLocationChanged()
                    }
                } else {
                    viewModel.viewModelScope.launch(Dispatchers.Main) {
                        LocationDelayHandler(this@FindWineAct).onLocationChanged()
                    }
                }
                // Stopped after the first callback, whether it succeeded or failed, so the client
                // does not keep reporting.
                mLocationClient!!.stopLocation()
            }

        })

        mLocationClient!!.startLocation()

        // Replaces the listener set in UiSetting. From now on a marker click opens the detail
        // screen with the order code stored in the marker's snippet, and the login check no longer
        // applies.
        aMap!!.setOnMarkerClickListener(object : AMap.OnMarkerClickListener {
            override fun onMarkerClick(marker: Marker): Boolean {
                val orderCode = marker.options.snippet
                val bundle = Bundle()
                bundle.putString("orderCode", orderCode)
                startActivity(FeastInfoAct::class.java, bundle)
                return true
            }
        })


    }

    /**
     * Does nothing until a fix has been cached. GpsX is read as latitude and GpsY as longitude.
     */
    fun UpdateFactory() {
        if (TextUtils.isEmpty(NetworkUtil.GpsX)) {
            return
        }
        val latlng = LatLng(NetworkUtil.GpsX.toDouble(), NetworkUtil.GpsY.toDouble())
        // The camera position is built from the target, zoom 14, tilt 30 and bearing 0, and
        // applied with moveCamera without animation.
        val update = CameraUpdateFactory.newCameraPosition(CameraPosition(latlng, 14f, 30f, 0f))
        aMap?.moveCamera(update)
    }

    /**
     * Shows only the view for the current mode and loads its data: markers when pos is 0, and page
     * 1 of the list otherwise.
     */
    fun setData() {
        if (pos == 0) {
            gone(viewBinding.smartRefresh)
            visible(viewBinding.map)
            MapData()
        } else {
            visible(viewBinding.smartRefresh)
            gone(viewBinding.map)
            findWineOrderList(true)
        }
    }

    fun MapData() {
        findWineOrderListMap()
    }

    /**
     * Builds the list adapter around the given list. Each row shows the order text, area, user,
     * distance, date and time, table count, profile fields, popularity and both prices.
     */
    fun setAdapter(list: List<FindWineOrderListEntity.DataDTO.ListDTO>) {
        adapter =
            object : FindWineAdapter(list, this, mContext!!, R.layout.item_wine) {
                override fun convert(
                    holder: ViewHolder,
                    dto: FindWineOrderListEntity.DataDTO.ListDTO,
                    position: Int
                ) {
                    super.convert(holder, dto, position)
                    holder.setText(R.id.tv_name, if (TextUtils.isEmpty(dto.orderDes)) "" else dto.orderDes)
                    holder.setText(R.id.tv_areaNames,if (TextUtils.isEmpty(dto.areaNames)) "" else dto.areaNames)
                    holder.setText(R.id.tv_userName, dto.userName)
                    holder.setText(R.id.tv_distance,  Utils.getDistance(dto.distance) + "km")
                    holder.setText(R.id.tv_time, "${dto.activityDate} ${dto.activityTime}")
                    holder.setText(R.id.tv_moed, dto.moed.toString() + "桌")

                    holder.setGlideImage(mContext, R.id.image, getEmptyString(dto.userHeader))
                    holder.setText(R.id.tv_positionName,"${dto.sex}·${dto.positionName}·${dto.age}")

                    holder.getView<TextView>(R.id.tv_hot).text = "${dto.popularity}热度"

                    // A positive price is formatted and its view made visible. Zero or less shows
                    // the free text instead.
                    if (dto.orderMoney.toDouble() > 0) {
                        holder.setText(R.id.tv_orderMoney, "${Utils.Decimal3(dto.orderMoney)}金豆")
                        holder.getView<TextView>(R.id.tv_orderMoney).visibility = View.VISIBLE
                    } else {
                        holder.setText(R.id.tv_orderMoney, "免费")
                    }
                    if (dto.orderMoneyLook.toDouble() > 0) {
                        holder.setText(R.id.tv_orderMoneyLook, "${Utils.Decimal3(dto.orderMoneyLook)}金豆")
                        holder.getView<TextView>(R.id.tv_orderMoneyLook).visibility = View.VISIBLE
                    } else {
                        holder.setText(R.id.tv_orderMoneyLook, "免费")
                    }
                    // Tapping the row opens the detail screen, while the into button asks for
                    // confirmation to watch the order.
                    holder.setOnClickListener(R.id.lin_main){
                        var bundle = Bundle()
                        bundle.putString("orderCode", dto.orderCode)
                        startActivity(FeastInfoAct::class.java, bundle)
                    }
                    holder.setOnClickListener(R.id.tv_into){
                            intoWg(dto.orderno)
                    }
                }
            }

        viewBinding.recyclerview.layoutManager = LinearLayoutManager(mContext)
        viewBinding.recyclerview.adapter = adapter
    }

    /**
     * Confirmation dialog whose confirm action is handled by OrderSureListener with this order number
     * and activity.
     */
    fun intoWg(orderno: String) {
        val popup = Tips1Popup(mContext!!)
        popup.setPopupGravity(Gravity.CENTER)
        popup.showPopupWindow()
        popup.settitle("确认围观聚会吗？")
        popup.setcount("")
        popup.setRightTitle("确认")
        popup.setOnSure(OrderSureListener(orderno,this))
    }

    /**
     * Join request guarded first by camera, record and storage permissions and then by a login
     * token, and it returns early if either check fails.
     */
    fun orderUseraddScWineOrder(body: OrderUseraddScWineOrderBody,isPay:Boolean){
        if (!PermissionUtil.cameraWriteReadRecord(this,"请允许" + resources.getString(R.string.app_name) + "使用相机、录音、存储权限",
                "需要获取您设备的相机、录音、存储功能,用于房间视频通话、语音通话、文件保存等场景中",
                false, CameraWriteReadRecordCallback())) return
        if (TextUtils.isEmpty(HttpUtils.TOKEN)) {
            PopupUtil.showLogin(mContext!!)
            return
        }

        viewModel.viewModelScope.launch {
            // Clearing these before the request stops onResume from resubmitting the same pending
            // join.
            ouType=""
            orderno=""
            showProgress()
            val result = viewModel.orderUseraddScWineOrder(body)
            dismissProgress()
            // For this code the profile is fetched after a 200 ms pause, and a payment popup shows
            // the price against the user's balance. BeansPaySelector takes over from there.
            if (result.code == 1) {
                if (result.data == null) return@launch
                delay(200)
                val info = viewModel.personalInfo()
                if (checkHttpCode(info.code, info.msg)) {
                    val popup = PayBeansPopup(mContext)
                    popup.setPopupGravity(Gravity.BOTTOM)
                    popup.showPopupWindow()
                    popup.setPrice(Utils.Decimal(result.data!!.payMoney),Utils.Decimal(info.data!!.userIntegral))
                    popup.setSel(BeansPaySelector(this@FindWineAct,result,body,popup))
                }
            } else if (result.code==2){
                getWineOrderApplyNums()
                viewBinding.smartRefresh.autoRefresh(200)
            } else if(result.code==0){
                if (!PermissionUtil.cameraWriteReadRecord(this@FindWineAct,"请允许" + resources.getString(R.string.app_name) + "使用相机、录音、存储权限",
                        "需要获取您设备的相机、录音、存储功能,用于房间视频通话、语音通话、文件保存等场景中",
                        false, ChatStartPermission(this@FindWineAct,body,result))) return@launch
                var valid = viewModel.validateUser(result.data!!.orderno)
                if (valid.code == 0){
                    var bundle = Bundle()
                    bundle.putString("ouType", body.ouType)
                    bundle.putString("orderCode", result.data!!.orderCode)
                    bundle.putString("userCode2", result.data!!.userCode)
                    startActivity(WineChatAct::class.java, bundle)
                }
            }else{
                toasterr(result.msg)
            }
        }
    }
    /**
     * Asks for an optional apply message. An empty message leaves body.applyMsg unchanged before
     * the join is sent.
     */
    fun showApply(body: OrderUseraddScWineOrderBody){
        val popup = Tips4Popup(mContext)
        popup.setPopupGravity(Gravity.CENTER)
        popup.showPopupWindow()
        popup.tv_save.setOnClickListener {
            popup.dismiss()
            var applyMsg = popup.ed_applyMsg.text.toString()
            if (!TextUtils.isEmpty(applyMsg)){
                body.applyMsg = applyMsg
            }
            orderUseraddScWineOrder(body,false)
        }
    }


    /**
     * Runs on every return to the screen, so badges, location and any pending join are all
     * re-checked.
     */
    override fun onResume() {
        super.onResume()
        if (!TextUtils.isEmpty(orderno)) {
            viewModel.viewModelScope.launch {
                showProgress()
                val result = viewModel!!.getScWineOrderResult(orderno)
                dismissProgress()
                // These two codes show a toast (party missing, party full) and stop before the
                // list refresh and the resubmission.
                if (result.code == 3) {
                    orderno = ""
                    ouType = ""
                    toasterr("聚会不存在")
                    return@launch
                }
                if (result.code == 4) {
                    orderno = ""
                    ouType = ""
                    toasterr("聚会人满")
                    return@launch
                }
                viewBinding.smartRefresh.autoRefresh(200)
                val body = OrderUseraddScWineOrderBody()
                body.orderno = orderno
                body.ouType = ouType
                // Sends the join again with the stored order and type. The join clears orderno, so
                // the next resume skips this block.
                orderUseraddScWineOrder(body,true)
            }
        }

        viewModel.viewModelScope.launch {
            val result = viewModel.personalInfo()
            if (result.code == 0) {
                if (result.data != null) {
                    userCode = getEmptyString(result.data!!.userCode)
                }
            }
            // The location check runs only after the profile request finishes, whatever code that
            // request returns.
            checkLocation()
        }

        getWineOrderApplyNums()
        getCheckOrderNum()
    }

    /**
     * Hides the icon and the unread dot first, then shows the icon when the check count is above
     * zero and the dot when isRead is not "1".
     */
    fun getCheckOrderNum(){
        viewModel.viewModelScope.launch {
            val result = viewModel.getCheckOrderNum()
            if (result.code == 0){
                gone(viewBinding.imageMessage)
                gone(viewBinding.ivMessageDot)
                if (result.data != null){
                    if (!TextUtils.isEmpty(result.data!!.check)){
                        var size = result.data!!.check
                        if (size.toInt() > 0){
                            visible(viewBinding.imageMessage)
                        }
                    }
                    if (!"1".equals(result.data!!.isRead)){
                        visible(viewBinding.ivMessageDot)
                    }
                    viewBinding.imageMessage.setOnClick {
                        _startActivity(CheckOrderAct::class.java)
                    }
                }
            }
        }
    }

    var index = 10f

    /**
     * The authorize banner is visible only while location permission is missing. Tapping it passes
     * a rationale and a CheckLocationListener to CheckUtil.check. initLocation is called in both
     * cases and is limited by its 1000 ms throttle.
     */
    fun checkLocation(){
        if (PermissionUtil.hasPermissionLocation(mContext!!)){
            gone(viewBinding.layoutLocation)
        }else{
            visible(viewBinding.layoutLocation)
            viewBinding.tvAuthorize.setOnClickListener {
                CheckUtil.check(this,"需要获取您设备的定位功能,用于推荐附近服务等场景中",CheckLocationListener(this))
            }
        }
        initLocation()
    }

    private var api: IWXAPI? = null
    /**
     * Creates the API object for appId and registers it. It registers again each time the refresh
     * broadcast for the action named below arrives.
     */
    private fun regToWx(appId: String) {
        api = WXAPIFactory.createWXAPI(this, appId, true)
        api?.registerApp(appId)
        registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                api!!.registerApp(appId)
            }
        }, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
    }

    /**
     * Opens the city picker without preset located or hot cities. A picked city name is shown and
     * then geocoded through query under a progress dialog.
     */
    fun getCity_2() {
        CityPicker.from(this) //activity或者fragment
            .enableAnimation(true) //显示动画
            .setAnimationStyle(com.zaaach.citypicker.R.style.DefaultCityPickerAnimation) //动画效果
            .setLocatedCity(null)// 定位城市
            .setHotCities(null) //热门城市
            .setOnPickListener(object : OnPickListener {
                override fun onPick(position: Int, data: City) {// 选择回调
                    viewBinding.tvCity.text = data.name
                    showProgress()
                    query(data.name)
                }

                override fun onLocate() {// 定位回调
                    // Reports the located city only when city is already known, posting the report
                    // 100 ms later through a new picker call.
                    if (!TextUtils.isEmpty(city)) {
                        Handler().postDelayed(Runnable {
                            CityPicker.from(this@FindWineAct)
                                .locateComplete(LocatedCity(city, city, areaCode), 132)
                        }, 100)
                    }
                }

                override fun onCancel() {}


            }).show()
    }

    /**
     * Created once on first use by initSearch and reused for every later query.
     */
    private var geocoderSearch: GeocodeSearch? = null

    fun initSearch() {
        if (null == geocoderSearch) {
            geocoderSearch = GeocodeSearch(mContext)
            // Both callbacks move to the main thread through the view model scope and pass the
            // activity, result code and result to GeocodeSearchedHandler or RegeocodeSearchedHandler.
            geocoderSearch!!.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
                override fun onGeocodeSearched(
                    geocodeResult: GeocodeResult?,
                    rCode: Int
                ) {
                    viewModel!!.viewModelScope.launch (Dispatchers.Main) {
                        GeocodeSearchedHandler(this@FindWineAct, rCode, geocodeResult).onGeocodeSearched()
                    }

                }

                override fun onRegeocodeSearched(
                    regeocodeResult:RegeocodeResult?,
                    code:Int
                ) {
                    Log.i("test25", "rCode=$code")
                    viewModel!!.viewModelScope.launch (Dispatchers.Main) {
                        RegeocodeSearchedHandler(this@FindWineAct, code, regeocodeResult).onRegeocodeSearched()
                    }
                }
            })
        }
    }

    /**
     * Geocodes a place name with the city argument left empty. The result reaches GeocodeSearchedHandler
     * through the listener set in initSearch.
     */
    fun query(query: String) {
        initSearch()
        val query = GeocodeQuery(query, "")
        geocoderSearch?.getFromLocationNameAsyn(query)
    }

    /**
     * Stops and frees the location client, destroys the map view and removes the EventBus
     * registration made in doBusiness.
     */
    override fun onDestroy() {
        super.onDestroy()
        mLocationClient?.stopLocation()
        mLocationClient?.onDestroy()
        mMapView?.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
