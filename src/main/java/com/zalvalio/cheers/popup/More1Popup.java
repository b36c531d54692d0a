/*
 * Bottom-sheet menu of twelve rows inflated from popup_more1. onViewCreated looks up the labelled
 * views and binds each row to one method of the Sel listener, so a tap first reports to whatever
 * Sel was set through setSel and then dismisses the popup. The close icon image_code only
 * dismisses. The public TextView and ImageView fields are filled during onViewCreated, so they and
 * setTvT1 can be used only after the content view exists. Show slides the panel up from the bottom
 * edge and dismiss slides it back down.
 */
package com.zalvalio.cheers.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvalio.cheers.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class More1Popup extends BasePopupWindow {

    private Context context;

    /**
     * Public so the code holding the popup can set their text or state directly; like the other
     * view fields they stay null until onViewCreated assigns them.
     */
    public TextView tv_t1, tv_mute;

    public ImageView iv_jy, iv_bm;
    public TextView tv_closed_mics;

    public More1Popup(Context context) {
        super(context);
        this.context = context;
        // BasePopup 3 takes the content view through setContentView.
        setContentView(onCreateContentView());
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.popup_more1);
    }

    @Override
    public void onViewCreated(View contentView) {
        // Only views whose content is changed from outside are kept in fields; the rows below are
        // looked up again just to attach listeners.
        tv_t1 = contentView.findViewById(R.id.tv_t1);
        tv_mute =  contentView.findViewById(R.id.tv_mute);
        iv_jy =  contentView.findViewById(R.id.iv_jy);
        iv_bm = contentView.findViewById(R.id.iv_bm);
        tv_closed_mics =  contentView.findViewById(R.id.tv_closed_mics);
        contentView.findViewById(R.id.image_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Every row follows one pattern: call the matching Sel method when a listener is set, then
        // dismiss, so with no listener a tap still closes the popup.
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
        // Row ids and callbacks are paired by position, not by name: lin_face reports click8,
        // lin_mute click9, lin_closed_mics click10, lin_11 click11 and lin_fxzd click12.
        contentView.findViewById(R.id.lin_face).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getSel() != null) {
                    getSel().click8();
                }
                dismiss();
            }
        });

        contentView.findViewById(R.id.lin_mute).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getSel() != null) {
                    getSel().click9();
                }
                dismiss();
            }
        });

        contentView.findViewById(R.id.lin_closed_mics).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getSel() != null) {
                    getSel().click10();
                }
                dismiss();
            }
        });

        contentView.findViewById(R.id.lin_11).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getSel() != null) {
                    getSel().click11();
                }
                dismiss();
            }
        });

        contentView.findViewById(R.id.lin_fxzd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getSel() != null) {
                    getSel().click12();
                }
                dismiss();
            }
        });
    }

    /**
     * Writes straight into tv_t1, which is null until onViewCreated has run, so call this only
     * after the content view is created.
     */
    public void setTvT1(String v) {
        tv_t1.setText(v);

    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Slides the panel up from below the screen when it is shown; the dismiss animation below
        // mirrors it back down.
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow();
    }

    @Override

    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss();
    }

    /**
     * Single listener for all row taps; setSel replaces any earlier one and null is allowed, in
     * which case taps only dismiss.
     */
    public Sel sel;

    public Sel getSel() {
        return sel;
    }

    public void setSel(Sel sel) {
        this.sel = sel;
    }

    /**
     * One callback per row, numbered click1 to click12 in the order the rows are bound in
     * onViewCreated; none takes arguments, so the implementer tells rows apart only by which
     * method is called.
     */
    public interface Sel {
        void click1();

        void click2();

        void click3();

        void click4();

        void click5();

        void click6();

        void click7();

        void click8();

        void click9();

        void click10();
        void click11();
        void click12();
    }


}
