/*
 * Shows a popup_tixin panel that slides up from the bottom and slides back down when dismissed.
 * image_close and tv_save both only dismiss the panel. tv_lx sends its tap to a Sel supplied by
 * the caller and leaves the panel open. The constructor does not change outside-tap dismissal, so
 * the library's default applies.
 */
package com.zalvalio.cheers.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.zalvalio.cheers.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class TiXinPopup extends BasePopupWindow {
    private Context context;

    public TiXinPopup(Context context) {
        super(context);
        this.context=context;
        // BasePopup 3 takes the content view through setContentView.
        setContentView(onCreateContentView());
    }


    public View onCreateContentView() {
        return createPopupById(R.layout.popup_tixin);
    }

    @Override
    public   void onViewCreated(View contentView){


        contentView.findViewById(R.id.image_close) .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
            }
        });

        contentView.findViewById(R.id.tv_save) .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
            }
        });
        contentView.findViewById(R.id.tv_lx) .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Sel is read at tap time, and with none set the tap is ignored. No dismiss
                // follows lx in either case, so closing the panel is left to the caller.
                if (getSel()!=null) {
                    getSel().lx();
                }
            }
        });

    }
    @Override
    protected Animation onCreateShowAnimation() {
        // The show and dismiss animations mirror each other: the panel enters from the bottom edge
        // and leaves toward it.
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
    public interface Sel{
        void lx();
    }
    public Sel sel;

    public Sel getSel() {
        return sel;
    }

    public void setSel(Sel sel) {
        this.sel = sel;
    }
}
