/*
 * The sex picker of the profile screen: tapping lin_nan (0, 男) or lin_nv (1, 女) marks that row
 * selected, and tv_sure hands the marked value to SexClick.sure and closes the popup. With no row
 * marked, tv_sure only closes it, like tv_cancel.
 */
package com.zalvalio.cheers.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.zalvalio.cheers.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class SexPopup extends BasePopupWindow {
    private SexClick sexClick;
    /** -1 until a row is tapped, then 0 for 男 and 1 for 女. */
    private int sex = -1;

    public SexPopup(Context context) {
        super(context);
        setContentView(R.layout.popup_sex);
    }

    @Override
    public void onViewCreated(View contentView) {
        View lin_nan = contentView.findViewById(R.id.lin_nan);
        View lin_nv = contentView.findViewById(R.id.lin_nv);
        lin_nan.setOnClickListener(view -> {
            sex = 0;
            lin_nan.setSelected(true);
            lin_nv.setSelected(false);
        });
        lin_nv.setOnClickListener(view -> {
            sex = 1;
            lin_nv.setSelected(true);
            lin_nan.setSelected(false);
        });
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(view -> dismiss(true));
        contentView.findViewById(R.id.tv_sure).setOnClickListener(view -> {
            dismiss(true);
            if (sex >= 0 && sexClick != null) {
                sexClick.sure(sex);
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

    public void setSexClick(SexClick sexClick) {
        this.sexClick = sexClick;
    }

    public interface SexClick {
        void sure(int sex);
    }
}
