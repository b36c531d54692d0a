/*
 * A chat row with avatar and bubble: the time line (shown when five minutes or more passed since the
 * previous message), the sender's avatar on the right for the current user and on the left for the
 * other side, and the bubble msgContentFrame into which the subclass's getVariableLayout is inflated
 * and which layoutVariableViews fills. A tap on the avatar goes to onUserIconClick.
 */
package com.pk.im.viewholder;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pk.mylibrary.util.GlideUtils;

import com.pk.im.R;
import com.pk.im.entity.TUIMessageBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public abstract class MessageContentHolder extends MessageBaseHolder {
    protected FrameLayout msgContentFrame;
    protected TextView chatTimeText;
    protected ImageView leftUserIcon;
    protected ImageView rightUserIcon;
    protected LinearLayout contentColumn;

    public MessageContentHolder(View itemView) {
        super(itemView);
        msgContentFrame = itemView.findViewById(R.id.msg_content_fl);
        chatTimeText = itemView.findViewById(R.id.chat_time_tv);
        leftUserIcon = itemView.findViewById(R.id.left_user_icon_view);
        rightUserIcon = itemView.findViewById(R.id.right_user_icon_view);
        contentColumn = itemView.findViewById(R.id.right_group_layout);
        if (getVariableLayout() != 0) {
            LayoutInflater.from(itemView.getContext()).inflate(getVariableLayout(), msgContentFrame, true);
        }
    }

    public abstract int getVariableLayout();

    public abstract void layoutVariableViews(TUIMessageBean msg, int position);

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        TUIMessageBean previous = position > 0 && mAdapter != null ? mAdapter.getItem(position - 1) : null;
        if (previous == null || msg.getMsgTime() - previous.getMsgTime() >= 300) {
            chatTimeText.setVisibility(View.VISIBLE);
            chatTimeText.setText(formatTime(msg.getMsgTime()));
        } else {
            chatTimeText.setVisibility(View.GONE);
        }
        boolean self = msg.isMessageSender();
        leftUserIcon.setVisibility(self ? View.INVISIBLE : View.VISIBLE);
        rightUserIcon.setVisibility(self ? View.VISIBLE : View.INVISIBLE);
        ImageView icon = self ? rightUserIcon : leftUserIcon;
        GlideUtils.loadCircle(itemView.getContext(), msg.getPhoto(), icon);
        icon.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onUserIconClick(position, null, self);
            }
        });
        contentColumn.setGravity(self ? Gravity.END : Gravity.START);
        msgContentFrame.setBackgroundResource(self ? R.drawable.chat_bubble_self_bg_light : R.drawable.chat_bubble_other_bg_light);
        int padding = (int) (10 * itemView.getResources().getDisplayMetrics().density);
        msgContentFrame.setPadding(padding, padding, padding, padding);
        layoutVariableViews(msg, position);
    }

    /** msgTime is in seconds: today "HH:mm", yesterday "昨天 HH:mm", else the date. */
    static String formatTime(long seconds) {
        Date date = new Date(seconds * 1000);
        Calendar day = Calendar.getInstance();
        Calendar now = Calendar.getInstance();
        day.setTime(date);
        String hm = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
        if (day.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            int days = now.get(Calendar.DAY_OF_YEAR) - day.get(Calendar.DAY_OF_YEAR);
            if (days == 0) return hm;
            if (days == 1) return "昨天 " + hm;
            return new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(date);
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date);
    }
}
