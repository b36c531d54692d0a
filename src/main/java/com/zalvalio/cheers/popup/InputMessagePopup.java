/*
 * The room's bottom input sheet for a danmaku line: a text field, a send button, a face button and
 * a grid of the chat's emoji codes. initEmojiData loads the codes and setAdapter fills the grid; a
 * tapped code goes to the OnEmojiClickListener, and dispatchEmoji puts it into the text field at
 * the cursor, drawn as its image. The room decides when the grid or the keyboard shows.
 */
package com.zalvalio.cheers.popup;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.pk.im.component.face.FaceManager;
import com.pk.im.entity.Emoji;
import com.pk.im.view.IMMentionEditText;
import com.zalvalio.cheers.R;
import com.zalvalio.cheers.activity.WineChatAct;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class InputMessagePopup extends BasePopupWindow {
    private final Context context;
    private final WineChatAct act;
    private final List<String> emojis = new ArrayList<>();
    private OnEmojiClickListener onEmojiClickListener;

    public IMMentionEditText ed_content;
    public GridView emojiGridView;
    public ImageView face_btn;
    public TextView tv_sure;
    public ViewPager2 viewPager;

    public interface OnEmojiClickListener {
        void onEmojiClick(String emoji);
    }

    public InputMessagePopup(Context context, WineChatAct act) {
        super(context);
        this.context = context;
        this.act = act;
        setContentView(createPopupById(R.layout.popup_input_message));
    }

    @Override
    public void onViewCreated(View contentView) {
        ed_content = contentView.findViewById(R.id.ed_content);
        emojiGridView = contentView.findViewById(R.id.emojiGridView);
        face_btn = contentView.findViewById(R.id.face_btn);
        tv_sure = contentView.findViewById(R.id.tv_sure);
        viewPager = contentView.findViewById(R.id.viewPager);
        emojiGridView.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
    }

    /** Loads the chat's emoji codes, such as "[aini]". */
    public void initEmojiData() {
        emojis.clear();
        for (Emoji emoji : FaceManager.getEmojiList()) {
            emojis.add(emoji.getFilter());
        }
    }

    /** Shows the codes in the grid; a tap hands the code to the listener. */
    public void setAdapter() {
        emojiGridView.setNumColumns(7);
        emojiGridView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return emojis.size();
            }

            @Override
            public Object getItem(int position) {
                return emojis.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
                int size = (int) (context.getResources().getDisplayMetrics().density * 36);
                view.setLayoutParams(new GridView.LayoutParams(size, size));
                view.setImageDrawable(FaceManager.getEmojiDrawable(context, emojis.get(position)));
                return view;
            }
        });
        emojiGridView.setOnItemClickListener((parent, view, position, id) -> {
            if (onEmojiClickListener != null) {
                onEmojiClickListener.onEmojiClick(emojis.get(position));
            }
        });
    }

    public void setOnEmojiClickListener(OnEmojiClickListener listener) {
        this.onEmojiClickListener = listener;
    }

    /** Puts emoji in place of the selection and redraws the codes as images. */
    public void dispatchEmoji(String emoji) {
        if (emoji == null) {
            return;
        }
        Editable text = ed_content.getText();
        int start = Math.max(0, Math.min(ed_content.getSelectionStart(), ed_content.getSelectionEnd()));
        int end = Math.max(0, Math.max(ed_content.getSelectionStart(), ed_content.getSelectionEnd()));
        text.replace(start, end, emoji);
        String content = text.toString();
        ed_content.setSelection(start + emoji.length());
        FaceManager.handlerEmojiText(ed_content, content, true);
        ed_content.setSelection(Math.min(start + emoji.length(), ed_content.getText().length()));
    }
}
