/*
 * The sort options of the party list: "nearest" and "earliest" switches (isAsc and isAsc2).
 * Confirm dismisses and passes both switches to OnSelectClick.sure.
 */
package com.zalvalio.cheers.popup;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.zalvalio.cheers.R;

import razerdp.basepopup.BasePopupWindow;

public class TypePopup extends BasePopupWindow {
    private CheckBox cbAsc;
    private CheckBox cbAsc2;
    private OnSelectClick onSelectClick;

    public TypePopup(Context context) {
        super(context);
        setContentView(createPopupById(R.layout.popup_type));
    }

    @Override
    public void onViewCreated(View contentView) {
        cbAsc = contentView.findViewById(R.id.cb_asc);
        cbAsc2 = contentView.findViewById(R.id.cb_asc2);
        contentView.findViewById(R.id.tv_sure).setOnClickListener(view -> {
            dismiss();
            if (onSelectClick != null) onSelectClick.sure(cbAsc.isChecked(), cbAsc2.isChecked());
        });
    }

    public void setAsc(boolean asc) {
        cbAsc.setChecked(asc);
    }

    public void setAsc2(boolean asc2) {
        cbAsc2.setChecked(asc2);
    }

    public void setOnSelectClick(OnSelectClick onSelectClick) {
        this.onSelectClick = onSelectClick;
    }

    public interface OnSelectClick {
        void sure(boolean isAsc, boolean isAsc2);
    }
}
