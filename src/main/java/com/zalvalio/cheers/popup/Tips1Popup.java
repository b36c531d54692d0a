/*
 * Shows a confirmation dialog from popup_tips1 that scales in from the centre. The caller sets its
 * title, description and confirm text, and is told of confirmation through OnSure. tv_cancel and
 * image_close only run an animated dismiss, while tv_save dismisses and then calls sure. The text
 * setters write straight into views bound in onViewCreated, so they must be called after it.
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

public class Tips1Popup   extends BasePopupWindow {
    private Context context;

    public Tips1Popup(Context context, String mtitle) {
        super(context);
        this.context = context;
        // BasePopup 3 takes the content view through setContentView.
        setContentView(onCreateContentView());
        settitle(mtitle);
    }

    public Tips1Popup(Context context) {
        super(context);
        this.context = context;
        // BasePopup 3 takes the content view through setContentView.
        setContentView(onCreateContentView());
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.popup_tips1);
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
            // Without an OnSure, the confirm tap does nothing and the dialog stays open. With one,
            // the dismissal starts before sure runs, so sure runs while this dialog is still
            // animating out.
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
     * Writes to tv_des. Like settitle and setRightTitle, it would throw a NullPointerException if
     * called before onViewCreated had bound the view.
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

    /**
     * Read at tap time, so it may be set or replaced while the dialog is showing.
     */
    public OnSure onSure;

    public interface OnSure {
        void sure();
    }
}
