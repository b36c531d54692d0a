/*
 * After a 200 ms suspend, reapplies the location, closes the progress indicator and loads data.
 */
package com.zalvalio.cheers.activity

import kotlinx.coroutines.delay

class LocationDelayHandler(
    private val act: FindWineAct
) {
    suspend fun onLocationChanged() {
        delay(200L)
        act.setLocation()
        act.dismissProgress()
        act.setData()
    }
}
