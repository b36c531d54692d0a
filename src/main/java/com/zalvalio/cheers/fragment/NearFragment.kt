/*
 * Shows up to one page of nearby users as avatars placed in the child image views of a layout, and
 * keeps them pulsing while a centre image spins. A location fix from the AMap location client, or
 * a city picked and geocoded, sets areaCode; findNearbyUser then queries the view model with it
 * and refills the avatar slots in shuffled order. Location is retried on resume and when the
 * fragment is shown again, and a one-second debounce in initLocation merges those calls. The
 * location fields live in NetworkUtil so that code outside this fragment can read them, and
 * animators are cancelled when the view goes away.
 */
package com.zalvalio.cheers.fragment

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView

import androidx.lifecycle.viewModelScope

import cn.pk.mylibrary.base.BaseVMFragment
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.PermissionUtil
import cn.pk.mylibrary.util.Utils

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.services.geocoder.GeocodeQuery
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeResult
import com.permissionx.guolindev.PermissionX
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zalvalio.cheers.R
import com.zalvalio.cheers.activity.HomePageAct
import com.zalvalio.cheers.databinding.FragmentNearBinding
import com.zalvalio.cheers.popup.PermissionPopup
import com.zalvalio.cheers.utils.CheckListener
import com.zalvalio.cheers.utils.CheckUtil
import com.zalvalio.cheers.utils.NetworkUtil
import com.zalvalio.cheers.viewmodel.NearViewModel
import com.zaaach.citypicker.CityPicker
import com.zaaach.citypicker.adapter.OnPickListener
import com.zaaach.citypicker.model.City
import com.zaaach.citypicker.model.LocatedCity

import com.google.gson.Gson

import java.util.Collections

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import me.yokeyword.fragmentation.SupportHelper

/**
 * Every child of layoutUser is cast to ImageView in several places, so adding a child of any other
 * type would throw a ClassCastException when the avatars are hidden, filled or animated.
 */
class NearFragment : BaseVMFragment<NearViewModel, FragmentNearBinding>() {

    /**
     * Breathing animator set up by startAnimator; it scales every avatar slot together.
     */
    var loopAnimator: ValueAnimator? = null
    /**
     * Endless rotation of imageCenter set up by startAnimator.
     */
    var mAnimator: ValueAnimator? = null

    override fun initParms(parms: Bundle?) {
    }

    override fun initData() {
        viewBinding!!.top.title.text = "附近搭子"
        invisible(viewBinding!!.top.linRight)
        viewBinding!!.linLeftCity.setOnClickListener(this)

        viewBinding!!.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // The refresh indicator is closed at once; pulling down only triggers a reload,
                // with no spinner tied to the request.
                viewBinding!!.smartRefresh.finishRefresh()
                findNearbyUser()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {

            }
        })

        viewBinding!!.ivNext.setOnClickListener {
            findNearbyUser()
        }

        viewBinding!!.tvSearch.setOnClickListener {
            SupportHelper.hideSoftInput(viewBinding?.edContent)
            // The search text is kept in a field, so later reloads (refresh, next, location or
            // city changes) keep using this filter until the user searches again.
            userName = viewBinding?.edContent?.text.toString()
            findNearbyUser()
        }

        // Old animators are cancelled and stripped of listeners before startAnimator makes new
        // ones, so running initData again does not leave two animators updating the same views.
        mAnimator?.removeAllListeners()
        mAnimator?.cancel()
        loopAnimator?.removeAllListeners()
        loopAnimator?.cancel()

        viewBinding?.imageHead?.setOnClickListener {
            // Fetches the current user's own profile and opens HomePageAct with that userCode; a
            // non-zero code leads to no navigation.
            viewModel!!.viewModelScope.launch {
                showProgress()
                val personalInfo = viewModel?.personalInfo()
                dismissProgress()
                if (personalInfo!!.code == 0) {
                    val data = personalInfo.data!!
                    val userCode = data.userCode
                    val bundle = Bundle()
                    bundle.putString("userCode", userCode)
                    startActivity(HomePageAct::class.java, bundle)
                }
            }
        }

        startAnimator()
        // All avatar slots start hidden, so none show before the first result arrives.
        var childCount = viewBinding!!.layoutUser.childCount
        for (i in 0 until childCount) {
            val childAt = viewBinding!!.layoutUser.getChildAt(i)
            gone(childAt as ImageView)
        }

        // Coordinates are cleared until a new location fix fills them in onLocationChanged.
        NetworkUtil.GpsX = ""
        NetworkUtil.GpsY = ""
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Coming back into view rechecks permission and requests a fresh location, as onResume
        // does.
        if (!hidden) {
            checkLocation()
        }
    }

    fun Permission() {
        //region 权限申请
        if (Utils.hasPermissions(
                mContext!!,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) {
            initLocation()
        } else {
            // The shared counter means the rationale popup is shown at most once per process;
            // later calls without permission return silently.
            if (NetworkUtil.Permissionstate > 0) return
            NetworkUtil.Permissionstate++
            val popup = PermissionPopup(mContext)
            popup.popupGravity = Gravity.CENTER
            popup.showPopupWindow()
            popup.settitle("请允许${resources.getString(R.string.app_name)}使用定位权限")
            popup.setcount("需要获取您设备的定位功能,用于提供实时路线规划等场景中")
            popup.setOnSure(object : PermissionPopup.OnSure {
                override fun sure() {
                    // If the permission is denied, the callback does nothing and no location is
                    // requested.
                    PermissionX.init(this@NearFragment)
                        .permissions(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                        .request { allGranted, grantedList, deniedList ->
                            if (allGranted) {
                                initLocation()
                            }
                        }
                }
            })
        }
        //endregion
    }

    /**
     * Time of the last accepted initLocation call, on the elapsedRealtime clock, for its
     * one-second debounce.
     */
    private var lastClickTime = 0L
    /**
     * Region code sent with every nearby-user query; it is replaced by location fixes and geocode
     * results.
     */
    var areaCode = "310000"
    /**
     * Search filter sent with every nearby-user query, set from the search box.
     */
    var userName = ""
    private var mLocationClient: AMapLocationClient? = null
    var mLocationOption: AMapLocationClientOption? = null

    fun initLocation() {
        val currentTime = SystemClock.elapsedRealtime()
        // onResume and checkLocation can trigger back-to-back calls; for example, a call at 5300
        // ms after one accepted at 5000 ms gives 300 < 1000 and returns, so only one client runs.
        if (currentTime - lastClickTime < 1000) {
            return
        }
        lastClickTime = currentTime

        showProgress()

        //初始化定位
        mLocationOption = AMapLocationClientOption()
        //设置定位模式为低功耗模式
        mLocationOption!!.locationMode =
            AMapLocationClientOption.AMapLocationMode.Battery_Saving
        // With a single fix, the listener fires once per start; stopLocation in the callback ends
        // the session explicitly as well.
        mLocationOption!!.isOnceLocation = true //设置只定位一次
        //初始化AMapLocationClient
        mLocationClient?.onDestroy()
        mLocationClient = AMapLocationClient(mContext)
        mLocationClient!!.setLocationOption(mLocationOption)
        //设置定位回调监听
        mLocationClient!!.setLocationListener(object : AMapLocationListener {
            override fun onLocationChanged(amapLocation: AMapLocation?) {
                // errorCode 0 marks a usable fix; any other result, or a null one, takes the
                // fallback branch.
                if (amapLocation != null && amapLocation.errorCode == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    viewModel!!.viewModelScope.launch(Dispatchers.Main) {
                        dismissProgress()
                        // Longitude is stored as GpsY and latitude as GpsX; updateGPS receives
                        // them in that X-then-Y order.
                        NetworkUtil.GpsY = amapLocation.longitude.toString()
                        NetworkUtil.GpsX = amapLocation.latitude.toString()
                        NetworkUtil.city = amapLocation.city
                        NetworkUtil.Address = amapLocation.address
                        city = NetworkUtil.city.orEmpty()
                        // The converted adCode becomes the query region and is mirrored into
                        // NetworkUtil for other screens.
                        areaCode = Utils.getCode(amapLocation.adCode)
                        NetworkUtil.areaCode = areaCode
                        viewBinding!!.tvCity.text = amapLocation.city
                        // The user list is reloaded after a short pause, and then the new position
                        // and region are reported through updateGPS.
                        delay(200)
                        findNearbyUser()
                        viewModel!!.updateGPS(
                            NetworkUtil.GpsX,
                            NetworkUtil.GpsY,
                            areaCode,
                            NetworkUtil.Address
                        )
                    }
                } else {
                    // Even without a fix, the list is still loaded, using whatever areaCode is
                    // current (the default or an earlier value).
                    viewModel!!.viewModelScope.launch(Dispatchers.Main) {
                        delay(200)
                        dismissProgress()
                        findNearbyUser()
                    }
                    Log.i("test15", "${amapLocation?.errorCode}: ${amapLocation?.errorInfo}")
                }
                // Runs for both success and failure, so each initLocation call yields at most one
                // callback.
                mLocationClient!!.stopLocation()
            }
        })
        //启动定位
        mLocationClient!!.startLocation()
    }

    fun findNearbyUser() {
        viewModel!!.viewModelScope.launch {
            // A code longer than 8 characters is sent as an empty string rather than as-is.
            if (areaCode.length > 8) areaCode = ""
            // Always asks for page 1 with 10 entries; load-more is not wired, so only this page is
            // ever shown.
            val findNearbyUser = viewModel!!.findNearbyUser(1, 10, areaCode, userName)
            //隐藏全部头像
            val childCount = viewBinding!!.layoutUser.childCount
            // Slots are hidden before the result is checked, so a failed request or a null list
            // leaves every avatar hidden.
            for (i in 0 until childCount) {
                val childAt = viewBinding!!.layoutUser.getChildAt(i)
                gone(childAt as ImageView)
            }
            delay(200)
            if (findNearbyUser.code == 0) {
                val data = findNearbyUser.data
                if (data != null) {
                    val list = data.list
                    if (list != null) {
                        // Shuffling in place changes which user lands in which slot on every
                        // reload, even when the data is the same.
                        Collections.shuffle(list)
                        val childCount = viewBinding!!.layoutUser.childCount
                        // Item i goes to slot i; for example, with 6 slots and 4 users, slots 0 to
                        // 3 show avatars and slots 4 and 5 stay hidden, while users past the slot
                        // count are never shown.
                        for (i in 0 until childCount) {
                            val childAt = viewBinding!!.layoutUser.getChildAt(i)
                            val imageView = childAt as ImageView
                            // An index past the end of the list gives null, and the slot is
                            // skipped and stays hidden.
                            var item = try {
                                list.get(i)
                            } catch (e: Exception) {
                                null
                            }
                            if (item == null) continue
                            Log.i("test11", "name=${item.userName}")
                            GlideUtils.loadCircle(mContext!!, item.userHeader.getEmptyString(), imageView)
                            visible(imageView)
                            // Each reload replaces the slot's click listener, so a tap opens the
                            // profile of the user now shown there.
                            imageView.setOnClickListener {
                                val bundle = Bundle()
                                bundle.putString("userCode", item.userCode)
                                startActivity(HomePageAct::class.java, bundle)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        checkLocation()
    }

    /**
     * The permission banner is shown or hidden to match the current grant, and the authorize
     * button hides it and starts location once CheckUtil reports agreement.
     */
    fun checkLocation() {
        if (PermissionUtil.hasPermissionLocation(mContext!!)) {
            gone(viewBinding!!.layoutLocation)
        } else {
            visible(viewBinding!!.layoutLocation)
            viewBinding!!.tvAuthorize.setOnClickListener() {
                CheckUtil.check(requireActivity(),
                    "需要获取您设备的定位功能,用于推荐附近服务等场景中",
                    object : CheckListener {
                        override fun agreeLocation() {
                            gone(viewBinding!!.layoutLocation)
                            initLocation()
                        }

                    })
            }
        }
        // Runs whether or not permission is held; the debounce in initLocation absorbs the repeat
        // when agreeLocation calls it again soon after.
        initLocation()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The most recent client is stopped and released with the fragment.
        mLocationClient?.stopLocation()
        mLocationClient?.onDestroy()
    }

    /**
     * 开启圆环呼吸动画
     */
    fun startAnimator() {
        // Scale goes from 1 to 0.85 over 2000 ms and back in reverse, forever, so one full pulse
        // takes 4000 ms.
        loopAnimator = ValueAnimator.ofFloat(1f, 0.85f)
        loopAnimator?.run {
            duration = 2000
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    val animatedValue = animation.animatedValue as Float
                    // Hidden slots are scaled too, so newly shown avatars join the pulse in step
                    // with the rest.
                    var childCount = viewBinding!!.layoutUser.childCount
                    for (i in 0 until childCount) {
                        var childAt = viewBinding!!.layoutUser.getChildAt(i)
                        childAt.scaleX = animatedValue
                        childAt.scaleY = animatedValue
                    }
                }
            })
        }
        AnimatorSet().play(loopAnimator)
        loopAnimator?.start()

        //初始化
        val rotate = RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        // 参数说明:
        // fromDegrees 旋转的开始角度。
        // toDegrees 旋转的结束角度。
        // pivotXType X轴的伸缩模式，可以取值为ABSOLUTE、RELATIVE_TO_SELF、RELATIVE_TO_PARENT。
        // pivotXValue X坐标的伸缩值。
        // pivotYType Y轴的伸缩模式，可以取值为ABSOLUTE、RELATIVE_TO_SELF、RELATIVE_TO_PARENT。
        // pivotYValue Y坐标的伸缩值。
        // pivotXType、pivotYType、pivotXValue、pivotYValue共同确定旋转的中心点。
        mAnimator = ObjectAnimator.ofFloat(
            viewBinding!!.imageCenter, "rotation", 0f, 360f
        )
        // A linear interpolator with RESTART gives a constant spin of one turn per 4000 ms, with
        // no easing where each cycle wraps from 360 back to 0.
        mAnimator?.run {
            duration = 4000 //动画持续时间，动画模式，插值器，重复次数。
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = LinearInterpolator()
        }
        mAnimator?.start() //启动旋转动画
    }

    //region 选择城市
    var city = ""
    /**
     * Only the city selector is handled; its listener was registered with this fragment in
     * initData.
     */
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left_city -> {
                getCity_2()
            }
        }
    }

    /**
     * 使用 CityPicker
     */
    fun getCity_2() {
        // The picker starts without a located city or hot cities; the located entry is filled in
        // by onLocate.
        CityPicker.from(this) //activity或者fragment
            .enableAnimation(true)
            .setAnimationStyle(com.zaaach.citypicker.R.style.DefaultCityPickerAnimation)
            .setLocatedCity(null)
            .setHotCities(null)
            .setOnPickListener(object : OnPickListener {
                override fun onPick(position: Int, data: City) {
                    viewBinding!!.tvCity.text = data.name
                    // Progress stays visible until a geocode callback dismisses it.
                    showProgress()
                    query(data.name)
                }


                override fun onLocate() {
                    // The located entry is reported, with the city name in both name fields and
                    // the current areaCode, only once a location fix has set city; before that the
                    // picker gets no answer.
                    if (!TextUtils.isEmpty(city)) {
                        val handler = Handler()
                        handler.postDelayed({
                            // 132 为定位成功状态
                            CityPicker.from(this@NearFragment).locateComplete(
                                LocatedCity(city, city, areaCode),
                                132
                            )
                        }, 100)
                    }
                }

                override fun onCancel() {}
            }).show()
    }
    //endregion

    //region 获取城市
    private var geocoderSearch: GeocodeSearch? = null

    /**
     * 初始化监听。
     */
    fun initSearch() {
        // The search object and its listener are created once and reused for every later query.
        if (null == geocoderSearch) {
            geocoderSearch = GeocodeSearch(mContext)
            geocoderSearch!!.setOnGeocodeSearchListener(object :
                GeocodeSearch.OnGeocodeSearchListener {

                override fun onRegeocodeSearched(
                    result: RegeocodeResult?,
                    rCode: Int
                ) {
                    //解析result获取地址描述信息
                    Log.i("test25", "rCode=${rCode}")
                    // Callbacks switch to the main dispatcher before touching progress and views.
                    viewModel!!.viewModelScope.launch(Dispatchers.Main) {
                        dismissProgress()
                        // 1000 为成功返回码
                        if (rCode == 1000) {
                            if (result != null && result.regeocodeAddress != null
                                && result.regeocodeAddress.formatAddress != null
                            ) {
                                val addressName =
                                    result.regeocodeAddress.formatAddress
                                val province =
                                    result.regeocodeAddress.province
                                val city =
                                    result.regeocodeAddress.city
                                val district =
                                    result.regeocodeAddress.district
                                val street =
                                    result.regeocodeAddress.township
                                Log.i("test25", Gson().toJson(result))
                                // Only the region code is used: it replaces areaCode and triggers
                                // a reload.
                                areaCode = Utils.getCode(result.regeocodeAddress.adCode)
                                findNearbyUser()
                            }
                        }
                    }
                }

                override fun onGeocodeSearched(
                    result: GeocodeResult?,
                    rCode: Int
                ) {
                    viewModel!!.viewModelScope.launch(Dispatchers.Main) {
                        dismissProgress()
                        // 1000 为成功返回码
                        if (rCode == 1000) {
                            if (result != null && result.geocodeAddressList != null
                                && result.geocodeAddressList.size > 0
                            ) {
                                Log.i("test25", Gson().toJson(result.geocodeAddressList))
                                // Only the first match is used; its adcode becomes the query
                                // region and the list is reloaded.
                                areaCode = Utils.getCode(result.geocodeAddressList[0].adcode)
                                findNearbyUser()
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Geocodes a city name picked in the picker; the result arrives asynchronously in
     * onGeocodeSearched.
     */
    fun query(name: String) {
        initSearch()
        //name表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode
        val query = GeocodeQuery(name, "")
        // The safe call depends on initSearch having created the search object just above.
        geocoderSearch?.getFromLocationNameAsyn(query)
    }
    //endregion


    override fun onDestroyView() {
        super.onDestroyView()
        // Both animators write to views held by viewBinding, so they are stopped with the view to
        // keep them from updating detached views.
        mAnimator?.removeAllListeners()
        mAnimator?.cancel()
        loopAnimator?.removeAllListeners()
        loopAnimator?.cancel()
    }
}
