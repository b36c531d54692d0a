/*
 * Chat row for a voice message: its length in seconds and a play mark; a tap plays it (or stops it
 * when it is playing), the mark animating meanwhile. A clip just recorded carries its length in
 * milliseconds (at least 1000), one from the history in seconds.
 */
package com.pk.im.viewholder;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pk.im.R;
import com.pk.im.component.AudioPlayer;
import com.pk.im.entity.SoundMessageBean;
import com.pk.im.entity.TUIMessageBean;

public class SoundMessageHolder extends MessageContentHolder {
    private final ImageView playImage;
    private final TextView timeText;
    private static String playingPath;

    public SoundMessageHolder(View itemView) {
        super(itemView);
        playImage = itemView.findViewById(R.id.audio_play_iv);
        timeText = itemView.findViewById(R.id.audio_time_tv);
    }

    @Override
    public int getVariableLayout() {
        return com.zalvalio.cheers.R.layout.im_content_audio;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        if (!(msg instanceof SoundMessageBean)) {
            return;
        }
        SoundMessageBean bean = (SoundMessageBean) msg;
        int seconds = bean.getDuration() >= 1000 ? bean.getDuration() / 1000 : bean.getDuration();
        timeText.setText(Math.max(1, seconds) + "''");
        timeText.setTextColor(msg.isMessageSender() ? Color.WHITE : Color.parseColor("#333333"));
        playImage.setImageResource(R.drawable.voice_msg_playing_3);
        msgContentFrame.setOnClickListener(v -> {
            AudioPlayer player = AudioPlayer.getInstance();
            if (player.isPlaying()) {
                player.stopPlay();
                if (playingPath != null && playingPath.equals(bean.getDataPath())) {
                    return;
                }
            }
            playImage.setImageResource(R.drawable.play_voice_message);
            if (playImage.getDrawable() instanceof AnimationDrawable) {
                ((AnimationDrawable) playImage.getDrawable()).start();
            }
            playingPath = bean.getDataPath();
            player.startPlay(bean.getDataPath(), success -> playImage.setImageResource(R.drawable.voice_msg_playing_3));
        });
    }
}
