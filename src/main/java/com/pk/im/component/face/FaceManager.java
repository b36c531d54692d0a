/*
 * The emoji table of the chat: each code of the emoji_filter_key array (such as "[aini]") with the
 * name from emoji_filter_value. A code is drawn with the drawable of that name when the app has one,
 * else with the emoji_default placeholder. handlerEmojiText shows a text with its codes as images.
 */
package com.pk.im.component.face;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pk.im.R;
import com.pk.im.entity.Emoji;
import com.pk.im.utils.TUIConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FaceManager {
    private static final ArrayList<Emoji> emojiList = new ArrayList<>();
    private static final Map<String, Integer> drawables = new HashMap<>();
    private static final Pattern FACE = Pattern.compile("\\[[^\\[\\]]+\\]");

    public static void loadFaceFiles() {
        Context context = TUIConfig.getAppContext();
        if (!emojiList.isEmpty() || context == null) {
            return;
        }
        Resources res = context.getResources();
        String[] keys = res.getStringArray(R.array.emoji_filter_key);
        String[] values = res.getStringArray(R.array.emoji_filter_value);
        for (int i = 0; i < keys.length && i < values.length; i++) {
            Emoji emoji = new Emoji();
            emoji.setFilter(keys[i]);
            emojiList.add(emoji);
            int id = res.getIdentifier(values[i], "drawable", context.getPackageName());
            drawables.put(keys[i], id != 0 ? id : R.drawable.emoji_default);
        }
    }

    public static ArrayList<Emoji> getEmojiList() {
        loadFaceFiles();
        return emojiList;
    }

    public static boolean isFaceChar(String faceChar) {
        loadFaceFiles();
        return drawables.containsKey(faceChar);
    }

    public static Drawable getEmojiDrawable(Context context, String faceChar) {
        loadFaceFiles();
        Integer id = drawables.get(faceChar);
        return id == null ? null : ContextCompat.getDrawable(context, id);
    }

    /** Sets content on the view with every known code shown as its image; typing keeps the cursor. */
    public static void handlerEmojiText(TextView comment, String content, boolean typing) {
        if (comment == null || content == null) {
            return;
        }
        int selection = comment.getSelectionStart();
        SpannableStringBuilder text = new SpannableStringBuilder(content);
        int size = (int) (comment.getTextSize() * 1.3f);
        Matcher m = FACE.matcher(content);
        while (m.find()) {
            Drawable d = getEmojiDrawable(comment.getContext(), m.group());
            if (d == null) {
                continue;
            }
            d = d.mutate();
            d.setBounds(0, 0, size, size);
            text.setSpan(new ImageSpan(d), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        comment.setText(text);
        if (typing && comment instanceof EditText && selection >= 0) {
            ((EditText) comment).setSelection(Math.min(selection, text.length()));
        }
    }

    /** The same for a display-only view (room danmaku lines). */
    public static void handlerEmojiText1(TextView comment, String content, boolean typing) {
        handlerEmojiText(comment, content, typing);
    }
}
