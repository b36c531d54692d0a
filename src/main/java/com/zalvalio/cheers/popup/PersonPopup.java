/*
 * Shows a bottom sheet with a transparent background that holds a refresh layout, a multi-state
 * view, a list and a confirm text. The class adds no behaviour of its own: the caller reaches
 * those views through the getters and fills and wires them itself.
 */
package com.zalvalio.cheers.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pk.mylibrary.widget.MultiStateView;

import com.pk.im.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class PersonPopup extends BasePopupWindow {

    private Context context;
    private TextView tv_sure;
    private SmartRefreshLayout smartRefresh;
    private MultiStateView multiStateView;
    private RecyclerView recyclerview;

    public PersonPopup(Context context) {
        super(context);
        this.context = context;
        // The transparent color comes from com.pk.im.R, while the layout and view ids come from
        // com.zalvalio.cheers.R.
        setBackground(R.color.transparent);
        // BasePopup 3 takes the content view through setContentView.
        setContentView(onCreateContentView());
    }

    public View onCreateContentView() {
        return createPopupById(com.zalvalio.cheers.R.layout.popup_person);
    }

    /**
     * The views are looked up by id here. Until then every getter returns null.
     */
    @Override
    public void onViewCreated(View contentView) {
        smartRefresh = findViewById(com.zalvalio.cheers.R.id.smartRefresh);
        tv_sure = findViewById(com.zalvalio.cheers.R.id.tv_sure);
        multiStateView = findViewById(com.zalvalio.cheers.R.id.multiStateView);
        recyclerview = findViewById(com.zalvalio.cheers.R.id.recyclerview);
    }


    public TextView getTv_sure() {
        return tv_sure;
    }

    public SmartRefreshLayout getSmartRefresh() {
        return smartRefresh;
    }

    /**
     * The setters only replace the stored reference. They do not add the view to the layout or
     * remove the one that was inflated.
     */
    public void setSmartRefresh(SmartRefreshLayout smartRefresh) {
        this.smartRefresh = smartRefresh;
    }

    public MultiStateView getMultiStateView() {
        return multiStateView;
    }

    public void setMultiStateView(MultiStateView multiStateView) {
        this.multiStateView = multiStateView;
    }

    public RecyclerView getRecyclerview() {
        return recyclerview;
    }

    public void setRecyclerview(RecyclerView recyclerview) {
        this.recyclerview = recyclerview;
    }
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

}
