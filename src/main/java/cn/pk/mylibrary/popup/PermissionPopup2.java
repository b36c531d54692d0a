/*
 * The centred request to allow "manage all files" in the system settings: a fixed title, the
 * reason (setcount), "取消" to close and "去开启" that calls OnSure, which opens the settings page.
 */
package cn.pk.mylibrary.popup;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import razerdp.basepopup.BasePopupWindow;

public class PermissionPopup2 extends BasePopupWindow {
    private final TextView tvCount;
    private OnSure onSure;

    public interface OnSure {
        void sure();
    }

    public PermissionPopup2(Context context) {
        super(context);
        LinearLayout card = Cards.card(context, Cards.dp(context, 300), 0);
        TextView title = Cards.text(context, 16, Cards.TEXT, true);
        title.setText("权限申请");
        tvCount = Cards.text(context, 14, Cards.HINT, false);
        tvCount.setPadding(0, Cards.dp(context, 10), 0, 0);
        tvCount.setText("需要授予管理所有文件的权限");
        TextView cancel = Cards.button(context, "取消", false);
        cancel.setOnClickListener(v -> dismiss());
        TextView go = Cards.button(context, "去开启", true);
        go.setOnClickListener(v -> {
            if (onSure != null) onSure.sure();
        });
        card.addView(title);
        card.addView(tvCount);
        card.addView(Cards.row(context, cancel, go));
        setContentView(card);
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
