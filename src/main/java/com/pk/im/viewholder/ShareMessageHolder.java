/*
 * A shared-content message; it carries nothing to show, so it is a grey "not supported" line like a
 * tip.
 */
package com.pk.im.viewholder;

import android.view.View;

public class ShareMessageHolder extends TipsMessageHolder {

    public ShareMessageHolder(View itemView) {
        super(itemView);
    }
}
