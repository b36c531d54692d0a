/*
 * Shows a bottom sheet with a list of payment methods and a pay button. setAdapter fills the list
 * from SelectEntity items, each drawn with a selected or unselected border and a logo chosen by
 * its code. Tapping a row makes it the only selected item and records its code in bcCode. The pay
 * button sends that code to the Sel listener.
 */
package com.zalvalio.cheers.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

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
 * 支付方式
 */
public class PayTypePopup extends BasePopupWindow {

    private Context context;
    private RecyclerView recyclerview;
    private TextView tv_title, tv_price;
    private CommonAdapter<SelectEntity> adapter;
    /**
     * This is the code sent when the user pays without tapping a row. It starts as "1" no matter
     * which entity the list marks as selected.
     */
    private String bcCode = "1";

    public PayTypePopup(Context context) {
        super(context);
        this.context = context;
        // BasePopup 3 takes the content view through setContentView.
        setContentView(onCreateContentView());
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.popup_pay_type);
    }

    @Override
    public void onViewCreated(View contentView) {
        // This lookup uses the popup's own findViewById instead of contentView, so it reaches the
        // same inflated layout.
        recyclerview = findViewById(R.id.recyclerview);
        tv_title = contentView.findViewById(R.id.tv_title);
        tv_price = contentView.findViewById(R.id.tv_price);
        contentView.findViewById(R.id.image_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Only reports the chosen code and never dismisses, so the caller decides when the sheet
        // closes.
        contentView.findViewById(R.id.image_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getSel() != null) {
                    getSel().pay(bcCode);
                }
            }
        });
    }

    /**
     * Builds a new adapter on each call and replaces the previous one. It needs the recycler view
     * found in onViewCreated.
     */
    public void setAdapter(ArrayList<SelectEntity> list) {
        adapter = new CommonAdapter<SelectEntity>(context, R.layout.item_pay_type, list) {
            @Override
            public void convert(ViewHolder holder, SelectEntity selectEntity) {
                holder.setText(R.id.tv_title, selectEntity.getTitle());
                // The selected row gets the shape_ffffff_5458f7_r5 border and every other row gets
                // shape_ffffff_d4d4d4_r5.
                if (selectEntity.isSelect()) {
                    ((LinearLayout) holder.getView(R.id.lin)).setBackgroundResource(R.drawable.shape_ffffff_5458f7_r5);
                } else {
                    ((LinearLayout) holder.getView(R.id.lin)).setBackgroundResource(R.drawable.shape_ffffff_d4d4d4_r5);
                }
                // Code "2" shows the ic_pay_zfk logo. Any other code, null included, shows
                // ic_pay_wx.
                if ("2".equals(selectEntity.getCode())){
                    holder.setImageResource(R.id.img_logo,R.drawable.ic_pay_zfk);
                }else {
                    holder.setImageResource(R.id.img_logo,R.drawable.ic_pay_wx);
                }
                // Clearing every flag before setting the tapped one keeps exactly one row
                // selected. For example, tapping the "2" row after the "1" row sets bcCode to "2"
                // and redraws the whole list.
                holder.itemView.setOnClickListener(view -> {
                    for (SelectEntity o : adapter.getDatas()) {
                        o.setSelect(false);
                    }
                    bcCode = selectEntity.getCode();
                    selectEntity.setSelect(true);
                    notifyDataSetChanged();
                });

            }
        };
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.setAdapter(adapter);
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

    /**
     * An empty or null price hides the price view. Once hidden, it is not shown again by this
     * class.
     */
    public void setPrice(String price) {
        if (!TextUtils.isEmpty(price)) {
            this.tv_price.setText(price);
        } else {
            this.tv_price.setVisibility(View.GONE);
        }
    }

    public void setTitle(String title) {
        this.tv_title.setText(title);
    }

    public Sel sel;

    public Sel getSel() {
        return sel;
    }

    public void setSel(Sel sel) {
        this.sel = sel;
    }

    /**
     * Receives the code of the chosen payment method, or "1" if no row was tapped.
     */
    public interface Sel {
        void pay(String code);
    }


}
