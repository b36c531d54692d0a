/*
 * Bottom input bar for writing a comment on a post: a text box and 发送. 发送 hands the typed text
 * to Sel.sure; the caller checks it, posts it and closes the popup on success. showSoftInput puts
 * the cursor in the box and opens the keyboard.
 */
package com.zalvalio.cheers.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.zalvalio.cheers.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class EditPopup1 extends BasePopupWindow {
    private Context context;
    private EditText ed_content;

    public EditPopup1(Context context) {
        super(context);
        this.context = context;
        // BasePopup 3 takes the content view through setContentView.
        setContentView(onCreateContentView());
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.popup_edit1);
    }

    @Override
    public void onViewCreated(View contentView) {
        ed_content = contentView.findViewById(R.id.ed_content);
        contentView.findViewById(R.id.tv_sure).setOnClickListener(view -> {
            if (getSel() != null) {
                getSel().sure(ed_content.getText().toString().trim());
            }
        });
    }

    /** Focuses the text box and opens the soft keyboard for it. */
    public void showSoftInput() {
        if (ed_content == null) {
            return;
        }
        ed_content.requestFocus();
        ed_content.post(() -> {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(ed_content, InputMethodManager.SHOW_IMPLICIT);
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

    public Sel sel;

    public Sel getSel() {
        return sel;
    }

    public void setSel(Sel sel) {
        this.sel = sel;
    }

    public interface Sel {
        void sure(String str);
    }
}
