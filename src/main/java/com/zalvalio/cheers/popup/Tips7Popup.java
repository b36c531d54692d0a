/*
 * Shows a confirmation dialog from popup_tips7 that scales in from the centre and back out. The
 * caller fills its title, description and confirm button text. tv_cancel and image_close dismiss
 * it with animation, and tv_save dismisses it and then reports to OnSure. The views exist only
 * once onViewCreated has run, so every text setter depends on that order.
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

public class Tips7Popup   extends BasePopupWindow {
    private Context context;

    public Tips7Popup(Context context, String mtitle) {
        super(context);
        this.context = context;
        // BasePopup 3 takes the content view through setContentView.
        setContentView(onCreateContentView());
        settitle(mtitle);
    }

    public Tips7Popup(Context context) {
        super(context);
        this.context = context;
        // BasePopup 3 takes the content view through setContentView.
        setContentView(onCreateContentView());
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.popup_tips7);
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
            // The null check guards both steps. If no OnSure is set, tv_save neither closes the
            // dialog nor reports anything. Otherwise the dismissal begins first and sure is called
            // straight after it.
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
     * tv_des is bound in onViewCreated, so this setter and the two that follow need that call to
     * have happened.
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
     * Public and read at tap time, so assigning it directly works the same as calling setOnSure.
     */
    public OnSure onSure;

    public interface OnSure {
        void sure();
    }
}
