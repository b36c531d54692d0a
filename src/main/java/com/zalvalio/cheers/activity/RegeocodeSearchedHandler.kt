/*
 * Handles a reverse geocode result. Progress is dismissed first whatever the outcome, then a
 * successful result with a formatted address sets the activity's area code from its adCode and
 * reloads data.
 */
package com.zalvalio.cheers.activity

import android.util.Log

import cn.pk.mylibrary.util.Utils

import com.amap.api.services.geocoder.RegeocodeResult
import com.google.gson.Gson

class RegeocodeSearchedHandler(
    private val act: FindWineAct,
    private val resultCode: Int,
    private val result: RegeocodeResult?
) {
    fun onRegeocodeSearched() {
        act.dismissProgress()
        // 1000 为搜索成功
        if (resultCode == 1000 && result != null) {
            // Without a formatAddress the result is ignored even if adCode is present, so areaCode
            // keeps its previous value.
            if (result.regeocodeAddress != null && result.regeocodeAddress.formatAddress != null) {
                val address = result.regeocodeAddress.formatAddress
                val province = result.regeocodeAddress.province
                val city = result.regeocodeAddress.city
                val area = result.regeocodeAddress.district
                val street = result.regeocodeAddress.township
                Log.i("test25", Gson().toJson(result))
                act.areaCode = Utils.getCode(result.regeocodeAddress.adCode)
                act.setData()
            }
        }
    }
}
