/*
 * Reacts to choices in a share popup for the feast screen; only the WeChat choice does anything,
 * and the confirm choice is empty.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import com.zalvalio.cheers.popup.SharePopup1
import com.zalvalio.cheers.utils.ShareUtils
import kotlin.jvm.internal.Ref

class ShareSelListener(private val act:FeastInfoAct, private val url:Ref.ObjectRef<String>, private val popup:SharePopup1) : SharePopup1.Sel {
    override fun sure() {

    }

    // Shares the feast link to WeChat, then closes the popup
    override fun wx() {
        val context: Context = act.mContext!!
        // Reads url.element at click time, so a URL stored in the holder after this listener was
        // built is the one shared.
        ShareUtils.shareWx1(context ,url.element,act.userHeader)
        popup.dismiss()
    }

}
