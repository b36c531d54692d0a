/*
 * Seven-row bottom-sheet menu built from popup_more2 that forwards each row tap to its own Sel
 * callback and then dismisses itself. onViewCreated keeps the three labels and all seven row
 * layouts in public fields so the owner can reach them, and binds lin_1 to lin_7 to click1 to
 * click7 in that order. These fields, including those returned by getTv_zd and getTv_jy, are null
 * until onViewCreated runs.
 */
package com.zalvalio.cheers.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvalio.cheers.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class More2Popup extends BasePopupWindow {

    private Context context;
    public TextView tv_zd, tv_jy,tv_bm;
    /**
     * Row layouts are kept as fields in addition to the listeners below, so code outside the popup
     * can change them after creation.
     */
    public LinearLayout lin_1, lin_2, lin_3, lin_4, lin_5, lin_6, lin_7;

    public More2Popup(Context context) {
        super(context);
        this.context = context;
        // BasePopup 3 takes the content view through setContentView.
        setContentView(onCreateContentView());
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.popup_more2);
    }

    @Override
    public void onViewCreated(View contentView) {
        tv_zd = contentView.findViewById(R.id.tv_zd);
        tv_jy = contentView.findViewById(R.id.tv_jy);
        tv_bm = contentView.findViewById(R.id.tv_bm);
        // The close icon only dismisses and never reaches Sel.
        contentView.findViewById(R.id.image_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        lin_5 = contentView.findViewById(R.id.lin_5);
        lin_1 = contentView.findViewById(R.id.lin_1);
        lin_2 = contentView.findViewById(R.id.lin_2);
        lin_3 = contentView.findViewById(R.id.lin_3);
        lin_4 = contentView.findViewById(R.id.lin_4);

        lin_6 = contentView.findViewById(R.id.lin_6);
        lin_7 = contentView.findViewById(R.id.lin_7);

        // Listeners are attached through fresh lookups rather than through the lin fields; both
        // find the same view. Each tap calls the Sel method only when one is set, then dismisses
        // regardless.
        contentView.findViewById(R.id.lin_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getSel() != null) {
                    getSel().click1();
                }
                dismiss();
            }
        });
        contentView.findViewById(R.id.lin_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getSel() != null) {
                    getSel().click2();
                }
                dismiss();
            }
        });

        contentView.findViewById(R.id.lin_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getSel() != null) {
                    getSel().click3();
                }
                dismiss();
            }
        });
        contentView.findViewById(R.id.lin_4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getSel() != null) {
                    getSel().click4();
                }
                dismiss();
            }
        });
        contentView.findViewById(R.id.lin_5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getSel() != null) {
                    getSel().click5();
                }
                dismiss();
            }
        });

        contentView.findViewById(R.id.lin_6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getSel() != null) {
                    getSel().click6();
                }
                dismiss();
            }
        });

        contentView.findViewById(R.id.lin_7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getSel() != null) {
                    getSel().click7();
                }
                dismiss();
            }
        });


    }

    /**
     * Both getters return the label views as found in the layout, and they are null before
     * onViewCreated. tv_bm has no getter but is public.
     */
    public TextView getTv_zd() {
        return tv_zd;
    }

    public TextView getTv_jy() {
        return tv_jy;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Show slides up from the bottom edge; dismiss slides back down.
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow();
    }

    @Override

    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss();
    }

    /**
     * Receiver for row taps; null is allowed, and then taps just close the popup. Setting a new
     * one replaces the old.
     */
    public Sel sel;

    public Sel getSel() {
        return sel;
    }

    public void setSel(Sel sel) {
        this.sel = sel;
    }

    /**
     * One argument-free callback per row, with click1 through click7 matching lin_1 through lin_7.
     */
    public interface Sel {
        void click1();

        void click2();

        void click3();

        void click4();

        void click5();

        void click6();

        void click7();
    }
}
