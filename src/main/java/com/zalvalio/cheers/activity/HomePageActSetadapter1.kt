/*
 * Binds one post from a user's feed into a list row: its text, counters, relative time, like and
 * reply icons, and either a video thumbnail or an image grid. It also shows up to four replies.
 * Every tap target opens either the post detail screen, the video player or a popup, and all of
 * them read state from the owning HomePageAct. Liking, replying and deleting start coroutines in
 * the activity's viewModelScope, which hand the item, the ViewHolder and any popup to suspend
 * functions on HomePageAct.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.TimeUtils
import cn.pk.mylibrary.util.Utils
import cn.pk.mylibrary.widget.MaxRecyclerView
import com.pk.im.act.VideoPlayerAct
import com.zalvalio.cheers.R
import com.zalvalio.cheers.entity.HisContentEntity
import com.zalvalio.cheers.popup.EditPopup1
import com.zalvalio.cheers.popup.Tips1Popup
import kotlinx.coroutines.launch

class HomePageActSetadapter1(list: ArrayList<HisContentEntity.DataDTO.ListDTO>, var act: HomePageAct, context: Context?, layoutId: Int) : CommonAdapter<HisContentEntity.DataDTO.ListDTO>(context, layoutId, list) {
    override fun convert(viewHolder: ViewHolder, item: HisContentEntity.DataDTO.ListDTO) {
        viewHolder.setText(R.id.tv_contContent, item.contContent)
        viewHolder.setText(R.id.tv_replyNum, item.replyNum)
        viewHolder.setText(R.id.tv_likeNum, item.likeNum)
        viewHolder.setText(R.id.tv_zf, item.transmitNum)
        // The time text is relative, comparing the post's createTime with the current time at
        // bind, so it is only refreshed when the row is rebound.
        viewHolder.setText(R.id.tv_time, TimeUtils.formatFriendly1(Utils.getCurrentTime(), item.createTime))
        // Both flags are compared as strings, "1" for replied and "true" for liked; any other
        // value, including null, shows the plain icon.
        viewHolder.setImageResource(R.id.image_pl, if ("1" == item.myIsReply) R.drawable.ic_pl_sel else R.drawable.ic_pinlun)
        viewHolder.setImageResource(R.id.image_zan, if ("true" == item.myIsLike) R.drawable.ic_zan1 else R.drawable.ic_zan)
        // Video and image grid are shown one at a time, and a non-empty contVideo always wins over
        // contImg.
        if (!TextUtils.isEmpty(item.contVideo)) {
            viewHolder.setVisible(R.id.layout_video, true)
            viewHolder.setVisible(R.id.maxrecyclerview, false)
            // A missing thumbnail is passed to the loader as an empty string instead of null.
            val imgurl: String = if (!TextUtils.isEmpty(item.contVideoImg)) item.contVideoImg.toString() else ""
            GlideUtils.loadVideo(mContext, imgurl, viewHolder.getView(R.id.image_video))
        } else {
            viewHolder.setVisible(R.id.layout_video, false)
            viewHolder.setVisible(R.id.maxrecyclerview, true)
            val maxRecyclerView: MaxRecyclerView = viewHolder.getView(R.id.maxrecyclerview)
            //获取当前按下的坐标位置
            maxRecyclerView.setOnTouchListener(object : OnTouchListener {
                // These coordinates live in the listener object created for this bind, so they
                // carry from ACTION_DOWN to the following ACTION_UP.
                var downX = 0f
                var downY = 0f
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            downX = event.x
                            downY = event.y
                        }
                        MotionEvent.ACTION_UP -> {
                            val id = v.id
                            //id为0时不跳转
                            if (id != 0) {
                                // A tap counts only if the finger moved at most 5 px on each axis.
                                // For example, down at (100,200) and up at (104,203) opens the
                                // detail screen, while up at (110,200) is treated as a scroll and
                                // does nothing.
                                if (Math.abs(downX - event.x) <= 5 && Math.abs(downY - event.y) <= 5) {
                                    val bundle = Bundle()
                                    bundle.putBoolean("ismy", act.ismy)
                                    bundle.putString("contentCode", item.contentCode)
                                    act.startActivity(MyUpdatesInfoAct::class.java, bundle)
                                }
                            }
                        }
                    }
                    return false //如果true则item的点击就不起作用
                }
            })
            // When there are no images, an empty string goes to setImage instead of a null.
            act.setImage(viewHolder.getView(R.id.maxrecyclerview), if (!TextUtils.isEmpty(item.contImg)) item.contImg!! else "")
        }
        // This listener is also attached when the video layout is hidden, but it can only fire
        // while the layout is visible.
        viewHolder.getView<View>(R.id.layout_video).setOnClickListener {
            val bundle = Bundle()
            bundle.putString("url", item.contVideo)
            act.startActivity(VideoPlayerAct::class.java, bundle)
        }
        if (item.replyList != null && item.replyList.size > 0) {
            viewHolder.setVisible(R.id.lin_reply, true)
            var list = ArrayList<HisContentEntity.DataDTO.ListDTO.ReplyDTO>()
            // Lists longer than three are cut to their first four entries. Six replies become
            // replies 0 to 3, while three or fewer pass through unchanged.
            if (item.replyList.size > 3) {
                for (i in 0 until item.replyList.size) {
                    if (i < 4) {
                        list.add(item.replyList[i])
                    }
                }
            } else {
                list = item.replyList as ArrayList<HisContentEntity.DataDTO.ListDTO.ReplyDTO> /* = java.util.ArrayList<com.zalvalio.cheers.entity.HisContentEntity.DataDTO.ListDTO.ReplyDTO> */
            }
            // The contentCode goes with the replies so the activity can link them to this post.
            act.setReply(viewHolder.getView(R.id.recyclerview), list, item.contentCode)
        } else {
            viewHolder.setVisible(R.id.lin_reply, false)
        }
        // The reply block and the whole row open the same detail screen with the same ismy and
        // contentCode extras as the touch path above.
        viewHolder.getView<View>(R.id.lin_reply).setOnClickListener {
            val bundle = Bundle()
            bundle.putBoolean("ismy", act.ismy)
            bundle.putString("contentCode", item.contentCode)
            act.startActivity(MyUpdatesInfoAct::class.java, bundle)
        }
        viewHolder.itemView.setOnClickListener {
            val bundle = Bundle()
            bundle.putBoolean("ismy", act.ismy)
            bundle.putString("contentCode", item.contentCode)
            act.startActivity(MyUpdatesInfoAct::class.java, bundle)
        }

        //点赞
        viewHolder.getView<View>(R.id.lin_zan).setOnClickListener {
            // The like request runs in the view model's scope, so it outlives this click handler
            // and gets the ViewHolder to update the row.
            act.viewModel!!.viewModelScope.launch {
                act.toggleLike(item, viewHolder)
            }
        }
        //评论
        viewHolder.getView<View>(R.id.lin_pl).setOnClickListener {
            val popup = EditPopup1(mContext)
            popup.setPopupGravity(Gravity.BOTTOM)
            popup.showPopupWindow()
            popup.showSoftInput()
            popup.setSel(object : EditPopup1.Sel {
                override fun sure(show: String) {
                    // Empty input shows a toast and sends nothing. The popup stays open for
                    // another try.
                    if (TextUtils.isEmpty(show)) {
                        act.toast("请输入内容")
                        return
                    }
                    //发表回复
                    act.viewModel!!.viewModelScope.launch {
                        // The popup is handed along with the text, so the activity's reply routine
                        // receives it together with the row.
                        act.replyContent(item, viewHolder, show, popup)
                    }
                }

            })
        }
        //删除动态
        viewHolder.getView<View>(R.id.lin_del).setOnClickListener {
            // Deletion runs only after the confirmation popup's sure callback fires.
            val popup = Tips1Popup(mContext)
            popup.setPopupGravity(Gravity.CENTER)
            popup.showPopupWindow()
            popup.settitle("您是否要删除此动态")
            popup.setcount("")
            popup.setRightTitle("确定")
            popup.setOnSure(object : Tips1Popup.OnSure {
                override fun sure() {
                    act.viewModel!!.viewModelScope.launch {
                        act.removeContent(item, viewHolder, popup)
                    }
                }
            })
        }
    }

}
