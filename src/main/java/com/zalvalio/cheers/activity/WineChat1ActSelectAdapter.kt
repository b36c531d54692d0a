/*
 * Binds each SelectEntity to a video room grid cell, choosing what to show from the entry's id and
 * type, and sends taps on user cells back to WineChatAct. An id of -1 or type 1 clears the cell.
 * Type 2 draws the avatar, mic, nickname, VIP and video views. Any other type leaves the recycled
 * holder's views as they were. Taps are told apart using state kept on the activity, lastClickTime
 * and clickJob, so a quick second tap can cancel the delayed single-tap action before it runs.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.util.GlideUtils
import com.zalvalio.cheers.R
import com.zalvalio.cheers.entity.SelectEntity
import com.zalvalio.cheers.utils.SendSocketUtil
import io.agora.api.example.common.widget.VideoReportLayout
import io.agora.rtc2.video.VideoCanvas
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WineChat1ActSelectAdapter(list: ArrayList<SelectEntity>?, private val act: WineChatAct,
                                context: Context?,
                                layoutResId: Int): CommonAdapter<SelectEntity>(context, layoutResId, list) {

    override fun convert(holder: ViewHolder, t: SelectEntity) {
        Log.i("test55","t="+t.title)
        val vr = holder.getView(R.id.video_layout) as VideoReportLayout
        // An id of -1 marks an empty slot: every overlay is hidden and the video layout is emptied
        // with reportUid reset to -1, so a reused view keeps no earlier stream.
        if (t.id == -1) {
            //空
            holder.setVisible(R.id.image_voice, false)
            holder.setVisible(R.id.tv_nickname, false)
            holder.setVisible(R.id.is_vip, false)
            holder.setVisible(R.id.image_change, false)
            holder.setVisible(R.id.image, false)
            vr.reportUid = -1
            vr.removeAllViews()
        } else if(t.type == 1){
            //非空
            holder.setVisible(R.id.image_voice, false)
            holder.setVisible(R.id.tv_nickname, false)
            holder.setVisible(R.id.is_vip, false)
            holder.setVisible(R.id.image_change, false)
            holder.setVisible(R.id.image, false)
            Log.i(act.TAG, "清空--" + holder.adapterPosition)
            vr.reportUid = -1
            vr.removeAllViews()
            // After clearing the cell, a VideoCanvas with a null view for uid t.id is handed to
            // the engine to detach that user's remote video.
            act.engine!!.setupRemoteVideo(
                VideoCanvas(
                    null, VideoCanvas.RENDER_MODE_HIDDEN,
                    t.id
                )
            )

        } else if(t.type == 2){
            //用户正常
            GlideUtils.loadCircle(mContext!!, t?.userHeader, holder.getView(R.id.image))

            holder.setVisible(R.id.image_voice, true)
            holder.setVisible(R.id.image, true)
            // Only audioStatus 0 shows the open-mic icon; any other value shows the closed one.
            if (t.audioStatus == 0) {
                (holder.getView(R.id.image_voice) as ImageView).setImageResource(R.drawable.ic_room_yy_open)
            } else {
                (holder.getView(R.id.image_voice) as ImageView).setImageResource(R.drawable.ic_room_yy_close)
            }

            // TextUtils.isEmpty is true for both null and "", and either case hides the nickname.
            if (!TextUtils.isEmpty(t?.name)) {
                holder.setVisible(R.id.tv_nickname, true)
                holder.setText(R.id.tv_nickname, t?.name)
            } else {
                holder.setVisible(R.id.tv_nickname, false)
            }

            //通过  > 1 这里判断普通用户还是vip 用户
            if (t.userLevel > 1) {
                holder.setVisible(R.id.is_vip, true)
            } else {
                holder.setVisible(R.id.is_vip, false)
            }

            // Only an entry whose id equals act.mswCode gets the local preview and the
            // camera-switch button; every other entry renders the remote stream for its id.
            if (act.mswCode == t.id) {
                Log.i("test55", "更新本地--" + holder.adapterPosition+"-"+act.mswCode+"--"+t.id )
                act.setupLocalVideo(t.id,vr)
                holder.setVisible(R.id.image_change, true)
            } else {
                Log.i("test55", "更新远端--" + holder.adapterPosition+"-"+act.mswCode+"--"+t.id )
                act.setupRemoteVideo(t.id,vr)
                holder.setVisible(R.id.image_change, false)
            }


            GlideUtils.loadCircle(
                mContext!!, t?.userHeader,
                holder.getView(R.id.image_def)
            )


            // fl_head is visible only when videoStatus is exactly 1.
            if (t?.videoStatus == 1) {
                holder.setVisible(R.id.fl_head, true)
            } else {
                holder.setVisible(R.id.fl_head, false)
            }

            Log.i("test55","GameSz="+act.gameSz)
            holder.getView<ImageView>(R.id.image_change).setOnClickListener {
                act.saveCameraDirection()
            }

            // Only ACTION_UP is examined, but true is returned for every event, so the item
            // consumes all touches and no ordinary click handling runs on it.
            holder.itemView.setOnTouchListener(object:View.OnTouchListener{
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    if (event.action == MotionEvent.ACTION_UP) {
                        //判断是否双击
                        val currentTime = System.currentTimeMillis()
                        // Example: with doubleClickDelay 300 and a previous tap at 1000, a tap at
                        // 1200 counts as a double tap (200 < 300) and cancels the pending
                        // single-tap job. A tap at 1400 schedules a new job instead.
                        if (currentTime - act.lastClickTime < act.doubleClickDelay) {
                            act.clickJob?.cancel()

                            // These early returns leave the function before lastClickTime is
                            // updated below.
                            if (t.userCode == act.from) return true

                            if ("3" == act.ouType) return true

                            // A double tap on someone else sends the clink message to that user
                            // and a system message, then opens the popup with empty arguments.
                            SendSocketUtil.sendClinkGlasses(act.from,act.name,act.photo,act.raceno,act.getEmptyString(t.userCode))
                            SendSocketUtil.sendSystem(act.from,act.name,act.photo,act.raceno,act.getEmptyString(act.hjuserCode),t.name)
                            act.showClinkGlassesPopup("","","")
                        }  else {
                            // The single-tap action first waits doubleClickDelay so that a second
                            // tap can cancel it. It then fetches the user's status with a progress
                            // indicator shown around the call, and opens the person view only if
                            // checkHttpCode passes.
                            act.clickJob = act.scope.launch {
                                delay(act.doubleClickDelay)
                                // A single tap on your own cell does nothing.
                                if (t.userCode == act.from) return@launch
                                act.viewModel.viewModelScope.launch {
                                    act.showProgress()
                                    val result = act.viewModel.getSwUserStatus(act.cname, t.userCode)
                                    act.dismissProgress()
                                    if (act.checkHttpCode(result.code, result.msg)) {
                                        act. onClickPerson(act.getEmptyString(t.userCode),t.id,act.getEmptyString(t.name),result.data!!.textStatus,result.data!!.audioStatus)
                                    }
                                }
                            }
                        }
                        // Recording every tap that reaches here means a third quick tap is
                        // measured against the second one, not the first.
                        act.lastClickTime = currentTime
                    }
                    return true
                }
            })

        }


    }
}
