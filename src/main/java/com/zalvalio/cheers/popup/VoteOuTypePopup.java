/*
 * Bottom sheet that picks who may take part in a vote: 全体用户 (click1), 仅限上麦用户 (click2) or
 * 仅限围观用户 (click3). A choice closes the sheet and tells Sel; 取消 only closes it.
 */
package com.zalvalio.cheers.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.zalvalio.cheers.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class VoteOuTypePopup extends BasePopupWindow {

    public VoteOuTypePopup(Context context) {
        super(context);
        // BasePopup 3 takes the content view through setContentView.
        setContentView(onCreateContentView());
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.popup_vote_ou_type);
    }

    @Override
    public void onViewCreated(View contentView) {
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(view -> dismiss());
        contentView.findViewById(R.id.tv_type1).setOnClickListener(view -> {
            dismiss();
            if (getSel() != null) {
                getSel().click1();
            }
        });
        contentView.findViewById(R.id.tv_type2).setOnClickListener(view -> {
            dismiss();
            if (getSel() != null) {
                getSel().click2();
            }
        });
        contentView.findViewById(R.id.tv_type3).setOnClickListener(view -> {
            dismiss();
            if (getSel() != null) {
                getSel().click3();
            }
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

    public Sel sel;

    public Sel getSel() {
        return sel;
    }

    public void setSel(Sel sel) {
        this.sel = sel;
    }

    public interface Sel {
        void click1();

        void click2();

        void click3();
    }
}
