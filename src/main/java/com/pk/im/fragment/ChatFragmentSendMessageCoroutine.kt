/*
 * Builds a SocketBody from an outgoing chat message, sends it as JSON over the WebSocket, then
 * adds it to the chat list. Images and audio are uploaded first, and their returned URLs are
 * stored in the TextDTO; a failed upload returns before anything is sent. Red packets only post an
 * event, and videos go to cutfile after a cover upload.
 */
package com.pk.im.fragment

import android.util.Log

import cn.pk.mylibrary.dialog.UploadProgressDialog
import cn.pk.mylibrary.util.Utils

import com.pk.im.entity.ImageMessageBean
import com.pk.im.entity.RedPacketMessageBean
import com.pk.im.entity.SocketBody
import com.pk.im.entity.SoundMessageBean
import com.pk.im.entity.TUIMessageBean
import com.pk.im.entity.TextMessageBean
import com.pk.im.entity.VideoMessageBean
import com.pk.im.event.MessageEvent
import com.pk.im.socket.WebSocketManager

import org.greenrobot.eventbus.EventBus

suspend fun ChatFragment.sendMessageCoroutine(msg: TUIMessageBean) {
    val body = SocketBody()
    body.from = info?.from
    body.to = info?.to
    body.name = info!!.fromname
    body.photo = info!!.fromphoto
    body.opType = "1"
    // Red packets are not sent over the socket: a "sendRed" event carrying the recipient code is
    // posted and the function ends.
    if (msg is RedPacketMessageBean) {
        val messageEvent = MessageEvent("sendRed")
        messageEvent.setUserCode(info?.to)
        EventBus.getDefault().post(messageEvent)
        return
    }
    val dto = SocketBody.TextDTO()
    when (msg) {
        is TextMessageBean -> {
            dto.type = "text"
            dto.message = msg.text
        }
        //上传图片，得到路径赋值到dto.img，
        //发一条websocket消息
        is ImageMessageBean -> {
            dto.type = "image"
            showProgress()
            Log.i("test22", "imgWidth=" + msg.imgWidth)
            Log.i("test22", "imgHeight=" + msg.imgHeight)
            Log.i("test22", "dataPath=" + msg.dataPath)
            val result = viewModel.uploadfile(msg.dataPath)
            dismissProgress()
            // The local info in this branch shadows the fragment's info.
            if (result.code == 0) {
                //上传成功
                val info = result.data
                dto.img = info!!.url
            } else {
                Log.i("test22", "err=" + result.msg)
                toasterr(result.msg)
                // Returning here skips the send and addMessageInfo, so the failed image never
                // appears in the list.
                return
            }
        }
        is VideoMessageBean -> {
            dto.type = "video"
            dto.videoSeconds = msg.duration.toString() + ""
            Log.i("test23", "duration=" + dto.videoSeconds)
            //进度框
            if (uplaodprogressDialog != null) {
                uplaodprogressDialog?.dismiss()
            }
            uplaodprogressDialog = UploadProgressDialog(mContext)
            uplaodprogressDialog?.showPopupWindow()
            //封面上传
            val result = viewModel.uploadfile(msg.imgPath)
            if (result.code == 0) {
                val info = result.data
                dto.videoThumbImg = info!!.url
                // The MD5 of the whole video file's bytes is stored in the fragment field before
                // cutfile receives the path, body and dto.
                md5 = Utils.getMD5String(Utils.getBytesByFile(msg.videoPath))
                cutfile(msg.videoPath, body, dto, msg)
            } else {
                uplaodprogressDialog?.dismiss()
                toast("视频上传失败")
            }
            // Videos always return here, so the common send at the end of this function is never
            // reached for them.
            return
        }
        is SoundMessageBean -> {
            dto.type = "audio"
            dto.voiceSeconds = (msg.duration / 1000).toString() + ""
            showProgress()
            val result = viewModel.uploadfile(msg.dataPath)
            dismissProgress()
            if (result.code == 0) {
                //上传成功
                val info = result.data
                dto.voiceUrl = info!!.url
            } else {
                toasterr(result.msg)
                return
            }
        }
    }
    body.type = dto.type
    body.text = dto
    // date in seconds
    body.date = (System.currentTimeMillis() / 1000).toString()
    Log.i("test23", " body.date=" + body.date)
    WebSocketManager.getInstance().send(gson.toJson(body))
    addMessageInfo(msg)
    scrollToEnd()
}
