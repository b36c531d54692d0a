/*
 * Applies a fresh AMap fix. It stores coordinates, city and address in NetworkUtil's shared fields
 * and on the activity, and shows them. It then refreshes the activity's location, data and
 * progress state, and reports the position to the server when a token exists.
 */
package com.zalvalio.cheers.activity

import android.text.TextUtils

import cn.pk.mylibrary.util.Utils

import com.amap.api.location.AMapLocation
import com.zalvalio.cheers.http.HttpUtils
import com.zalvalio.cheers.utils.NetworkUtil

import kotlinx.coroutines.delay

class LocationChangedHandler(private val amapLocation: AMapLocation?, private val act: FindWineAct) {
    suspend fun onLocationChanged() {
        // GpsY holds the longitude and GpsX the latitude; amapLocation must be non-null or this
        // throws.
        NetworkUtil.GpsY = amapLocation!!.longitude.toString()
        NetworkUtil.GpsX = amapLocation!!.latitude.toString()
        NetworkUtil.city = amapLocation.city
        NetworkUtil.Address = amapLocation.address
        act.city = NetworkUtil.city.orEmpty()
        act.areaCode = Utils.getCode(amapLocation.adCode)
        act.viewBinding.tvCity.text = amapLocation.city
        act.viewBinding.tvAddress.text = amapLocation.address
        act.setLocation()
        act.UpdateFactory()
        delay(200L)
        act.dismissProgress()
        act.setData()
        // 已登录时上报当前定位
        if (!TextUtils.isEmpty(HttpUtils.TOKEN)) {
            act.viewModel!!.updateGPS(
                NetworkUtil.GpsX,
                NetworkUtil.GpsY,
                act.areaCode,
                NetworkUtil.Address.orEmpty()
            )
        }
    }
}
