/*
 * A centred confirmation dialog whose title (tv_title) the caller fills. Confirm dismisses and then
 * calls Sel.sure; cancel only dismisses.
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

public class Tips5Popup extends BasePopupWindow {
    public TextView tv_title;
    private Sel sel;

    public Tips5Popup(Context context) {
        super(context);
        setContentView(createPopupById(R.layout.popup_tips5));
    }

    @Override
    public void onViewCreated(View contentView) {
        tv_title = contentView.findViewById(R.id.tv_title);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(view -> dismiss(true));
        contentView.findViewById(R.id.tv_sure).setOnClickListener(view -> {
            dismiss(true);
            if (sel != null) sel.sure();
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
        void sure();
    }
}
