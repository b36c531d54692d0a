/*
 * Shows a confirmation dialog from popup_tips9 that scales in and out from the centre. It has two
 * title views, a description and a confirm button, each filled through its own setter. tv_cancel
 * and image_close dismiss it with animation, and tv_save dismisses it and then reports to OnSure.
 * All four text views are bound in onViewCreated, so the setters work only after that.
 */
package com.zalvalio.cheers.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.zalvalio.cheers.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

public class Tips9Popup  extends BasePopupWindow {
    private Context context;

    public Tips9Popup(Context context, String mtitle) {
        super(context);
        this.context = context;
        // BasePopup 3 takes the content view through setContentView.
        setContentView(onCreateContentView());
        settitle(mtitle);
    }

    public Tips9Popup(Context context) {
        super(context);
        this.context = context;
        // BasePopup 3 takes the content view through setContentView.
        setContentView(onCreateContentView());
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.popup_tips9);
    }

    @Override
    public void onViewCreated(View contentView) {


        tvTitle = contentView.findViewById(R.id.tv_title);
        tvTitle1 = contentView.findViewById(R.id.tv_title1);
        tv_des = contentView.findViewById(R.id.tv_des);
        tv_save = contentView.findViewById(R.id.tv_save);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            dismiss(true);
        });

        contentView.findViewById(R.id.image_close).setOnClickListener(view -> {
            dismiss(true);
        });

        contentView.findViewById(R.id.tv_save).setOnClickListener(view -> {
            // Both dismissing and reporting depend on an OnSure being set, so without one, tv_save
            // leaves the dialog open. When one is set, sure is called after the dismissal has
            // started.
            if (getOnSure() != null) {
                dismiss(true);
                getOnSure().sure();
            }
        });
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withScale(ScaleConfig.CENTER)
                .toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withScale(ScaleConfig.CENTER)
                .toDismiss();
    }

    TextView tv_save;
    TextView tvTitle;
    TextView tvTitle1;
    TextView tv_des;


    /**
     * Fills tv_des. Like every setter here, it needs the views bound by onViewCreated.
     */
    public void setcount(String title) {
        tv_des.setText(title);
    }

    public void settitle(String title) {
        tvTitle.setText(title);
    }
    /**
     * Fills the second title view, tv_title1. settitle fills tv_title, and the two are set
     * independently.
     */
    public void settitle1(String title) {
        tvTitle1.setText(title);
    }

    public void setRightTitle(String title) {
        tv_save.setText(title);
    }

    public OnSure getOnSure() {
        return onSure;
    }

    public void setOnSure(OnSure onSure) {
        this.onSure = onSure;
    }

    public OnSure onSure;

    public interface OnSure {
        void sure();
    }
}
