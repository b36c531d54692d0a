/*
 * The bottom sheet where an amount is typed (a bill for a member, or a bill to share). The caller
 * sets the tip line and the hint, and Sel receives the text when 确定 is tapped: an empty amount
 * leaves the sheet open so the caller's message can ask again, any other amount closes it.
 */
package com.zalvalio.cheers.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvalio.cheers.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class InputPricePopup extends BasePopupWindow {
    public TextView tv_tips;
    public EditText ed_content;
    private Sel sel;

    public interface Sel {
        void sure(String count);
    }

    public InputPricePopup(Context context) {
        super(context);
        setContentView(createPopupById(R.layout.popup_input_price));
    }

    @Override
    public void onViewCreated(View contentView) {
        tv_tips = contentView.findViewById(R.id.tv_tips);
        ed_content = contentView.findViewById(R.id.ed_content);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        contentView.findViewById(R.id.image_code).setOnClickListener(v -> dismiss());
        contentView.findViewById(R.id.tv_sure).setOnClickListener(v -> {
            String count = ed_content.getText().toString().trim();
            if (sel != null) {
                sel.sure(count);
            }
            if (!TextUtils.isEmpty(count)) {
                dismiss();
            }
        });
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss();
    }

    public void setSel(Sel sel) {
        this.sel = sel;
    }
}
