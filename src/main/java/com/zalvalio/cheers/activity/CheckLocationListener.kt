/*
 * When location use is agreed, hides the location prompt layout and then starts locating through
 * the activity's initLocation.
 */
package com.zalvalio.cheers.activity

import com.zalvalio.cheers.utils.CheckListener

class CheckLocationListener(private val act: FindWineAct) : CheckListener{

    override fun agreeLocation() {
        act.gone(act.viewBinding.layoutLocation)
        act.initLocation()
    }
}
