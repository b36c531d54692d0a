/*
 * The teen-mode password popup: the user types a password and confirms. Sel.sure gets the text as
 * typed; the caller checks it and dismisses the popup when it is accepted. Cancel just closes it.
 */
package com.zalvalio.cheers.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;

import com.zalvalio.cheers.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

public class EditPopup2 extends BasePopupWindow {
    private Sel sel;

    public EditPopup2(Context context) {
        super(context);
        setContentView(R.layout.popup_edit2);
    }

    @Override
    public void onViewCreated(View contentView) {
        EditText ed_content = contentView.findViewById(R.id.ed_content);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(view -> dismiss(true));
        contentView.findViewById(R.id.tv_sure).setOnClickListener(view -> {
            if (sel != null) {
                sel.sure(ed_content.getText().toString().trim());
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

    public void setSel(Sel sel) {
        this.sel = sel;
    }

    public interface Sel {
        void sure(String str);
    }
}
