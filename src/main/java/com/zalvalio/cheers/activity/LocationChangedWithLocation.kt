/*
 * Handles a received location fix: it hides the progress indicator, saves the coordinates, waits
 * 200 ms and then reloads the vote for act.vCode.
 */
package com.zalvalio.cheers.activity

import com.amap.api.location.AMapLocation
import com.zalvalio.cheers.utils.NetworkUtil

import kotlinx.coroutines.delay

class LocationChangedWithLocation (private val act:MyVoteInfoAct,private val amapLocation:AMapLocation) {
    suspend fun execute() {
        act.dismissProgress()
        // Longitude goes into GpsY and latitude into GpsX.
        NetworkUtil.GpsY = amapLocation.longitude.toString()
        NetworkUtil.GpsX = amapLocation.latitude.toString()
        delay(200)
        act.viewVote(act.vCode, false)
    }
}
