/*
 * A bottom sheet to pick the red packet type: the lucky-draw packet calls click1, the equal-split
 * packet calls click2; either choice dismisses.
 */
package com.zalvalio.cheers.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.zalvalio.cheers.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class RedPacketTypePopup extends BasePopupWindow {
    private Sel sel;

    public RedPacketTypePopup(Context context) {
        super(context);
        setContentView(createPopupById(R.layout.popup_red_packet_type));
    }

    @Override
    public void onViewCreated(View contentView) {
        contentView.findViewById(R.id.image_code).setOnClickListener(view -> dismiss());
        contentView.findViewById(R.id.layout1).setOnClickListener(view -> {
            dismiss();
            if (sel != null) sel.click1();
        });
        contentView.findViewById(R.id.layout2).setOnClickListener(view -> {
            dismiss();
            if (sel != null) sel.click2();
        });
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss();
    }

    public void setSel(Sel sel) {
        this.sel = sel;
    }

    public interface Sel {
        void click1();

        void click2();
    }
}
