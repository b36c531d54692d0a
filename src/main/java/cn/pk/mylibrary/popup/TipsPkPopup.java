/*
 * A centred question with a heading (setTopTitle), the text (setTitle), a left button that only
 * closes (setleftTitle) and a right button that calls Sel.sure (setRightTitle).
 */
package cn.pk.mylibrary.popup;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import razerdp.basepopup.BasePopupWindow;

public class TipsPkPopup extends BasePopupWindow {
    private final TextView tvTopTitle;
    private final TextView tvTitle;
    private final TextView tvLeft;
    private final TextView tvRight;
    private Sel sel;

    public interface Sel {
        void sure();
    }

    public TipsPkPopup(Context context) {
        super(context);
        LinearLayout card = Cards.card(context, Cards.dp(context, 300), 0);
        tvTopTitle = Cards.text(context, 16, Cards.TEXT, true);
        tvTitle = Cards.text(context, 14, Cards.HINT, false);
        tvTitle.setPadding(0, Cards.dp(context, 10), 0, 0);
        tvLeft = Cards.button(context, "取消", false);
        tvLeft.setOnClickListener(v -> dismiss());
        tvRight = Cards.button(context, "确定", true);
        tvRight.setOnClickListener(v -> {
            if (sel != null) sel.sure();
        });
        card.addView(tvTopTitle);
        card.addView(tvTitle);
        card.addView(Cards.row(context, tvLeft, tvRight));
        setContentView(card);
    }

    public void setTopTitle(String text) {
        tvTopTitle.setText(text);
    }

    public void setTitle(String text) {
        tvTitle.setText(text);
    }

    public void setleftTitle(String text) {
        tvLeft.setText(text);
    }

    public void setRightTitle(String text) {
        tvRight.setText(text);
    }

    public void setSel(Sel sel) {
        this.sel = sel;
    }
}
