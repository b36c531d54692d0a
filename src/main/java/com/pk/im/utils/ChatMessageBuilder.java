/*
 * Builds the message beans of the chat list: from a history row (an image by its URL) and from what
 * the input bar produces (text, a picked image or video, a recorded clip). A bean built from the
 * input is the current user's and stamped with the current time in seconds.
 */
package com.pk.im.utils;

import android.graphics.BitmapFactory;

import com.pk.im.entity.ImageMessageBean;
import com.pk.im.entity.SoundMessageBean;
import com.pk.im.entity.TUIMessageBean;
import com.pk.im.entity.TextMessageBean;
import com.pk.im.entity.VideoMessageBean;

public class ChatMessageBuilder {

    public static ImageMessageBean buildImageMessageUrl(String url) {
        ImageMessageBean bean = new ImageMessageBean();
        bean.setDataPath(url);
        return bean;
    }

    public static TextMessageBean buildTextMessage(String text) {
        TextMessageBean bean = mine(new TextMessageBean());
        bean.setText(text);
        return bean;
    }

    /** A local image file, with its pixel size read from the file. */
    public static ImageMessageBean buildImageMessage(String path) {
        ImageMessageBean bean = mine(buildImageMessageUrl(path));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        bean.setImgWidth(options.outWidth);
        bean.setImgHeight(options.outHeight);
        return bean;
    }

    /** A recorded clip; duration in milliseconds, as the sender divides it by 1000. */
    public static SoundMessageBean buildAudioMessage(String path, int duration) {
        SoundMessageBean bean = mine(new SoundMessageBean());
        bean.setDataPath(path);
        bean.setDuration(duration);
        return bean;
    }

    /** A local video with its cover image file; duration in seconds. */
    public static VideoMessageBean buildVideoMessage(String imgPath, String videoPath, int duration) {
        VideoMessageBean bean = mine(new VideoMessageBean());
        bean.setImgPath(imgPath);
        bean.setVideoPath(videoPath);
        bean.setDuration(duration);
        return bean;
    }

    private static <T extends TUIMessageBean> T mine(T bean) {
        bean.setMessageSender(true);
        bean.setMsgTime(System.currentTimeMillis() / 1000);
        return bean;
    }
}
