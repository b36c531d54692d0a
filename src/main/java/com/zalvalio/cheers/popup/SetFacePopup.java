/*
 * Bottom sheet with a transparent background that wires only its close control. It exposes the
 * iv_start image and the progress_bar seek bar as public fields so the caller can attach behaviour
 * to them. Both fields stay null until onViewCreated has run.
 */
package com.zalvalio.cheers.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.SeekBar;

import cn.pk.mylibrary.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class SetFacePopup extends BasePopupWindow {

    private Context context;
    public SetFacePopup(Context context) {
        super(context);
        this.context = context;
        // BasePopup 3 takes the content view through setContentView.
        setContentView(onCreateContentView());
        // The transparent colour comes from the library's R, while the layout and ids come from
        // the app's R, which is why the app's R is fully qualified below.
        setBackground(R.color.transparent);
    }

    public View onCreateContentView() {
        return createPopupById(com.zalvalio.cheers.R.layout.popup_set_face);
    }

    public ImageView iv_start;
    public SeekBar progress_bar;

    @Override
    public void onViewCreated(View contentView) {
        // image_code only dismisses the sheet.
        contentView.findViewById(com.zalvalio.cheers.R.id.image_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Public and assigned here, so callers can set listeners on them only after the content
        // view exists.
        iv_start = contentView.findViewById(com.zalvalio.cheers.R.id.iv_start);
        progress_bar = contentView.findViewById(com.zalvalio.cheers.R.id.progress_bar);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.TO_BOTTOM)
                .toDismiss();
    }

    /**
     * Callback taking an int, stored through setSel.
     */
    public interface Sel {
        void clickNum(int num);
    }

    public Sel sel;

    public Sel getSel() {
        return sel;
    }

    public void setSel(Sel sel) {
        this.sel = sel;
    }
}
