/*
 * A tappable stretch of text in a TextView: drawn in the given colour, underlined or not, and
 * handing the tap to the onClick that each caller writes. The TextView needs LinkMovementMethod for
 * the tap to arrive. The context is taken for the callers' sake; the colour is already resolved.
 */
package com.zalvalio.cheers.span;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class MyClickSpan extends ClickableSpan {
    private final int color;
    private final boolean underline;

    public MyClickSpan(Context context, int color, boolean underline) {
        this.color = color;
        this.underline = underline;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(underline);
    }
}
