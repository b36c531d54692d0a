/*
 * Receives the picture picker's result, stores the pick count on the activity, then passes each
 * item's file path to addpic in selection order.
 */
package com.zalvalio.cheers.activity

import android.net.Uri
import android.os.Build

import cn.pk.mylibrary.util.Utils

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * 图片选择返回事件
 */
class AddPicResultListener(private val homePageAct: HomePageAct) :OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>?) {
        homePageAct.setPic_total(result!!.size)
        for (media in result) {
            var path = ""
            // From Android 10 on, media.path is parsed as a URI and resolved to a real file path;
            // older versions use it directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                path = Utils.getRealPathFromUri(homePageAct.mContext, Uri.parse(media.path))
            } else {
                path = media.path
            }
            homePageAct.addpic(path)
        }
    }
    override fun onCancel() {
    }
}
