/*
 * Handles the video picker's result by recording the count and each item's duration in seconds on
 * the activity. Then, in a view-model coroutine on the IO dispatcher, it extracts the first frame,
 * uploads it as the cover image and hashes the whole file. Only after that block returns does it
 * call cutfile, so md5 is already set before the file is split.
 */
package com.zalvalio.cheers.activity

import android.net.Uri
import android.os.Build
import android.util.Log

import androidx.lifecycle.viewModelScope

import cn.pk.mylibrary.util.Utils

import com.google.gson.Gson
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 视频选择返回事件
 */
class AddVideoResultListener(private val homePageAct: HomePageAct) :OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>?) {
        homePageAct.setPic_total(result!!.size)
        for (media in result) {
            var path = ""
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                path = Utils.getRealPathFromUri(homePageAct.mContext, Uri.parse(media.path))
            } else {
                path = media.path
            }
            Log.i("test15","contVideoImg="+Gson().toJson(media))
            // Duration is in milliseconds and integer division truncates, so 65400 ms is stored as
            // "65".
            homePageAct.contVideoTime = (media.duration/1000).toInt().toString()
            Log.i("test15","contVideoTime="+homePageAct.contVideoTime)
            Log.i("test15","RealPath="+path)

            homePageAct.viewModel.viewModelScope.launch {
                withContext(Dispatchers.IO){
                    //1.在这里获取视频缩略图
                    val videothumbnailfile = homePageAct.getFirstFrameFromVideo(path)
                    //2.将缩略图上传到阿里云
                    if(videothumbnailfile!=null){
                        val file = homePageAct.saveFile(videothumbnailfile,"videoThumbnailPath.png")
                        val uploadvideothumbnail = homePageAct.viewModel.filetoAliyunOSS3(file)
                        // A failed upload only shows a toast; contVideoImg keeps its earlier
                        // value, and the hash and split still run.
                        if(uploadvideothumbnail.code==0){
                            homePageAct.contVideoImg = uploadvideothumbnail.data!!.url
                        }else{
                            homePageAct.toast("上传失败")
                        }
                    }
                    //2.1计算视频md5
                    val md5 = Utils.getMD5String(Utils.getBytesByFile(path))
                    homePageAct.setMd5(md5)
                }
                //2.2计算视频md5之后，调用一下分割事件
                homePageAct.cutfile(path)

            }
        }
    }

    override fun onCancel() {
    }

}
