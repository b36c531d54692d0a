/*
 * Shows a dialog from popup_get_ds that scales in and out from the centre. It has name, title and
 * description text and four tappable views. tv_get, tv_cancel and image_close only close it, and
 * tv_save dismisses it and then calls OnSure. tv_name and tv_des are public, so callers may fill
 * them directly or through setcount. Every view reference is null until onViewCreated has run.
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

public class TipsGetDsPopup  extends BasePopupWindow {
    private Context context;

    public TipsGetDsPopup(Context context, String mtitle) {
        super(context);
        this.context = context;
        // BasePopup 3 takes the content view through setContentView.
        setContentView(onCreateContentView());
        settitle(mtitle);
    }

    public TipsGetDsPopup(Context context) {
        super(context);
        this.context = context;
        // BasePopup 3 takes the content view through setContentView.
        setContentView(onCreateContentView());
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.popup_get_ds);
    }

    @Override
    public void onViewCreated(View contentView) {


        tv_name = contentView.findViewById(R.id.tv_name);
        tvTitle = contentView.findViewById(R.id.tv_title);
        tv_des = contentView.findViewById(R.id.tv_des);
        tv_save = contentView.findViewById(R.id.tv_save);
        // tv_get closes the dialog through the no-argument dismiss and never reaches OnSure, so
        // the caller cannot tell it apart from a cancel.
        contentView.findViewById(R.id.tv_get).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        contentView.findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            dismiss(true);
        });

        contentView.findViewById(R.id.image_close).setOnClickListener(view -> {
            dismiss(true);
        });

        contentView.findViewById(R.id.tv_save).setOnClickListener(view -> {
            // Without an OnSure, tv_save does nothing and the dialog stays open. With one, the
            // dismissal starts before sure is called.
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
    /**
     * Public so the caller can set the name, or the description, straight on the view after
     * onViewCreated.
     */
    public TextView tv_name;
    public TextView tv_des;


    /**
     * Writes into tv_des, the same view the caller can reach through the public field, so
     * whichever write happens last wins.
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
