/*
 * Centered scale-in popup that inflates popup_clink_glasses, finds five views in onViewCreated and
 * exposes them as public fields, so the caller fills them in itself. The popup keeps no logic
 * beyond that: it holds a Sel callback through getSel and setSel but wires no listener to it here.
 */
package com.zalvalio.cheers.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvalio.cheers.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

public class ClinkGlassesPopup extends BasePopupWindow {
    private Context context;
    public ImageView iv_start;
    public Sel sel;
    public ImageView image1;
    public ImageView image_head;
    public TextView tv_name;
    public LinearLayout lin_info;
    public ClinkGlassesPopup(Context context) {
        super(context);
        this.context = context;
        // Outside taps are ignored, so closing is left to code that holds the popup.
        setOutSideDismiss(false);

        // BasePopup 3 takes the content view through setContentView.
        setContentView(onCreateContentView());
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.popup_clink_glasses);
    }

    @Override
    public void onViewCreated(View contentView) {

        // These fields stay null until this callback runs, so callers must not touch them before
        // the content view is created.
        image1  = (ImageView) contentView.findViewById(R.id.image1);
        image_head  = (ImageView) contentView.findViewById(R.id.image_head);
        tv_name = (TextView) contentView.findViewById(R.id.tv_name);
        iv_start  = (ImageView) contentView.findViewById(R.id.iv_start);
        lin_info  = (LinearLayout) contentView.findViewById(R.id.lin_info);


    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toDismiss();
    }

    public Sel getSel() {
        return sel;
    }

    public void setSel(Sel sel) {
        this.sel = sel;
    }

    public interface Sel{
        void start();
    }

}
