/*
 * Bottom popup for editing the homepage signature (个性签名): a text box with 取消 and 保存. 保存 hands
 * the typed text to Sel.edit; the caller checks it, saves it and closes the popup on success.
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

public class EditPopup extends BasePopupWindow {
    private EditText ed_content;

    public EditPopup(Context context) {
        super(context);
        // BasePopup 3 takes the content view through setContentView.
        setContentView(onCreateContentView());
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.popup_edit);
    }

    @Override
    public void onViewCreated(View contentView) {
        ed_content = contentView.findViewById(R.id.ed_content);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(view -> dismiss());
        contentView.findViewById(R.id.tv_sure).setOnClickListener(view -> {
            if (getSel() != null) {
                getSel().edit(ed_content.getText().toString().trim());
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
        void edit(String str);
    }
}
