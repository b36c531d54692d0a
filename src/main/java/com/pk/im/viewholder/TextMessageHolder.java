/*
 * Chat row for a text message; emoji codes in the text are shown as faces.
 */
package com.pk.im.viewholder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.pk.im.R;
import com.pk.im.component.face.FaceManager;
import com.pk.im.entity.TUIMessageBean;
import com.pk.im.entity.TextMessageBean;

public class TextMessageHolder extends MessageContentHolder {
    private final TextView msgBodyText;

    public TextMessageHolder(View itemView) {
        super(itemView);
        msgBodyText = itemView.findViewById(R.id.msg_body_tv);
    }

    @Override
    public int getVariableLayout() {
        return com.zalvalio.cheers.R.layout.im_content_text;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        if (!(msg instanceof TextMessageBean)) {
            return;
        }
        msgBodyText.setTextColor(msg.isMessageSender() ? Color.WHITE : Color.parseColor("#333333"));
        FaceManager.handlerEmojiText(msgBodyText, ((TextMessageBean) msg).getText(), false);
    }
}
