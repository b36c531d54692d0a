/*
 * The banner shown at the top while the system asks for a permission: a title saying which
 * permission, a line saying why, and a "知道了" button that calls OnSure (or just closes).
 */
package cn.pk.mylibrary.popup;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import razerdp.basepopup.BasePopupWindow;

public class PermissionPopup1 extends BasePopupWindow {
    private final TextView tvTitle;
    private final TextView tvCount;
    private OnSure onSure;

    public interface OnSure {
        void sure();
    }

    public PermissionPopup1(Context context) {
        super(context);
        LinearLayout card = Cards.card(context, ViewGroup.LayoutParams.MATCH_PARENT, 12);
        tvTitle = Cards.text(context, 16, Cards.TEXT, true);
        tvCount = Cards.text(context, 14, Cards.HINT, false);
        tvCount.setPadding(0, Cards.dp(context, 8), 0, 0);
        TextView ok = Cards.button(context, "知道了", true);
        ok.setOnClickListener(v -> {
            if (onSure != null) onSure.sure();
            else dismiss();
        });
        card.addView(tvTitle);
        card.addView(tvCount);
        card.addView(Cards.row(context, ok));
        setContentView(card);
    }

    public void settitle(String title) {
        tvTitle.setText(title);
    }

    public void setcount(String count) {
        tvCount.setText(count);
    }

    public OnSure getOnSure() {
        return onSure;
    }

    public void setOnSure(OnSure onSure) {
        this.onSure = onSure;
    }
}
