/*
 * ChatFragment's share of the steps that ChatDanmakuFragment has in HandleLoadResponse,
 * PostEventDataMessage, SplitFileIntoParts and UploadFileTask: applying a loaded history page,
 * showing a live socket message, splitting a video into 1 MiB slices and uploading those slices one
 * after another, the last one sending the video message.
 */
package com.pk.im.fragment

import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.entity.ResponseResult
import cn.pk.mylibrary.util.Utils
import com.pk.im.entity.MongolistEntity
import com.pk.im.entity.SocketBody
import com.pk.im.entity.TUIMessageBean
import com.pk.im.http.HttpUtil
import com.pk.im.socket.WebSocketManager
import com.pk.im.utils.FileCutUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** Page 1 replaces the list and scrolls to the end; an older page goes on top. */
internal fun ChatFragment.handleMongolistResult(bean: ResponseResult<MongolistEntity.DataDTO>?, refresh: Boolean) {
    if (bean != null && bean.code == 0) {
        val list = getList(bean.data)
        if (refresh) {
            LoadMessageInfo(list)
            handler.postDelayed({ scrollToEnd() }, 300)
        } else if (list.isEmpty()) {
            mAdapter?.onViewNeedRefresh(-999, 0)
        } else {
            RefreshMessageInfo(list)
        }
    } else {
        if (!refresh) pageindex--
        mAdapter?.onViewNeedRefresh(-999, 0)
        Toast.makeText(mContext, bean?.msg, Toast.LENGTH_SHORT).show()
    }
}

/** A socket frame of this conversation, converted like a history row and appended. */
internal fun ChatFragment.applyEventData(str: String) {
    val row = MongolistEntity.DataDTO.RowsDTO()
    row.setMessage(str)
    val data = MongolistEntity.DataDTO()
    data.rows = arrayListOf(row)
    getList(data).forEach { addMessageInfo(it) }
    handler.postDelayed({ scrollToEnd() }, 300)
}

internal fun ChatFragment.cutfileWork(filePath: String) {
    val cut = FileCutUtils()
    cut.deleteLittlelist()
    littlefilecount = cut.getSplitFile(File(filePath), 1024L * 1024)
    littlefilelist = cut.littlefilelist
}

/**
 * Uploads slice sliceCount (0-based) of total with the file's md5; the next slice follows on
 * success, and after the last one the returned filePath goes out as the video message.
 */
internal fun ChatFragment.uploadFileChunks(
    path: String, sliceCount: Int, total: Int, bean: SocketBody.TextDTO, socketBody: SocketBody, msg: TUIMessageBean
) {
    val text = "multipart/form-data".toMediaType()
    val file = File(path)
    val response = try {
        HttpUtil.getTocFileApi1().fileSliceUpload1(
            MultipartBody.Part.createFormData("sliceFile", file.name, file.asRequestBody("application/octet-stream".toMediaType())),
            md5.toRequestBody(text), "video".toRequestBody(text), "mp4".toRequestBody(text),
            (sliceCount + 1).toString().toRequestBody(text), total.toString().toRequestBody(text),
            Utils.getMD5String(Utils.getBytesByFile(path)).toRequestBody(text)
        ).execute()
    } catch (e: Exception) {
        null
    }
    viewModel!!.viewModelScope.launch(Dispatchers.Main) {
        if (response == null || !response.isSuccessful) {
            toast("上传失败")
            uplaodprogressDialog?.dismiss()
            return@launch
        }
        uplaodprogressDialog?.setData((sliceCount + 1) * 100 / total)
        if (sliceCount + 1 < total) {
            video_pos = sliceCount + 1
            uploadFile(littlefilelist[video_pos].path, video_pos, total, socketBody, bean, msg)
            return@launch
        }
        uplaodprogressDialog?.dismiss()
        bean.videoUrl = response.body()?.data?.filePath
        if (TextUtils.isEmpty(bean.videoUrl)) {
            toasterr("上传文件失败")
            return@launch
        }
        socketBody.text = bean
        socketBody.type = bean.type
        socketBody.date = (System.currentTimeMillis() / 1000).toString()
        WebSocketManager.getInstance().send(gson.toJson(socketBody))
        addMessageInfo(msg)
        scrollToEnd()
    }
}
