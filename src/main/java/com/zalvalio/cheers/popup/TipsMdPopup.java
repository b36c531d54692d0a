/*
 * The centred "invited to pay the bill" notice: a title, a line of text and a confirm button whose
 * label the caller sets ("立即买单"). Confirm closes the notice and then calls OnSure; cancel and
 * the close icon only close it. It uses the tips layout of the other notices.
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

public class TipsMdPopup extends BasePopupWindow {
    private TextView tvTitle;
    private TextView tvDes;
    private TextView tvSave;
    private OnSure onSure;

    public interface OnSure {
        void sure();
    }

    public TipsMdPopup(Context context) {
        super(context);
        setContentView(createPopupById(R.layout.popup_tips1));
    }

    @Override
    public void onViewCreated(View contentView) {
        tvTitle = contentView.findViewById(R.id.tv_title);
        tvDes = contentView.findViewById(R.id.tv_des);
        tvSave = contentView.findViewById(R.id.tv_save);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        contentView.findViewById(R.id.image_close).setOnClickListener(v -> dismiss());
        tvSave.setOnClickListener(v -> {
            dismiss();
            if (onSure != null) {
                onSure.sure();
            }
        });
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toDismiss();
    }

    public void settitle(String title) {
        tvTitle.setText(title);
    }

    public void setcount(String count) {
        tvDes.setText(count);
    }

    public void setRightTitle(String title) {
        tvSave.setText(title);
    }

    public void setOnSure(OnSure onSure) {
        this.onSure = onSure;
    }
}
