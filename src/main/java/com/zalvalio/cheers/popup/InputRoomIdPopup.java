/*
 * A bottom sheet to type or paste a party ID. Confirm passes the trimmed text to Sel.sure (the
 * caller reports an empty one); cancel only dismisses.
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

public class InputRoomIdPopup extends BasePopupWindow {
    private EditText ed_content;
    private Sel sel;

    public InputRoomIdPopup(Context context) {
        super(context);
        setContentView(createPopupById(R.layout.popup_input_room_id));
    }

    @Override
    public void onViewCreated(View contentView) {
        ed_content = contentView.findViewById(R.id.ed_content);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(view -> dismiss(true));
        contentView.findViewById(R.id.tv_sure).setOnClickListener(view -> {
            if (sel != null) sel.sure(ed_content.getText().toString().trim());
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

    public interface Sel {
        void sure(String roomid);
    }
}
