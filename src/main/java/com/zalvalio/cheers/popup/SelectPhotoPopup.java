/*
 * Bottom sheet that asks whether a post gets pictures (图片) or a video (视频). Either choice closes
 * the sheet and tells OnSelectClick; 取消 only closes it.
 */
package com.zalvalio.cheers.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.zalvalio.cheers.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class SelectPhotoPopup extends BasePopupWindow {

    public SelectPhotoPopup(Context context) {
        super(context);
        // BasePopup 3 takes the content view through setContentView.
        setContentView(onCreateContentView());
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.popup_select_photo);
    }

    @Override
    public void onViewCreated(View contentView) {
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(view -> dismiss());
        contentView.findViewById(R.id.tv_pic).setOnClickListener(view -> {
            dismiss();
            if (getOnSelectClick() != null) {
                getOnSelectClick().pic();
            }
        });
        contentView.findViewById(R.id.tv_video).setOnClickListener(view -> {
            dismiss();
            if (getOnSelectClick() != null) {
                getOnSelectClick().video();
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

    public OnSelectClick onSelectClick;

    public OnSelectClick getOnSelectClick() {
        return onSelectClick;
    }

    public void setOnSelectClick(OnSelectClick onSelectClick) {
        this.onSelectClick = onSelectClick;
    }

    public interface OnSelectClick {
        void pic();

        void video();
    }
}
