/*
 * Glide target that passes the loaded bitmap, the URL and the profile userName to the activity's
 * shareWx. If loading fails, the bundled default_avatar drawable is decoded and shared instead, so
 * sharing still goes ahead without the remote image.
 */
package com.zalvalio.cheers.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import cn.pk.mylibrary.entity.ResponseResult
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.pk.im.R
import com.zalvalio.cheers.entity.PersonalInfoEntity

class ScZdShareTarget(
    private val act: WineChatAct,
    private val url: String,
    private val result: ResponseResult<PersonalInfoEntity.DataBean>,
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // userName goes through getEmptyString before sharing. data is read with !!, so a null
        // payload throws on either path.
        act.shareWx(resource, url, act.getEmptyString(result.data!!.userName))
    }

    override fun onLoadCleared(placeholder: Drawable?) {

    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        val bitmap = BitmapFactory.decodeResource(
            act.resources,
            R.drawable.default_avatar
        )
        act.shareWx(bitmap, url, act.getEmptyString(result.data!!.userName))
    }
}
