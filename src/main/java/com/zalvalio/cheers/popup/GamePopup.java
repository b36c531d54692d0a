/*
 * A menu popup that slides in from the bottom, built from popup_game, with five selectable rows
 * and a close icon. onViewCreated binds each row to the matching click method of the Sel listener
 * stored in sel. The caller supplies a Sel and decides what each row does; the popup only reports
 * the choice and closes itself.
 */
package com.zalvalio.cheers.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.zalvalio.cheers.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class GamePopup extends BasePopupWindow {
    private Context context;
    public View onCreateContentView() {
        View view = createPopupById(R.layout.popup_game);
        return view;
    }
    public GamePopup(Context context) {
        super(context);
        this.context = context;
        // BasePopup 3 takes the content view through setContentView.
        setContentView(onCreateContentView());
    }
    @Override
    public void onViewCreated(View contentView) {
        // Closes the menu without any Sel callback.
        contentView.findViewById(R.id.image_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Row lin_1 maps to click1, and so on up to lin_5 and click5. The callback runs first and
        // the popup is dismissed afterwards. With no Sel set, a tap on a row only closes the
        // popup.
        contentView.findViewById(R.id.lin_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getSel() != null)getSel().click1();
                dismiss();
            }
        });
        contentView.findViewById(R.id.lin_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getSel() != null)getSel().click2();
                dismiss();
            }
        });
        contentView.findViewById(R.id.lin_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getSel() != null)getSel().click3();
                dismiss();
            }
        });
        contentView.findViewById(R.id.lin_4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getSel() != null)getSel().click4();
                dismiss();
            }
        });
        contentView.findViewById(R.id.lin_5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getSel() != null)getSel().click5();
                dismiss();
            }
        });
    }
    /**
     * The popup shows by sliding up from the bottom edge and hides by sliding back down.
     */
    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.TO_BOTTOM)
                .toDismiss();
    }

    /**
     * One method per row, each called from that row's click listener before the popup is
     * dismissed.
     */
    public interface  Sel{
        void click1();
        void click2();
        void click3();
        void click4();
        void click5();
    }

    /**
     * Public and also settable through setSel. It is read at click time, so it can be replaced
     * while the popup is open.
     */
    public Sel sel;

    public Sel getSel() {
        return sel;
    }

    public void setSel(Sel sel) {
        this.sel = sel;
    }
}
