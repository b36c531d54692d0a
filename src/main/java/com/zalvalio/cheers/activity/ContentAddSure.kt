/*
 * Submits a new social timeline post built from the given text plus the image and optional video
 * data held by HomePageAct, with a progress indicator shown for the duration of the suspend
 * request.
 */
package com.zalvalio.cheers.activity

import android.text.TextUtils

import com.zalvalio.cheers.entity.SocialTimeContentAddBody

class ContentAddSure(private val act: HomePageAct, private val contContent: String) {
    suspend fun run(){
        act.showProgress()
        val body = SocialTimeContentAddBody()
        body.apply {
            contImg = act.contImg
            this.contContent = this@ContentAddSure.contContent
        }
        // Video fields are copied only when a video path is present, so text- or image-only posts
        // leave them unset.
        if(!TextUtils.isEmpty(act.contVideo)){
            body.contVideo = act.contVideo
            body.contVideoImg = act.contVideoImg
            body.contVideoTime = act.contVideoTime
        }
        val result = act.viewModel.socialTimeContentAdd(body)
        act.dismissProgress()
        if(result.code == 0){
            act.toast("添加成功")
            act.dynamicsPopup?.dismiss()
            act.hisContent(true)
        } else {
            act.toasterr(result.msg)
        }
    }
}
