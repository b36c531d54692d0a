/*
 * Fills a grid of video tiles, one per SelectEntity, each half the given height. Each tile's look
 * is chosen by its entry: id -1 or type 1 gives an empty tile; type 2 shows a user with avatar,
 * audio icon, badge and nickname, and their video bound through the activity. The local tile is
 * the one whose id equals act.mswCode. Taps go through a shared double-tap detector stored on the
 * activity: a single tap fetches the user's status and calls onClickPerson; a double tap sends a
 * clink-glasses message. Game buttons send dice, guess-fist or poker socket messages, chosen by
 * act.gaCode.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.Utils
import com.zalvalio.cheers.R
import com.zalvalio.cheers.entity.SelectEntity
import com.zalvalio.cheers.utils.SendSocketUtil
import io.agora.api.example.common.widget.VideoReportLayout
import io.agora.rtc2.video.VideoCanvas
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WineChatVideoAdapter(mDatas: ArrayList<SelectEntity>, private val height: Int,  private val act: WineChatAct,
                    context: Context,
                    layoutId: Int
) : CommonAdapter<SelectEntity>(context, layoutId, mDatas) {

    override fun convert(holder: ViewHolder, t: SelectEntity) {
        val fragment = holder.getView<FrameLayout>(R.id.fragment)
        val videoLayout = holder.getView<VideoReportLayout>(R.id.video_layout)

        val layoutParams: ViewGroup.LayoutParams = fragment.layoutParams
        // Two tiles stack within the passed height, each made 12dp shorter. For example, with
        // height 1600 and dpToPx(12f) returning 36, each tile is 800 - 36 = 764 px tall.
        layoutParams.height = (height / 2 - Utils.dpToPx(12f))
        fragment.layoutParams = layoutParams

        Log.i("test55", "pos=${holder.adapterPosition}--${t.name}--${t.id}--${t.type}")

        // An id of -1 marks an empty slot. Every overlay is hidden, reportUid is set to -1 and
        // child views are removed, so a recycled view drops the previous user's video.
        if(t.id == -1){
            holder.setVisible(R.id.image_voice, false)
            holder.setVisible(R.id.tv_nickname, false)
            holder.setVisible(R.id.is_vip, false)
            holder.setVisible(R.id.iv_select, false)
            holder.setVisible(R.id.image_change, false)
            holder.setVisible(R.id.image, false)
            videoLayout.reportUid = -1
            videoLayout.removeAllViews()
            holder.itemView.setOnTouchListener(null)
            holder.setVisible(R.id.fl_head, false)
        }else{
            // Type 1 clears the tile the same way and also gives the engine a canvas with no view
            // for uid t.id, detaching that remote stream. A type other than 1 or 2 leaves the
            // recycled view as it was.
            if(t.type == 1){
                holder.setVisible(R.id.image_voice, false)
                holder.setVisible(R.id.tv_nickname, false)
                holder.setVisible(R.id.is_vip, false)

                Log.i(act.TAG, "清空--"+holder.adapterPosition)
                holder.setVisible(R.id.iv_select, false)
                holder.setVisible(R.id.image_change, false)
                holder.setVisible(R.id.image, false)
                videoLayout.reportUid = -1
                videoLayout.removeAllViews()
                holder.itemView.setOnTouchListener(null)
                holder.setVisible(R.id.fl_head, false)

                // The engine is dereferenced with !!, so this branch requires act.engine to be
                // set.
                act.engine!!.setupRemoteVideo(VideoCanvas(null, VideoCanvas.RENDER_MODE_HIDDEN, t.id))

            }else if(t.type == 2){
                // fl_head is hidden here and set again from videoStatus further down. The avatar
                // is loaded into both image_def and image.
                holder.setVisible(R.id.fl_head, false)
                holder.setVisible(R.id.image_voice, true)
                holder.setVisible(R.id.image, true)

                GlideUtils.loadCircle(mContext!!, t.userHeader, holder.getView(R.id.image_def))
                GlideUtils.loadCircle(mContext!!, t.userHeader, holder.getView(R.id.image))

                // An audioStatus of 0 shows the open icon; any other value shows the closed one.
                if(t.audioStatus == 0){
                    holder.getView<ImageView>(R.id.image_voice).setImageResource(R.drawable.ic_room_yy_open)
                }else{
                    holder.getView<ImageView>(R.id.image_voice).setImageResource(R.drawable.ic_room_yy_close)
                }

                if (!TextUtils.isEmpty(t.name)) {
                    holder.setVisible(R.id.tv_nickname, true)
                    holder.setText(R.id.tv_nickname, t.name)
                } else {
                    holder.setVisible(R.id.tv_nickname, false)
                }

                // The badge appears only for a userLevel of 2 or more.
                if (t.userLevel > 1) {
                    holder.setVisible(R.id.is_vip, true)
                } else {
                    holder.setVisible(R.id.is_vip, false)
                }

                holder.setVisible(R.id.image_change, false)
                // image_change is reset to hidden first, so only the tile matching act.mswCode
                // shows it and gets the local camera. Every other tile is bound to the remote
                // stream for its id.
                if (act.mswCode == t.id) {
                    holder.setVisible(R.id.image_change, true)
                    Log.i("test55", "更新本地--" + holder.adapterPosition+"-"+act.mswCode+"--"+t.id)
                    act.setupLocalVideo(t.id, videoLayout!!)

                } else {
                    Log.i("test55", "更新远端--" + holder.adapterPosition+"-"+act.mswCode+"--"+t.id)

                    act.setupRemoteVideo(t.id, videoLayout!!)
                }

                // A videoStatus of 1 shows fl_head; any other value hides it.
                if(t.videoStatus == 1){
                    holder.setVisible(R.id.fl_head, true)
                }else{
                    holder.setVisible(R.id.fl_head, false)
                }

                t.userCode.equals(act.userCode2)

                //点击摄像头切换
                val imageChange = holder.getView<ImageView>(R.id.image_change)
                // This button is visible only on the local tile, so only that tile can trigger
                // saveCameraDirection.
                imageChange.setOnClickListener {
                    act.saveCameraDirection()
                }


                //显示猜拳
                holder.setVisible(R.id.iv_select, act.gameSz)
                //猜拳
                val ivSelect = holder.getView<TextView>(R.id.iv_select)
                // The target's code, name and avatar are stored on the activity first, because the
                // messages below read them from the play fields rather than from t.
                ivSelect.setOnClickListener {
                    act.playUserCode = act.getEmptyString(t.userCode)
                    act.playUserName = act.getEmptyString(t.name)
                    act.playUserHeader = act.getEmptyString(t.userHeader)

                    Log.i("test55", "gaCode=${act.gaCode}")
                    act.viewModel.viewModelScope.launch {
                        // Each game code sends its own message with "2", the dice count and the
                        // stored target. A gaCode other than "1", "2" or "3" sends nothing.
                        when (act.gaCode) {
                            "1" ->{
                                SendSocketUtil.sendDiceRoller(
                                    act.from,
                                    act.name,
                                    act.photo,
                                    act.raceno,
                                    act.rgCode,
                                    "2",
                                    act.diceNum.toString(),
                                    act.playUserCode,
                                    act.playUserName,
                                    act.playUserHeader,
                                "")
                            }
                            "2" ->{
                                SendSocketUtil.sendGuessFist(
                                    act.from,
                                    act.name,
                                    act.photo,
                                    act.raceno,
                                    act.rgCode,
                                    "2",
                                    act.diceNum.toString(),
                                    act.playUserCode,
                                    act.playUserName,
                                    act.playUserHeader,
                                    ""
                                )
                            }
                            "3" ->{
                                SendSocketUtil.sendPoker(
                                    act.from,
                                    act.name,
                                    act.photo,
                                    act.raceno,
                                    act.rgCode,
                                    "2",
                                    act.diceNum.toString(),
                                    act.playUserCode,
                                    act.playUserName,
                                    act.playUserHeader,
                                "")
                            }
                        }
                    }

                }

                // Only ACTION_UP is examined, and every event is consumed by returning true.
                // lastClickTime lives on the activity, and act.lastTapUserCode makes two quick taps
                // count as a double tap only on the same tile.
                holder.itemView.setOnTouchListener(object : View.OnTouchListener {
                    override fun onTouch(v: View, event: MotionEvent): Boolean {
                        if (event.action == MotionEvent.ACTION_UP) {
                            val clickTime = System.currentTimeMillis()
                            // For example, with doubleClickDelay 300 and taps at 1000 and 1200 ms,
                            // the second tap is a double because 200 < 300. It cancels the job
                            // started at 1000 before that job's delay ends, so the single-tap
                            // action never runs.
                            if (clickTime - act.lastClickTime < act.doubleClickDelay && t.userCode == act.lastTapUserCode) {
                                Log.i("test88", "handleDoubleClick")
                                Log.i("test88", "userCode2=${act.userCode2}")
                                Log.i("test88", "userCode=${t.userCode}")
                                // 双击操作
                                act.clickJob?.cancel()
                                if (t.userCode == act.from) {
                                } else {

                                    if("3" == act.ouType){
                                    }else{

                                        // This is reached only for another user's tile, and only
                                        // when ouType is not "3". It sends the clink to that user,
                                        // sends a room-wide system message carrying hjuserCode and
                                        // the tile's name, then shows the popup.
                                        SendSocketUtil.sendClinkGlasses(act.from, act.name, act.photo, act.raceno, act.getEmptyString(t.userCode))
                                        //全员消息
                                        SendSocketUtil.sendSystem(act.from, act.name, act.photo, act.raceno, act.getEmptyString(act.hjuserCode), t.name)

                                        act.showClinkGlassesPopup("", "", "")
                                        // 双击完成后重置，下一次点击重新计时
                                        act.lastClickTime = 0L
                                        return true
                                    }
                                }
                            } else {
                                // The single-tap action is deferred by doubleClickDelay and kept
                                // in act.clickJob, so a second tap can still cancel it.
                                act.clickJob = act.scope.launch {
                                    Log.i("test88", "handleClick")
                                    Log.i("test88", "userCode2=${act.userCode2}")
                                    Log.i("test88", "userCode=${t.userCode}")
                                    // 单击操作
                                    delay(act.doubleClickDelay)
                                    // On the user's own tile, an hjSwcode of 0 ends the tap with
                                    // no request.
                                    if (t.userCode == act.from) {
                                        if(act.hjSwcode==0){
                                            return@launch
                                        }
                                    }

                                    // A progress indicator covers the getSwUserStatus call.
                                    // onClickPerson runs only when checkHttpCode accepts the
                                    // response, and it gets textStatus and audioStatus from that
                                    // response rather than the tile's fields. The data is
                                    // dereferenced with !!, so a response without data throws.
                                    act.viewModel.viewModelScope.launch {
                                        act.showProgress()
                                        val userCode = t.userCode
                                        val result = act.viewModel.getSwUserStatus(act.cname, userCode)
                                        act.dismissProgress()
                                        if (act.checkHttpCode(result.code, result.msg)) {
                                            act.onClickPerson(
                                                act.getEmptyString(t.userCode),
                                                t.id,
                                                act.getEmptyString(t.name),
                                                result.data!!.textStatus,
                                                result.data!!.audioStatus)
                                        }

                                    }


                                }
                            }
                            // lastClickTime is updated on every release except after a clink, so a
                            // third quick tap after a clink starts a new single tap.
                            act.lastClickTime = clickTime
                            act.lastTapUserCode = t.userCode
                        }

                        // 避免进一步处理事件
                        return true
                    }
                })
            }
        }
    }
}
