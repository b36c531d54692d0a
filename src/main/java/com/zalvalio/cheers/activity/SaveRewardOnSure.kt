/*
 * Confirm callback for a tips popup that opens the GoldenBeanAct screen from MemberManagementAct.
 */
package com.zalvalio.cheers.activity

import com.zalvalio.cheers.popup.Tips1Popup

class SaveRewardOnSure(private val act: MemberManagementAct) : Tips1Popup.OnSure {

    override fun sure() {
        act._startActivity(GoldenBeanAct::class.java)
    }

}
