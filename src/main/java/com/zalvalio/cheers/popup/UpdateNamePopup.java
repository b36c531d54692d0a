/*
 * The nickname popup of the profile screen, prefilled through setContent with the current name.
 * Sel.sure gets the trimmed text; the caller checks its length and dismisses the popup when it is
 * accepted. Cancel just closes it.
 */
package com.zalvalio.cheers.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;

import com.zalvalio.cheers.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class UpdateNamePopup extends BasePopupWindow {
    private Sel sel;
    private EditText ed_content;

    public UpdateNamePopup(Context context) {
        super(context);
        setContentView(R.layout.popup_update_name);
    }

    @Override
    public void onViewCreated(View contentView) {
        ed_content = contentView.findViewById(R.id.ed_content);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(view -> dismiss(true));
        contentView.findViewById(R.id.tv_sure).setOnClickListener(view -> {
            if (sel != null) {
                sel.sure(ed_content.getText().toString().trim());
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

    /** Puts the current name in the field, with the cursor at its end. */
    public void setContent(String content) {
        ed_content.setText(content);
        ed_content.setSelection(ed_content.length());
    }

    public void setSel(Sel sel) {
        this.sel = sel;
    }

    public interface Sel {
        void sure(String str);
    }
}
