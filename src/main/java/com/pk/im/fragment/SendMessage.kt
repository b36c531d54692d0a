/*
 * Builds a socket message for a chat item and sends it over the shared WebSocket. Text goes out
 * directly. Image and audio files are first uploaded through ChatViewModel, and the returned URL
 * goes into the payload. Video uploads only its thumbnail here, then hands the body to cutfile and
 * returns. After a send, the message is appended locally and the list scrolls to the end.
 */
package com.pk.im.fragment

import android.util.Log

import cn.pk.mylibrary.dialog.UploadProgressDialog
import cn.pk.mylibrary.util.Utils

import com.pk.im.entity.ImageMessageBean
import com.pk.im.entity.SocketBody
import com.pk.im.entity.SoundMessageBean
import com.pk.im.entity.TUIMessageBean
import com.pk.im.entity.TextMessageBean
import com.pk.im.entity.VideoMessageBean
import com.pk.im.socket.WebSocketManager

suspend fun ChatDanmakuFragment.sendMessageAsync(msg: TUIMessageBean) {
    val body = SocketBody()
    body.from = info?.from
    body.to = info?.to
    body.name = info!!.fromname
    body.photo = info!!.fromphoto
    body.opType = "1"
    val dto = SocketBody.TextDTO()
    when (msg) {
        is TextMessageBean -> {
            dto.type = "text"
            dto.message = msg.text
        }

        is ImageMessageBean -> {
            dto.type = "image"
            showProgress()
            Log.i("test22", "imgWidth=" + msg.imgWidth)
            Log.i("test22", "imgHeight=" + msg.imgHeight)
            Log.i("test22", "dataPath=" + msg.dataPath)
            //上传文件
            val uploadFileResult =
                viewModel.uploadfile(msg.dataPath)
            dismissProgress()
            // A code of 0 means success; any other code shows the server message and returns
            // before anything is sent.
            if (uploadFileResult.code == 0) {
                dto.img = uploadFileResult.data!!.url
            } else {
                Log.i("test22", "err=" + uploadFileResult.msg)
                toasterr(uploadFileResult.msg)
                return
            }
        }

        is VideoMessageBean -> {
            dto.type = "video"
            dto.videoSeconds = msg.duration.toString()
            Log.i("test23", "duration=" + dto.videoSeconds)
            uplaodprogressDialog?.dismiss()
            uplaodprogressDialog = UploadProgressDialog(mContext)
            uplaodprogressDialog?.showPopupWindow()
            val uploadFileResult = viewModel.uploadfile(msg.imgPath)
            if (uploadFileResult.code == 0) {
                dto.videoThumbImg = uploadFileResult.data!!.url

                // The whole video is read into memory to hash it, and the result is kept in the
                // fragment's md5 field before cutfile runs.
                md5 = Utils.getMD5String(Utils.getBytesByFile(msg.videoPath))
                cutfile(msg.videoPath, body, dto, msg)
            } else {
                uplaodprogressDialog?.dismiss()
                toast("视频上传失败")
            }
            // Video never reaches the shared send below; on thumbnail success, cutfile receives
            // the body, dto and message instead.
            return
        }

        is SoundMessageBean -> {
            dto.type = "audio"
            // Duration is in milliseconds, cut to whole seconds; for example, 4500 becomes "4".
            dto.voiceSeconds = (msg.duration / 1000).toString()
            showProgress()
            val uploadFileResult = viewModel.uploadfile(msg.dataPath)
            dismissProgress()
            if (uploadFileResult.code == 0) {
                dto.voiceUrl = uploadFileResult.data!!.url
            } else {
                toasterr(uploadFileResult.msg)
                return
            }
        }
    }
    body.type = dto.type
    body.text = dto
    // Timestamp is Unix seconds as a string; for example, 12345 ms gives "12".
    body.date = (System.currentTimeMillis() / 1000).toString()
    Log.i("test23", " body.date=" + body.date)
    WebSocketManager.getInstance().send(gson.toJson(body))
    addMessageInfo(msg)
    scrollToEnd()
}
