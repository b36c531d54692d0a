/*
 * Completes a video send after the file upload responds. It copies the uploaded path into the DTO,
 * fills the pending socket body's text, timestamp and type, then sends it on the shared WebSocket.
 * Afterwards it appends the message, scrolls and closes the dialog. An empty path closes the
 * dialog and shows an error without sending.
 */
package com.pk.im.fragment

import android.text.TextUtils
import android.util.Log

import com.pk.im.entity.SocketBody
import com.pk.im.entity.TUIMessageBean
import com.zalvalio.cheers.entity.UploadFileEntity
import com.pk.im.socket.WebSocketManager

import retrofit2.Response

internal class UploadVideoResponseRunnable(
    private val bean: SocketBody.TextDTO,
    private val response: Response<UploadFileEntity>,
    private val fragment: ChatDanmakuFragment,
    private val socketBody: SocketBody,
    private val msg: TUIMessageBean
) : Runnable {
    override fun run() {
        // The response body and its data must be present; a missing body throws here.
        bean.videoUrl = response.body()!!.data.filePath
        if (TextUtils.isEmpty(bean.videoUrl)) {
            fragment.uplaodprogressDialog?.dismiss()
            fragment.toasterr("上传文件失败")
            return
        }
        Log.i("test21", "url=" + bean.videoUrl)
        socketBody.text = bean
        socketBody.date = (System.currentTimeMillis() / 1000).toString()
        socketBody.type = bean.type
        WebSocketManager.getInstance().send(fragment.gson.toJson(socketBody))
        fragment.addMessageInfo(msg)
        fragment.scrollToEnd()
        fragment.uplaodprogressDialog?.dismiss()
    }

}
