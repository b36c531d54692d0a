/*
 * Shows a confirmation dialog from popup_tips8 that scales in and out from the centre. The caller
 * sets its title, description and confirm text. Cancel and close taps only dismiss, and the
 * confirm tap dismisses and then reports to OnSure. The two constructors differ: only the
 * one-argument form stops outside taps from closing the dialog. The text setters need
 * onViewCreated to have bound the views first.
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

public class Tips8Popup  extends BasePopupWindow {
    private Context context;

    /**
     * This constructor leaves outside-tap dismissal at the library default, unlike the
     * one-argument constructor below.
     */
    public Tips8Popup(Context context, String mtitle) {
        super(context);
        this.context = context;
        // BasePopup 3 takes the content view through setContentView.
        setContentView(onCreateContentView());
        settitle(mtitle);
    }

    public Tips8Popup(Context context) {
        super(context);
        this.context = context;
        // BasePopup 3 takes the content view through setContentView.
        setContentView(onCreateContentView());
        // With this off, only tv_cancel, image_close, or tv_save with an OnSure set can close the
        // dialog.
        setOutSideDismiss(false);
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.popup_tips8);
    }

    @Override
    public void onViewCreated(View contentView) {


        tvTitle = contentView.findViewById(R.id.tv_title);
        tv_des = contentView.findViewById(R.id.tv_des);
        tv_save = contentView.findViewById(R.id.tv_save);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            dismiss(true);
        });

        contentView.findViewById(R.id.image_close).setOnClickListener(view -> {
            dismiss(true);
        });

        contentView.findViewById(R.id.tv_save).setOnClickListener(view -> {
            // With no OnSure set, the confirm tap is ignored and the dialog stays open. Otherwise
            // sure runs right after the dismissal starts.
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
    TextView tv_des;


    /**
     * Writes into tv_des, which is null until onViewCreated, as are the other two text views.
     */
    public void setcount(String title) {
        tv_des.setText(title);
    }

    public void settitle(String title) {
        tvTitle.setText(title);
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
