/*
 * Handles a forward geocode result. Progress is always dismissed, and only a successful, non-empty
 * address list sets the activity's area code from its first entry and reloads data.
 */
package com.zalvalio.cheers.activity

import android.util.Log

import cn.pk.mylibrary.util.Utils

import com.amap.api.services.geocoder.GeocodeResult
import com.google.gson.Gson

class GeocodeSearchedHandler(
    private val act: FindWineAct,
    private val resultCode: Int,
    private val result: GeocodeResult?
) {
    fun onGeocodeSearched() {
        act.dismissProgress()
        // 1000 为搜索成功
        if (resultCode == 1000 && result != null) {
            val list = result.geocodeAddressList
            if (list != null) {
                // An empty list leaves areaCode unchanged and skips setData.
                if (list.size > 0) {
                    Log.i("test25", Gson().toJson(list))
                    act.areaCode = Utils.getCode(list[0].adcode)
                    act.setData()
                }
            }
        }
    }
}
