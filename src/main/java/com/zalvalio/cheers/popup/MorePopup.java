/*
 * Three-action bottom-sheet from popup_more that forwards taps on the chat, report and lh rows to
 * the Sel listener set through setSel. Unlike the other row menus, these taps do not dismiss the
 * popup; only the image_code icon closes it, so it stays open after an action unless it is
 * dismissed elsewhere.
 */
package com.zalvalio.cheers.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.zalvalio.cheers.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class MorePopup extends BasePopupWindow {

    private Context context;

    public MorePopup(Context context) {
        super(context);
        this.context = context;
        // BasePopup 3 takes the content view through setContentView.
        setContentView(onCreateContentView());
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.popup_more);
    }

    @Override
    public void onViewCreated(View contentView) {
        contentView.findViewById(R.id.image_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // No dismiss follows the callback, so with no Sel set a tap on this row or the two rows
        // below does nothing at all.
        contentView.findViewById(R.id.layout_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getSel() != null) {
                    getSel().chat();
                }
            }
        });
        contentView.findViewById(R.id.layout_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getSel() != null) {
                    getSel().report();
                }
            }
        });
        contentView.findViewById(R.id.layout_lh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getSel() != null) {
                    getSel().lh();
                }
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

    /**
     * Optional listener, null by default; because the handlers read it on each tap, a replacement
     * set through setSel takes effect on the next tap.
     */
    public Sel sel;

    public Sel getSel() {
        return sel;
    }

    public void setSel(Sel sel) {
        this.sel = sel;
    }

    /**
     * One argument-free callback per action row.
     */
    public interface Sel {
        void chat();

        void report();

        void lh();
    }


}
