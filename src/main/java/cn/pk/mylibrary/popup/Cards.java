/*
 * View building shared by the library's popups: a white rounded card, texts and pill buttons,
 * made in code so the popups need no layout files.
 */
package cn.pk.mylibrary.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class Cards {
    public static final int TEXT = Color.parseColor("#333333");
    public static final int HINT = Color.parseColor("#666666");
    public static final int PRIMARY = Color.parseColor("#9171F6");

    private Cards() {
    }

    public static int dp(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static GradientDrawable round(Context context, int color, float radiusDp) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(dp(context, radiusDp));
        return d;
    }

    /** A vertical white card; width is px or MATCH_PARENT, with margin dp on every side. */
    public static LinearLayout card(Context context, int width, float marginDp) {
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackground(round(context, Color.WHITE, 12));
        int pad = dp(context, 20);
        card.setPadding(pad, pad, pad, pad);
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = dp(context, marginDp);
        lp.setMargins(margin, margin, margin, margin);
        card.setLayoutParams(lp);
        return card;
    }

    public static TextView text(Context context, float sp, int color, boolean bold) {
        TextView tv = new TextView(context);
        tv.setTextSize(sp);
        tv.setTextColor(color);
        if (bold) tv.setTypeface(Typeface.DEFAULT_BOLD);
        return tv;
    }

    /** A pill button: primary is white on purple, the other dark on light grey. */
    public static TextView button(Context context, String label, boolean primary) {
        TextView b = text(context, 15, primary ? Color.WHITE : TEXT, false);
        b.setText(label);
        b.setGravity(Gravity.CENTER);
        b.setBackground(round(context, primary ? PRIMARY : Color.parseColor("#EEEEEE"), 20));
        b.setPadding(0, dp(context, 9), 0, dp(context, 9));
        return b;
    }

    /** A row of equally wide buttons below the card's texts. */
    public static LinearLayout row(Context context, View... buttons) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setPadding(0, dp(context, 18), 0, 0);
        for (int i = 0; i < buttons.length; i++) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            if (i > 0) lp.leftMargin = dp(context, 12);
            row.addView(buttons[i], lp);
        }
        return row;
    }
}
