/*
 * Bottom sheet for choosing a reward amount and a payment method, then passing both to a Sel
 * listener. setPriceAdapter fills a four-column grid of amounts, and setAdapter fills a vertical
 * list of methods; each click handler keeps its list to one selected entry. Both setters use
 * RecyclerViews bound in onViewCreated, so they run after it. They must also run before the pay
 * button is tapped, because the pay handler reads both adapters. A typed amount overrides the
 * grid, and the selected method's code is passed as the type.
 */
package com.zalvalio.cheers.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pk.mylibrary.adapter.CommonAdapter;
import cn.pk.mylibrary.adapter.ViewHolder;
import cn.pk.mylibrary.util.Utils;

import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.zalvalio.cheers.R;
import com.zalvalio.cheers.entity.SelectEntity;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

/**
 * 打赏支付方式
 */

public class RewardPayPopup extends BasePopupWindow {

    /**
     * Used to build both adapters and their layout managers; the same context is also passed to
     * the base class.
     */
    private Context context;
    public RewardPayPopup(Context context) {
        super(context);
        this.context = context;
        // BasePopup 3 takes the content view through setContentView.
        setContentView(onCreateContentView());
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.popup_reward_pay);
    }

    /**
     * Vertical list of payment methods, filled by setAdapter.
     */
    private RecyclerView recyclerview;
    private EditText ed_price;
    private TextView tv_title;

    @Override
    public void onViewCreated(View contentView) {
        recyclerview = findViewById(R.id.recyclerview);
        ed_price = findViewById(R.id.ed_price);
        recyclerview_price = findViewById(R.id.recyclerview_price);
        tv_title = contentView.findViewById(R.id.tv_title);

        contentView.findViewById(R.id.image_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        contentView.findViewById(R.id.image_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both start empty, so an unselected grid or method list yields "" rather than
                // null.
                String code = "";
                String price = "";
                for (SelectEntity entity : adapterPrice.getDatas()) {
                    if (entity.isSelect()) {
                        // Only the "元" suffix is stripped here, so "50元" gives "50"; any other
                        // text in the title passes through unchanged.
                        price = entity.getTitle().replace("元", "");
                    }
                }
                // A non-empty field wins regardless of the grid. Here typing does not clear the
                // grid and tapping the grid does not clear the field, so both can look chosen at
                // once while the typed value is the one used.
                if (!TextUtils.isEmpty(ed_price.getText().toString())) {
                    price = ed_price.getText().toString();
                }

                // The method's code, not its title, becomes the type argument. The last flagged
                // entry wins if several are set.
                for (SelectEntity entity : adapter.getDatas()) {
                    if (entity.isSelect()) {
                        code = entity.getCode();
                    }
                }
                // Called even when the price or the code is empty.
                if (getSel() != null) {
                    getSel().pay(price, code);
                }
                // Dismissal depends only on the amount, so a missing method code still closes the
                // sheet once a price exists.
                if (!TextUtils.isEmpty(price)) {
                    dismiss();
                }
            }
        });
    }

    /**
     * amount is the resolved price string; type is the selected method's code.
     */
    public interface Sel {
        void pay(String amount, String type);
    }

    public Sel sel;

    private CommonAdapter<SelectEntity> adapter;

    private CommonAdapter<SelectEntity> adapterPrice;

    private RecyclerView recyclerview_price;

    /**
     * Replaces any earlier price adapter. The grid has four columns with 10dp spacing. Each tap
     * clears every entry, flags the tapped one and redraws, so the previous highlight drops.
     */
    public void setPriceAdapter(ArrayList<SelectEntity> listPrice) {
        adapterPrice = new CommonAdapter<SelectEntity>(context, R.layout.item_pay_price, listPrice) {
            @Override
            public void convert(final ViewHolder holder, final SelectEntity entity) {
                holder.setText(R.id.tv_title, entity.getTitle());
                if (entity.isSelect()) {
                    LinearLayout lin = holder.getView(R.id.lin);
                    lin.setBackgroundResource(R.drawable.shape_ffffff_5458f7_r5);
                } else {
                    LinearLayout lin = holder.getView(R.id.lin);
                    lin.setBackgroundResource(R.drawable.shape_ffffff_d4d4d4_r5);
                }
                holder.itemView.setOnClickListener(v -> {
                    for (SelectEntity selectEntity : adapterPrice.getDatas()) {
                        selectEntity.setSelect(false);
                    }
                    entity.setSelect(true);
                    notifyDataSetChanged();
                });
            }
        };
        recyclerview_price.setLayoutManager(new GridLayoutManager(context, 4));
        if (recyclerview_price.getItemDecorationCount() == 0) {
            recyclerview_price.addItemDecoration( new GridSpacingItemDecoration(4, Utils.dpToPx(10.0F), false));
        }
        recyclerview_price.setAdapter(adapterPrice);
    }

    /**
     * Replaces any earlier method adapter and lays the methods out in a single vertical column.
     */
    public void setAdapter(ArrayList<SelectEntity> list) {
        adapter = new CommonAdapter<SelectEntity>(context, R.layout.item_pay_type, list) {
            @Override
            public void convert(final ViewHolder holder, final SelectEntity entity) {
                holder.setText(R.id.tv_title, entity.getTitle());
                if (entity.isSelect()) {
                    LinearLayout lin = holder.getView(R.id.lin);
                    lin.setBackgroundResource(R.drawable.shape_ffffff_5458f7_r5);
                } else {
                    LinearLayout lin = holder.getView(R.id.lin);
                    lin.setBackgroundResource(R.drawable.shape_ffffff_d4d4d4_r5);
                }

                // An entry whose code is "2" gets ic_pay_zfk; every other code, including null,
                // gets ic_pay_wx.
                if ("2".equals(entity.getCode())) {
                    holder.setImageResource(R.id.img_logo, R.drawable.ic_pay_zfk);
                } else {
                    holder.setImageResource(R.id.img_logo, R.drawable.ic_pay_wx);
                }

                // Same exclusive selection as the price grid: every method is cleared, then only
                // the tapped one is flagged before the redraw.
                holder.itemView.setOnClickListener(v -> {
                    for (SelectEntity selectEntity : adapter.getDatas()) {
                        selectEntity.setSelect(false);
                    }
                    entity.setSelect(true);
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

    public void setTitle(String title) {
        tv_title.setText(title);
    }

    public Sel getSel() {
        return sel;
    }

    public void setSel(Sel sel) {
        this.sel = sel;
    }
}
