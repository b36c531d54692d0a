/*
 * Share-popup handler: the WeChat option shares the Ref's current URL with the user's header and
 * closes the popup. sure does nothing.
 */
package com.zalvalio.cheers.activity

import com.zalvalio.cheers.popup.SharePopup1
import com.zalvalio.cheers.utils.ShareUtils
import kotlin.jvm.internal.Ref

class ScWineOrderShareSel(
    private val act: WineChatAct,
    private val url: Ref.ObjectRef<String>,
    private val popup: SharePopup1,
) :
    SharePopup1.Sel {
    override fun sure() {

    }

    override fun wx() {
        ShareUtils.shareWx1(act.mContext!!, url.element, act.getEmptyString(act.userHeader))
        popup.dismiss()
    }

}
