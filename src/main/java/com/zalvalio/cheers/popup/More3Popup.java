/*
 * Five-row bottom-sheet menu from popup_more3 whose rows lin_1 to lin_5 each call the
 * same-numbered Sel method and then dismiss the popup. onViewCreated stores the rows and the tv_zd
 * label so the owner can adjust them, and getTv_zd exposes the otherwise private label. Nothing
 * here can be used before onViewCreated has filled the fields.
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

public class More3Popup extends BasePopupWindow {

    private Context context;
    private TextView tv_zd;
    /**
     * Public row layouts, null until onViewCreated; listeners are set on fresh lookups of the same
     * ids, so these fields serve only for changes made from outside.
     */
    public LinearLayout lin_1, lin_2, lin_3, lin_4, lin_5;

    public More3Popup(Context context) {
        super(context);
        this.context = context;
        // BasePopup 3 takes the content view through setContentView.
        setContentView(onCreateContentView());
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.popup_more3);
    }

    @Override
    public void onViewCreated(View contentView) {
        tv_zd = contentView.findViewById(R.id.tv_zd);
        // Closing through the icon bypasses Sel entirely.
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

        // Callback first, dismiss second; when no Sel is set the tap still dismisses, so the menu
        // never stays open after a row is chosen.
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

    }

    /**
     * Returns the label found in onViewCreated, or null if called earlier.
     */
    public TextView getTv_zd() {
        return tv_zd;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Matching slide-from-bottom show and slide-to-bottom dismiss animations.
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow();
    }

    @Override

    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss();
    }

    /**
     * Single optional listener; setSel overwrites any earlier one.
     */
    public Sel sel;

    public Sel getSel() {
        return sel;
    }

    public void setSel(Sel sel) {
        this.sel = sel;
    }

    /**
     * click1 to click5 map one to one onto lin_1 to lin_5, with no arguments passed.
     */
    public interface Sel {
        void click1();

        void click2();

        void click3();

        void click4();

        void click5();
    }
}
