/*
 * Uploads one slice of a video that has been split into littleFileCount small files, then starts
 * the next slice from the response callback, so slices go strictly one after another. run() hashes
 * the slice, then on the main thread sends it with the fragment's md5, a 1-based slice number and
 * the total count. On success it updates the fragment's progress dialog. It then either advances
 * fragment.video_pos and calls fragment.uploadFile for the next file in littlefilelist, or, after
 * the last slice, posts UploadVideoResponseRunnable. The fragment's video_pos, md5, littlefilelist and
 * progress dialog are the state shared across slices.
 */
package com.pk.im.fragment

import android.os.Handler
import android.util.Log
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.util.Utils
import com.pk.im.entity.SocketBody
import com.pk.im.entity.TUIMessageBean
import com.zalvalio.cheers.entity.UploadFileEntity
import com.pk.im.http.HttpUtil
import com.pk.im.utils.MyTimeUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * sliceCount is the zero-based index of this slice, and littleFileCount is the total number of
 * slices.
 */
internal class UploadFileTask(
    private val path: String,
    private val fragment: ChatDanmakuFragment,
    private val sliceCount: Int,
    private val littleFileCount: Int,
    private val bean: SocketBody.TextDTO,
    private val socketBody: SocketBody,
    private val msg: TUIMessageBean
) {

    fun run() {
        Log.i("test15", "path=" + path)
        // The MD5 is computed on the calling thread before the coroutine starts, and it reads the
        // whole slice file into memory.
        var sliceMd5: String = Utils.getMD5String(Utils.getBytesByFile(path))
        Log.i("test15", "sliceMd5=" + sliceMd5)
        // The slice is built and sent on the main thread once its MD5 is known
        fragment.viewModel!!.viewModelScope.launch (Dispatchers.Main){
            val file = File(path)
            val requestBody: RequestBody = RequestBody.create("application/octet-stream".toMediaType(), file)
            val fileMd5: RequestBody = RequestBody.create("multipart/form-data".toMediaType(), fragment.md5)
            val fileType: RequestBody = RequestBody.create("multipart/form-data".toMediaType(), "video")
            val fileExtension: RequestBody = RequestBody.create("multipart/form-data".toMediaType(), "mp4")
            // The server gets a 1-based slice number, so index 0 is sent as "1".
            val sliceCount1: RequestBody = RequestBody.create(
                "multipart/form-data".toMediaType(), (sliceCount + 1)
                    .toString())
            val totalSliceCount: RequestBody = RequestBody.create("multipart/form-data".toMediaType(), littleFileCount.toString())
            val sliceMd5_1: RequestBody = RequestBody.create("multipart/form-data".toMediaType(), sliceMd5)
            val sliceFile = MultipartBody.Part.createFormData("sliceFile", file.name, requestBody)
            Log.i("test15", "fileMd5=" + fragment.md5)
            Log.i("test15", "sliceCount=" + (sliceCount + 1))
            Log.i("test15", "totalSliceCount=" + littleFileCount)
            Log.i("test15", "sliceMd5=" + sliceMd5)
            Log.i("test15", "======")
            val mBody: MultipartBody.Builder = MultipartBody.Builder()
            mBody.setType(MultipartBody.FORM)
            // 添加其他信息
            mBody.addFormDataPart("fileMd5", fragment.md5)
            mBody.addFormDataPart("fileType", "video")
            mBody.addFormDataPart("fileExtension", "mp4")
            mBody.addFormDataPart("sliceCount", (sliceCount + 1).toString())
            mBody.addFormDataPart("totalSliceCount", littleFileCount.toString())
            mBody.addFormDataPart("sliceMd5", sliceMd5)
            // The part's file name is a timestamp plus the extension after the last dot in the
            // path, so the path must contain a dot or substring(-1) throws.
            val filePart: MultipartBody.Part = MultipartBody.Part.createFormData(
                "sliceFile", MyTimeUtils.getTimeString("yyyyMMddHHmmss") +
                        file.path.substring(file.path.lastIndexOf(".")), requestBody
            )
            // 创建 RequestBody
            val requestBody1: RequestBody = mBody.build()
            // 发起请求
            HttpUtil.getTocFileApi1().fileSliceUpload1(
                filePart, fileMd5, fileType, fileExtension,
                sliceCount1, totalSliceCount, sliceMd5_1
            ).enqueue(object : Callback<UploadFileEntity> {
                override fun onResponse(
                    call: Call<UploadFileEntity>,
                    response: Response<UploadFileEntity>
                ) {
                    // Callback work is moved back to the main thread, where the dialog and Handler
                    // are used.
                    fragment.viewModel!!.viewModelScope.launch (Dispatchers.Main){
                        // Only the HTTP status is checked; the response body is not inspected
                        // before moving on.
                        if(response.isSuccessful) {
                            //上传成功
                            val percent = (sliceCount + 1).toDouble() / littleFileCount
                            fragment.uplaodprogressDialog?.setData((percent * 100).toInt())
                            Log.i("test16", "isSuccessful=true")
                            Log.i("test16", "slice_Count=" + sliceCount);
                            Log.i("test16", "littlefilecount=" + littleFileCount);
                            //如果已经上传完
                            if (sliceCount + 1 >= littleFileCount) {
                                fragment.uplaodprogressDialog?.setData(100)
                                Log.i("test16", "全部上传完毕")
                                // Handler() binds to the current thread's looper, the main one
                                // here, and runs the finish step after 200 ms.
                                Handler().postDelayed(
                                    UploadVideoResponseRunnable(
                                        bean,
                                        response,
                                        fragment,
                                        socketBody,
                                        msg
                                    ), 200
                                )
                            }
                            //还在继续上传
                            else {
                                Handler().postDelayed(Runnable {
                                    // video_pos is advanced before indexing, so it becomes the
                                    // next slice's index and is passed as its sliceCount;
                                    // littlefilelist must hold littleFileCount entries.
                                    fragment.video_pos = fragment.video_pos + 1
                                    Log.i("test16", "video_pos=" + fragment.video_pos)
                                    val nextPath =
                                        fragment.littlefilelist.get(fragment.video_pos).path
                                    fragment.uploadFile(
                                        nextPath,
                                        fragment.video_pos,
                                        littleFileCount,
                                        socketBody,
                                        bean,
                                        msg
                                    )
                                }, 200)
                            }
                        }else {
                            // A non-2xx status stops the chain: no further slice is queued and the
                            // dialog closes.
                            fragment.toast("上传失败")
                            fragment.uplaodprogressDialog?.dismiss()
                            Log.i("test16", "isSuccessful=false")
                        }
                    }
                }

                override fun onFailure(call: Call<UploadFileEntity>, t: Throwable) {
                    Log.i("test15", "onFailure")
                    fragment.viewModel!!.viewModelScope.launch (Dispatchers.Main){
                        // A network or conversion failure calls the fragment's onUploadFailed
                        // on the main thread.
                        fragment.onUploadFailed()
                    }

                }
            })
        }
    }
}
