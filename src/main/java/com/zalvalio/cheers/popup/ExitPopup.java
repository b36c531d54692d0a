/*
 * A confirmation popup that slides in from the bottom, with a title, a description and two
 * buttons, built from the popup_exit layout. BasePopupWindow calls onCreateContentView to inflate
 * the layout and then onViewCreated. onViewCreated caches the three text views and wires the
 * buttons to the OnSure listener held in onSure. The text setters write into those cached views,
 * so they only work after inflation.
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

public class ExitPopup extends BasePopupWindow {
    private Context context;
    TextView tvTitle;
    TextView tv_des;
    TextView tv_save;
    public ExitPopup(Context context, String title) {
        super(context);
        this.context = context;
        // BasePopup 3 takes the content view through setContentView.
        setContentView(onCreateContentView());
        settitle(title);
    }
    public ExitPopup(Context context) {
        super(context);
        this.context = context;
        // BasePopup 3 takes the content view through setContentView.
        setContentView(onCreateContentView());
    }

    public View onCreateContentView() {
        View view = createPopupById(R.layout.popup_exit);
        return view;
    }

    @Override
    public void onViewCreated(View contentView) {
        tvTitle = contentView.findViewById(R.id.tv_title);
        tv_des = contentView.findViewById(R.id.tv_des);
        tv_save = contentView.findViewById(R.id.tv_save);
        // While no OnSure is set, tapping cancel or save does nothing. With a listener set, the
        // popup is dismissed with its animation before the callback runs.
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (getOnSure() != null) {
                dismiss(true);
                getOnSure().cancel();
            }
        });
        // The close icon dismisses the popup without notifying the listener.
        findViewById(R.id.image_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        contentView.findViewById(R.id.tv_save).setOnClickListener(v -> {
            if (getOnSure() != null) {
                dismiss(true);
                getOnSure().sure();
            }
        });
    }
    @Override
    protected Animation onCreateShowAnimation() {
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

    /**
     * Despite its name, this sets the description text. tv_des is null until onViewCreated has
     * run.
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
    /**
     * Callbacks for the save button (sure) and the cancel button (cancel).
     */
    public interface  OnSure{
        void sure();
        void cancel();
    }

    public OnSure onSure;

    public OnSure getOnSure() {
        return onSure;
    }

    public void setOnSure(OnSure onSure) {
        this.onSure = onSure;
    }

}
