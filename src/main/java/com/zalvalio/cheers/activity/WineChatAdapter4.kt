/*
 * Binds each SelectEntity into one seat cell of the chat grid, sizing every cell from the given
 * height and putting it into one of three states. An id of -1 is an empty slot; type 1 is a
 * cleared slot that also detaches that uid's remote video; type 2 is an occupied seat showing
 * avatar, mic state, nickname, VIP mark and the user's video. Video binding and click handling go
 * through the owning WineChatAct, reading its mswCode, gameSz and engine and writing its playUser
 * fields. Type 1 binds need act.engine to be set, or the !! throws.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.text.TextUtils
import android.util.Log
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

import io.agora.api.example.common.widget.VideoReportLayout
import io.agora.rtc2.video.VideoCanvas

import kotlinx.coroutines.launch

class WineChatAdapter4(
    list: ArrayList<SelectEntity>,
    private val height: Int,
    private val act: WineChatAct,
    context: Context?,
    layoutId: Int
) : CommonAdapter<SelectEntity>(
    context,
    layoutId,
    list
) {
    override fun convert(holder: ViewHolder, t: SelectEntity) {
        val flRemote=holder.getView<FrameLayout>(R.id.fragment)//远端窗体
        val videoLayout:VideoReportLayout=holder.getView<VideoReportLayout>(R.id.video_layout)
        val lpRemote = flRemote.layoutParams
        // Integer division puts two rows in the given height, less a 12dp margin. For example,
        // with height 1000 and 12dp converting to 36px, the cell is 500 - 36 = 464px tall.
        lpRemote.height = height / 2 - Utils.dpToPx(12f)
        flRemote.layoutParams=lpRemote

        Log.i("test55","pos=" + holder.adapterPosition+"--"+t.name+"--"+t.id+"--"+t.type)

        /*********************配置Holder**************************/
        if (t.id==-1){
            holder.setVisible(R.id.image_voice, false)
            holder.setVisible(R.id.tv_nickname, false)
            holder.setVisible(R.id.is_vip, false)
            holder.setVisible(R.id.iv_select, false)
            holder.setVisible(R.id.image_change, false)
            holder.setVisible(R.id.image, false)
            // Resetting reportUid and removing child views stops a recycled holder from still
            // showing or reporting the user it held before.
            videoLayout.reportUid = -1
            videoLayout.removeAllViews()
        }else if (t.type==1){
            holder.setVisible(R.id.image_voice, false)
            holder.setVisible(R.id.tv_nickname, false)
            holder.setVisible(R.id.is_vip, false)
            Log.i(act.TAG, "清空--" + holder.adapterPosition)
            holder.setVisible(R.id.iv_select, false)
            holder.setVisible(R.id.image_change, false)
            holder.setVisible(R.id.image, false)
            videoLayout.reportUid = -1
            videoLayout.removeAllViews()
            // A canvas with a null view and this entry's uid detaches that uid's remote video from
            // the engine, so the cleared slot no longer renders it.
            act.engine!!.setupRemoteVideo(VideoCanvas(null, VideoCanvas.RENDER_MODE_HIDDEN, t.id))
        }else if (t.type==2){

            // fl_head starts hidden here, and the videoStatus check further down sets its final
            // visibility.
            holder.setVisible(R.id.fl_head, false)
            holder.setVisible(R.id.image_voice, true)
            holder.setVisible(R.id.image, true)
            // The same avatar goes into both image_def and image, so both views show the user's
            // header.
            GlideUtils.loadCircle(
                mContext!!,
                t.userHeader,
                holder.getView<ImageView>(R.id.image_def)
            )
            GlideUtils.loadCircle(
                mContext!!,
                t.userHeader,
                holder.getView<ImageView>(R.id.image)
            )

            // Only audioStatus 0 shows the open-mic icon. Any other value, including unknown ones,
            // shows the closed icon.
            if (t.audioStatus==0){
                holder.getView<ImageView>(R.id.image_voice).setImageResource(R.drawable.ic_room_yy_open)
            }else{
                holder.getView<ImageView>(R.id.image_voice).setImageResource(R.drawable.ic_room_yy_close)
            }
            if (!TextUtils.isEmpty(t.name)){
                holder.setVisible(R.id.tv_nickname, true)
                holder.setText(R.id.tv_nickname, t.name)
            }else{
                holder.setVisible(R.id.tv_nickname, false)
            }
            // Only a userLevel of 2 or more shows the VIP mark, so levels 0 and 1 hide it.
            if (t.userLevel>1){
                holder.setVisible(R.id.is_vip, true)
            }else{
                holder.setVisible(R.id.is_vip, false)
            }
            // image_change is hidden first so a recycled holder never keeps the camera-switch icon
            // from a local cell.
            holder.setVisible(R.id.image_change, false)
            // When the entry matches act.mswCode, this cell gets the local preview and the
            // camera-switch icon. Every other entry is bound as remote video into the same
            // videoLayout.
            if (act.mswCode==t.id){
                holder.setVisible(R.id.image_change, true)
                Log.i("test55","更新本地--" + holder.adapterPosition+"-"+act.mswCode+"--"+t.id)
                act.setupLocalVideo(t.id,videoLayout)
            }else{
                Log.i("test55","更新远端--" + holder.adapterPosition+"-"+act.mswCode+"--"+t.id)
                act.setupRemoteVideo(t.id,videoLayout)
            }
            // A videoStatus of 1 shows the fl_head cover over the video. Any other value leaves
            // the video visible.
            if (t.videoStatus==1){

                //关
                holder.setVisible(R.id.fl_head, true)
            }else{
                //开
                holder.setVisible(R.id.fl_head, false)
            }
            //切换摄像头
            t.userCode.equals(act.userCode2)
            // Listeners are set again on every bind so each click acts on the entry currently
            // shown, not on one from an earlier bind.
            holder.getView<ImageView>(R.id.image_change).setOnClickListener {
                act.saveCameraDirection()
            }
            // The select button appears only while act.gameSz is true.
            holder.setVisible(R.id.iv_select,act.gameSz)

            // The click copies this entry's code, name and avatar onto the activity, passing each
            // through getEmptyString. It then sends the game action (sendGameAction) on the view model's scope.
            holder.getView<TextView>(R.id.iv_select).setOnClickListener {
                act.playUserCode=act.getEmptyString(t.userCode)
                act.playUserName=act.getEmptyString(t.name)
                act.playUserHeader=act.getEmptyString(t.userHeader)
                Log.i("test55", "gaCode=" + act.gaCode)
                act.viewModel.viewModelScope.launch { sendGameAction(act) }
            }

            // Each bind attaches a new touch listener that holds both the activity and this entry.
            holder.itemView.setOnTouchListener(
                ClickTouchListener(
                    act,
                    t
                )
            )
        }
        /*********************END Holder**************************/
    }
}
