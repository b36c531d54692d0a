/*
 * Handles the response for one slice of a sliced video upload and drives the next slice. Every
 * outcome is handled on the main thread through the app's executor. A non-final success waits one
 * second, advances act.video_pos and uploads the next entry of act.littlefilelist. The final
 * success adds a type-2 PicBean, holding the server path and the activity's video thumbnail, to
 * the dynamics popup's list. Any failure shows a toast and closes the progress dialog.
 */
package com.zalvalio.cheers.activity

import android.os.Handler
import android.text.TextUtils
import android.util.Log
import com.zalvalio.cheers.MyApplication
import com.zalvalio.cheers.entity.PicBean
import com.zalvalio.cheers.entity.UploadFileEntity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomePageActUploadFileCallback(var sliceIndex: Int, var littleFileCount: Int, var act: HomePageAct) : Callback<UploadFileEntity?> {
    override fun onResponse(call: Call<UploadFileEntity?>, response: Response<UploadFileEntity?>) {
        MyApplication.instance.mAppExecutors!!.mainThread().execute {
            if (response.isSuccessful) {
                Log.i("test16", "isSuccessful=true")
                // sliceIndex is zero-based. With littleFileCount 3, the slice with sliceIndex 2
                // gives 3 >= 3 and finishes the upload.
                if (sliceIndex + 1 >= littleFileCount) {
                    Log.i("test16", "全部上传完毕")
                    // If the final response has an empty filePath, nothing is added and the
                    // progress dialog stays open.
                    if (!TextUtils.isEmpty(response.body()!!.data.filePath)) {
                        val bean = PicBean(2)
                        bean.path = response.body()!!.data.filePath
                        bean.contVideoImg = act.contVideoImg
                        if (act.dynamicsPopup?.adapter != null) {
                            if (act.dynamicsPopup?.adapter?.datas != null) {
                                act.dynamicsPopup?.adapter?.datas?.add(bean)
                            }
                            // The adapter is refreshed whenever it exists, even if its data list
                            // is null.
                            act.dynamicsPopup?.adapter?.notifyDataSetChanged()
                        }
                        act.dismissProgress()
                    }
                } else {
                    Handler().postDelayed({
                        act.setVideo_pos(act.getVideo_pos() + 1)
                        Log.i("test16","video_pos="+act.getVideo_pos())
                        val image = act.littlefilelist[act.getVideo_pos()]
                        act.uploadFile(image.path, act.getVideo_pos(), littleFileCount)
                    }, 1000)
                }
            } else {
                act.toasterr("上传失败")
                act.dismissProgress()
                Log.i("test16", "isSuccessful=false")
            }
        }
    }

    override fun onFailure(call: Call<UploadFileEntity?>, t: Throwable) {
        Log.i("test15", "onFailure")
        MyApplication.instance.mAppExecutors!!.mainThread().execute {
            act.toasterr("上传失败")
            act.dismissProgress()
        }
    }
}
