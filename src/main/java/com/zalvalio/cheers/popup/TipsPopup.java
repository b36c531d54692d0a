/*
 * The question dialog with a heading, a text and left/right buttons. It is the same dialog as
 * cn.pk.mylibrary.popup.TipsPkPopup, here under the app package's name with its Sel interface.
 */
package com.zalvalio.cheers.popup;

import android.content.Context;

import cn.pk.mylibrary.popup.TipsPkPopup;

public class TipsPopup extends TipsPkPopup {
    public TipsPopup(Context context) {
        super(context);
    }

    public interface Sel extends TipsPkPopup.Sel {
    }
}
