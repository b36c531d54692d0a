/*
 * A grey centred line of the message list. A tip carries no text of its own, so the line says that
 * the message is not supported.
 */
package com.pk.im.viewholder;

import android.view.View;
import android.widget.TextView;

import com.pk.im.R;
import com.pk.im.entity.TUIMessageBean;

public class TipsMessageHolder extends MessageBaseHolder {
    protected final TextView tipsText;

    public TipsMessageHolder(View itemView) {
        super(itemView);
        tipsText = itemView.findViewById(R.id.chat_tips_tv);
    }

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        tipsText.setText(R.string.no_support_msg);
    }
}
