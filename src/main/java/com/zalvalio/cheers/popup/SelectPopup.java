/*
 * Bottom sheet that lists SelectEntity titles with a check icon and returns the list to an
 * OnSelectClick listener when the user confirms. setAdapter binds the list into the RecyclerView
 * found in onViewCreated, so it must run after that. The MultiSelect flag is read on every tap. It
 * decides whether a tap toggles one entry or makes that entry the only one selected.
 */
package com.zalvalio.cheers.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pk.mylibrary.adapter.CommonAdapter;
import cn.pk.mylibrary.adapter.ViewHolder;

import com.zalvalio.cheers.R;
import com.zalvalio.cheers.entity.SelectEntity;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

/**
 * 多选单选
 */

public class SelectPopup extends BasePopupWindow {

    private Context context;
    public SelectPopup(Context context) {
        super(context);
        this.context = context;
        // BasePopup 3 takes the content view through setContentView.
        setContentView(onCreateContentView());
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.popup_select);
    }

    private CommonAdapter<SelectEntity> adapter;
    private RecyclerView recyclerview;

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
     * Read at tap time, so changing it after setAdapter affects later taps. The default of false
     * means single choice.
     */
    private boolean MultiSelect = false; // 是否多选
    @Override
    public void onViewCreated(View contentView) {
        recyclerview = findViewById(R.id.recyclerview);

        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before setAdapter there is nothing to return, so the tap does nothing.
                if (adapter == null) {
                    return;
                }
                // The whole list is passed back, selected and unselected entries alike, so the
                // listener has to filter on isSelect. The cast relies on getDatas returning an
                // ArrayList. Without a listener the sheet stays open.
                if (getOnSelectClick() != null) {
                    getOnSelectClick().sure((ArrayList<SelectEntity>) adapter.getDatas());
                    dismiss();
                }
            }
        });
        findViewById(R.id.image_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setAdapter(ArrayList<SelectEntity> list) {
        // Each row shows its title and a check icon that reflects its current select flag.
        adapter = new CommonAdapter<SelectEntity>(context, R.layout.item_select, list) {
            @Override
            public void convert(final ViewHolder holder, final SelectEntity entity) {
                holder.setText(R.id.tv_title, entity.getTitle());

                // ic_sel1 marks a selected entry, and ic_wgx_y marks an unselected one.
                if (entity.isSelect()) {
                    holder.setImageResource(R.id.image, R.drawable.ic_sel1);
                } else {
                    holder.setImageResource(R.id.image, R.drawable.ic_wgx_y);
                }

                holder.itemView.setOnClickListener(v -> {
                    // In multi mode a tap flips the tapped entry, so tapping a selected item
                    // clears it. In single mode all entries are cleared and then the tapped one is
                    // set, so tapping it a second time keeps it selected.
                    if (isMultiSelect()) {
                        entity.setSelect(!entity.isSelect());
                    } else {
                        for (SelectEntity selectEntity : adapter.getDatas()) {
                            selectEntity.setSelect(false);
                        }
                        entity.setSelect(true);
                    }
                    // Redraws the whole list because in single mode a tap can change every row's
                    // icon.
                    notifyDataSetChanged();
                });
            }
        };
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.setAdapter(adapter);
    }

    public boolean isMultiSelect() {
        return MultiSelect;
    }

    public void setMultiSelect(boolean multiSelect) {
        MultiSelect = multiSelect;
    }

    public OnSelectClick onSelectClick;

    public interface OnSelectClick {
        void sure(ArrayList<SelectEntity> list);
    }

    public OnSelectClick getOnSelectClick() {
        return onSelectClick;
    }

    public void setOnSelectClick(OnSelectClick onSelectClick) {
        this.onSelectClick = onSelectClick;
    }
}
