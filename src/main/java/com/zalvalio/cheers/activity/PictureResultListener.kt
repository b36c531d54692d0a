/*
 * Receives the pictures picked on the review screen: stores how many there are, restarts the
 * finished-upload count, shows the progress that the last upload closes, then uploads each file
 * through EvaluateAct.addpic in selection order.
 */
package com.zalvalio.cheers.activity

import android.net.Uri
import android.os.Build

import cn.pk.mylibrary.util.Utils

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class PictureResultListener(private val act: EvaluateAct) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>?) {
        if (result.isNullOrEmpty()) return
        act.pic_total = result.size
        act.uploadsDone = 0
        act.showProgress()
        for (media in result) {
            // From Android 10 on, media.path is a content URI and is resolved to a file path.
            val path = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Utils.getRealPathFromUri(act.mContext, Uri.parse(media.path))
            } else {
                media.path
            }
            act.addpic(path)
        }
    }

    override fun onCancel() {
    }
}
