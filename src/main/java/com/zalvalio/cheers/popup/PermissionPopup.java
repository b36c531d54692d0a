/*
 * Shows a centered dialog that scales in, with a title, a description, and cancel and confirm
 * buttons. The caller fills the texts with settitle and setcount after the views are bound, and
 * registers OnSure to act on the confirm button.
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

/**
 * 使用权限
 */
public class PermissionPopup extends BasePopupWindow {

    private Context context;
    TextView tvTitle;
    TextView tv_des;

    public PermissionPopup(Context context, String title) {
        super(context);
        this.context = context;
        // BasePopup 3 takes the content view through setContentView.
        setContentView(onCreateContentView());
        settitle(title);
    }

    public PermissionPopup(Context context) {
        super(context);
        this.context = context;
        // BasePopup 3 takes the content view through setContentView.
        setContentView(onCreateContentView());
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.popup_permission);
    }

    @Override
    public void onViewCreated(View contentView) {
        tvTitle = contentView.findViewById(R.id.tv_title);
        tv_des = contentView.findViewById(R.id.tv_des);
        // Cancel closes the dialog with its dismiss animation and tells no one.
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            dismiss(true);
        });
        // Confirm does nothing unless OnSure is set. When it is set, the dialog closes before
        // sure() runs.
        contentView.findViewById(R.id.tv_save).setOnClickListener(view -> {
            if (getOnSure() != null) {
                dismiss(true);
                getOnSure().sure();
            }
        });
    }


    // 创建放大动画
    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withScale(ScaleConfig.CENTER)
                .toDismiss();

    }

    /**
     * Writes to the description view, tv_des, not to a count field.
     */
    public void setcount(String s) {
        tv_des.setText(s);
    }

    public void settitle(String s) {
        tvTitle.setText(s);
    }

    public OnSure onSure;

    public OnSure getOnSure() {
        return onSure;
    }

    public void setOnSure(OnSure onSure) {
        this.onSure = onSure;
    }

    public interface OnSure {
        void sure();
    }
}
