/*
 * Binds each seat entry to a grid cell and attaches the matching video to that cell. An empty seat
 * (id -1) or a type 1 entry gets its overlays hidden and its video container emptied. Type 1 also
 * unbinds that uid's remote stream from the engine. A type 2 entry shows avatar, mic icon,
 * nickname and badge, then hands its VideoReportLayout to WineChatAct for local or remote
 * rendering. Touch handling for occupied seats goes to PersonTouchListener.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.widget.ImageView
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.util.GlideUtils
import com.zalvalio.cheers.R
import com.zalvalio.cheers.entity.SelectEntity
import io.agora.api.example.common.widget.VideoReportLayout
import io.agora.rtc2.video.VideoCanvas

class SeatAdapter(
    list: ArrayList<SelectEntity>,
    private val act: WineChatAct,
    context: Context,
    layoutId: Int
) : CommonAdapter<SelectEntity>(context, layoutId, list) {

    override fun convert(holder: ViewHolder, t: SelectEntity) {
        Log.i("test55", "t=" + t.title)
        val videoLayout = holder.getView<VideoReportLayout>(R.id.video_layout)
        // The id check comes before the type checks, so a seat with id -1 is cleared whatever its
        // type. Resetting the report uid and removing children drops any video surface left in
        // this reused cell by an earlier binding.
        if (t.id == -1) { //空位
            holder.setVisible(R.id.fl_head,false)
            holder.itemView.setOnTouchListener(null)
            holder.setVisible(R.id.image_voice,false)
            holder.setVisible(R.id.tv_nickname,false)
            holder.setVisible(R.id.is_vip,false)
            holder.setVisible(R.id.image_change,false)
            holder.setVisible(R.id.image,false)
            videoLayout.setReportUid(-1)
            videoLayout.removeAllViews()
        }else if (t.type==1){
            holder.setVisible(R.id.fl_head,false)
            holder.itemView.setOnTouchListener(null)
            holder.setVisible(R.id.image_voice,false)
            holder.setVisible(R.id.tv_nickname,false)
            holder.setVisible(R.id.is_vip,false)
            holder.setVisible(R.id.image_change,false)
            holder.setVisible(R.id.image,false)
            Log.i(act.TAG,"清空--"+holder.adapterPosition)
            videoLayout.setReportUid(-1)
            //清空原有view
            videoLayout.removeAllViews()
            // A VideoCanvas with a null view for uid t.id tells the engine to stop rendering that
            // user's remote stream anywhere.
            act.engine!!.setupRemoteVideo(
                VideoCanvas(null, VideoCanvas.RENDER_MODE_HIDDEN, t.id))
        }else if (t.type==2){
            GlideUtils.loadCircle(mContext!!,t.userHeader,holder.getView(R.id.image))
            holder.setVisible(R.id.image_voice,true)
            holder.setVisible(R.id.image,true)
            // Only audioStatus 0 shows the open-mic icon; any other value, such as 1, shows the
            // closed icon.
            if (t.audioStatus == 0){
                holder.getView<ImageView>(R.id.image_voice).setImageResource(R.drawable.ic_room_yy_open)
            }else{
                holder.getView<ImageView>(R.id.image_voice).setImageResource(R.drawable.ic_room_yy_close)
            }
            if (!TextUtils.isEmpty(t.name)){
                holder.setVisible(R.id.tv_nickname,true)
                holder.setText(R.id.tv_nickname,t.name)
            }else{
                holder.setVisible(R.id.tv_nickname,false)
            }
            // For example, userLevel 2 shows the badge, while 0 or 1 hides it.
            if (t.userLevel>1){
                holder.setVisible(R.id.is_vip,true)
            }else{
                holder.setVisible(R.id.is_vip,false)
            }
            // Only the seat whose id equals act.mswCode gets the local camera preview and the
            // camera-switch button. Every other type 2 seat renders the remote stream for t.id
            // into its own layout.
            if (act.mswCode==t.id){
                Log.i("test55","更新本地--${holder.adapterPosition}-${act.mswCode}--${t.id}")
                act.setupLocalVideo(t.id,videoLayout)
                holder.setVisible(R.id.image_change,true)
            }else{
                Log.i("test55","更新远端--${holder.adapterPosition}-${act.mswCode}--${t.id}")
                act.setupRemoteVideo(t.id,videoLayout)
                holder.setVisible(R.id.image_change,false)
            }
            GlideUtils.loadCircle(mContext!!,t.userHeader,holder.getView<ImageView>(R.id.image_def))
            // The fl_head overlay is shown only when videoStatus is exactly 1; every other value
            // hides it.
            if (t.videoStatus == 1){
                holder.setVisible(R.id.fl_head,true)
            }else{
                holder.setVisible(R.id.fl_head,false)
            }
            Log.i("test55","GameSz="+act.gameSz+"")
              var imageChange = holder.getView<ImageView>(R.id.image_change)
                // The listener is replaced on each bind, so it always belongs to the current cell.
                imageChange.setOnClickListener {
                    act.saveCameraDirection()
                }

            //双击事件
            holder.itemView.setOnTouchListener(PersonTouchListener(act, t))
        }
    }
}
