/*
 * Shows a bottom sheet with six option rows and a close icon, and sends each row tap to a listener
 * set by the caller. onViewCreated looks up the two text views and wires the rows. Each row calls
 * its matching Sel method and then closes the sheet. setTvT1 and setApply fill those looked-up
 * views, so they only work after onViewCreated has run.
 */
package com.zalvalio.cheers.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.zalvalio.cheers.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class MoreType3Popup extends BasePopupWindow {

    private Context context;
    /**
     * Both stay null until onViewCreated looks them up, so setTvT1 and setApply throw if called
     * earlier.
     */
    private TextView tv_apply,tv_t1;

    public MoreType3Popup(Context context) {
        super(context);
        this.context = context;
        // BasePopup 3 takes the content view through setContentView.
        setContentView(onCreateContentView());
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.popup_more_type3);
    }

    @Override
    public void onViewCreated(View contentView) {
        tv_t1 = contentView.findViewById(R.id.tv_t1);
        tv_apply = contentView.findViewById(R.id.tv_apply);
        // The image_code view only closes the sheet and reports nothing to the listener.
        contentView.findViewById(R.id.image_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Rows lin_1 to lin_6 map in order to click1 to click6. With no listener set, the tap
        // still closes the sheet.
        contentView.findViewById(R.id.lin_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getSel() != null) {
                    getSel().click1();
                }
                // Dismissing outside the null check means a tap always closes the sheet, whether
                // or not a listener is set.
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
    }
    public void setTvT1(String s){
        tv_t1.setText(s);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // The sheet slides up from the bottom on show and back down on dismiss, matching the other
        // bottom sheets in this package.
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow();
    }

    public void setApply(String s){
        tv_apply.setText(s);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.TO_BOTTOM)
                .toDismiss();
    }

    /**
     * Caller-supplied receiver for the row taps. It may be left null, in which case the rows only
     * close the sheet.
     */
    public Sel sel;

    public Sel getSel() {
        return sel;
    }

    public void setSel(Sel sel) {
        this.sel = sel;
    }

    /**
     * One callback per row, so a caller implements all six even if it only uses some.
     */
    public interface Sel {
        void click1();
        void click2();
        void click3();
        void click4();
        void click5();
        void click6();
    }


}
