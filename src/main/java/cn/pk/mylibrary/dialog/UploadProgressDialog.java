/*
 * The centred progress card shown while a chat video is uploaded in parts: a bar with the percent
 * (setData) and, from setSSLlDownpregress, the part counter such as "2/3". Tapping outside does
 * not close it; the upload code dismisses it.
 */
package cn.pk.mylibrary.dialog;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.pk.mylibrary.popup.Cards;

import razerdp.basepopup.BasePopupWindow;

public class UploadProgressDialog extends BasePopupWindow {
    private final ProgressBar bar;
    private final TextView tvPercent;
    private final TextView tvLabel;

    public UploadProgressDialog(Context context) {
        super(context);
        LinearLayout card = Cards.card(context, Cards.dp(context, 260), 0);
        TextView title = Cards.text(context, 16, Cards.TEXT, true);
        title.setText("正在上传…");
        bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bar.setMax(100);
        tvPercent = Cards.text(context, 14, Cards.HINT, false);
        tvLabel = Cards.text(context, 12, Cards.HINT, false);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = Cards.dp(context, 14);
        card.addView(title);
        card.addView(bar, lp);
        card.addView(tvPercent);
        card.addView(tvLabel);
        setContentView(card);
        setOutSideDismiss(false);
        setData(0);
    }

    /** percent: 0..100. */
    public void setData(int percent) {
        bar.setProgress(percent);
        tvPercent.setText(percent + "%");
    }

    /** progress: 0..100; label: the parts sent so far, such as "2/3". */
    public void setSSLlDownpregress(int progress, String label) {
        setData(progress);
        tvLabel.setText(label);
    }
}
