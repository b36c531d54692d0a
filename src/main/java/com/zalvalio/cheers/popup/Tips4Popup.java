/*
 * The apply-to-join dialog: an optional message (ed_applyMsg) and a submit button (tv_save). The
 * caller wires tv_save (dismiss, read the message, send the join request); cancel only dismisses.
 */
package com.zalvalio.cheers.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvalio.cheers.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

public class Tips4Popup extends BasePopupWindow {
    public EditText ed_applyMsg;
    public TextView tv_save;

    public Tips4Popup(Context context) {
        super(context);
        setContentView(createPopupById(R.layout.popup_tips4));
    }

    @Override
    public void onViewCreated(View contentView) {
        ed_applyMsg = contentView.findViewById(R.id.ed_applyMsg);
        tv_save = contentView.findViewById(R.id.tv_save);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(view -> dismiss(true));
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toDismiss();
    }
}
