/*
 * Chat row for a video: its cover with a play mark and the length; a tap plays it through
 * onVideoClick.
 */
package com.pk.im.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pk.im.R;
import com.pk.im.entity.TUIMessageBean;
import com.pk.im.entity.VideoMessageBean;

import java.util.Locale;

public class VideoMessageHolder extends MessageContentHolder {
    private final ImageView contentImage;
    private final TextView durationText;

    public VideoMessageHolder(View itemView) {
        super(itemView);
        contentImage = itemView.findViewById(R.id.content_image_iv);
        durationText = itemView.findViewById(R.id.video_duration_tv);
    }

    @Override
    public int getVariableLayout() {
        return com.zalvalio.cheers.R.layout.im_content_video;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        msgContentFrame.setBackground(null);
        msgContentFrame.setPadding(0, 0, 0, 0);
        if (!(msg instanceof VideoMessageBean)) {
            return;
        }
        VideoMessageBean bean = (VideoMessageBean) msg;
        Glide.with(itemView.getContext()).load(bean.getImgPath()).into(contentImage);
        durationText.setText(String.format(Locale.getDefault(), "%02d:%02d", bean.getDuration() / 60, bean.getDuration() % 60));
        itemView.findViewById(R.id.video_play_btn).setOnClickListener(v -> click(bean));
        contentImage.setOnClickListener(v -> click(bean));
    }

    private void click(VideoMessageBean bean) {
        if (onItemClickListener != null) {
            onItemClickListener.onVideoClick(bean.getVideoPath());
        }
    }
}
