/*
 * Bottom sheet that lets the user pick a reward amount from a four-column grid of preset entries
 * or type a custom one, then hands the amount to a Sel listener. onViewCreated binds the views and
 * click handlers. setPriceAdapter fills the grid, and setTitle and setPrice write header text; all
 * three use views found in onViewCreated, so they must run after it. The grid selection and the
 * text field are kept exclusive: typing clears the grid, and tapping the grid clears the field. A
 * separate row opens GoldenBeanAct.
 */
package com.zalvalio.cheers.popup;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pk.mylibrary.adapter.CommonAdapter;
import cn.pk.mylibrary.adapter.ViewHolder;
import cn.pk.mylibrary.util.Utils;

import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.zalvalio.cheers.R;
import com.zalvalio.cheers.activity.GoldenBeanAct;
import com.zalvalio.cheers.entity.SelectEntity;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

/**
 * 打赏支付方式
 */

public class RewardPayNewPopup extends BasePopupWindow {

    /**
     * Used to build the grid adapter and to start GoldenBeanAct; the same context is also passed
     * to the base class.
     */
    private Context context;
    public RewardPayNewPopup(Context context) {
        super(context);
        this.context = context;
        // BasePopup 3 takes the content view through setContentView.
        setContentView(onCreateContentView());
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.popup_reward_pay_new);
    }


    /**
     * Custom amount field; when it is non-empty its text overrides any grid choice on pay.
     */
    private EditText ed_price;
    private TextView tv_title;
    /**
     * Shows whatever string setPrice receives, with no formatting applied here.
     */
    private TextView tv_balance;

    @Override
    public void onViewCreated(View contentView) {
        ed_price = findViewById(R.id.ed_price);
        recyclerview_price = findViewById(R.id.recyclerview_price);
        tv_title = contentView.findViewById(R.id.tv_title);
        tv_balance = contentView.findViewById(R.id.tv_balance);

        contentView.findViewById(R.id.image_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        contentView.findViewById(R.id.image_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts empty, so with no grid entry selected and an empty field the listener
                // receives "" rather than null.
                String price = "";
                // adapterPrice is assigned only in setPriceAdapter, so this loop depends on that
                // call having happened first. If several entries were flagged, the last one wins,
                // although the grid click handler leaves at most one flagged.
                for (SelectEntity entity : adapterPrice.getDatas()) {
                    if (entity.isSelect()) {
                        // Strips the "元" and "金豆" suffixes, so a title of "10元" becomes "10"; any
                        // other text in the title is passed through unchanged.
                        price = entity.getTitle().replace("元", "").replace("金豆", "");
                    }
                }
                // A non-empty field wins, so with "10元" selected and "25" typed the amount is
                // "25".
                if (!TextUtils.isEmpty(ed_price.getText().toString())) {
                    price = ed_price.getText().toString();
                }
                // The listener is called even when the price is empty, and in this popup the type
                // argument is always "".
                if (getSel() != null) {
                    getSel().pay(price, "");
                }
                // The sheet stays open when no amount was resolved, so the user can still choose
                // one after the listener has seen the empty attempt.
                if (!TextUtils.isEmpty(price)) {
                    dismiss();
                }
            }
        });
        contentView.findViewById(R.id.layout_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts GoldenBeanAct without dismissing the popup.
                Intent intent = new Intent(context, GoldenBeanAct.class);
                context.startActivity(intent);
            }
        });

        ed_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only non-empty text clears the grid. The empty text written by a grid tap passes
                // through here with no effect, so the entry that was just selected stays selected.
                // The adapter null check covers typing before setPriceAdapter has run.
                if (!TextUtils.isEmpty(s) && s.length() > 0) {
                    if (adapterPrice != null) {
                        for (SelectEntity entity : adapterPrice.getDatas()) {
                            entity.setSelect(false);
                        }
                        adapterPrice.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Writes directly into tv_balance, so it must be called after onViewCreated.
     */
    public void setPrice(String price) {
        tv_balance.setText(price);
    }

    /**
     * Receives the resolved amount as a string, plus a type string.
     */
    public interface Sel {
        void pay(String amount, String type);
    }

    public Sel sel;

    private CommonAdapter<SelectEntity> adapterPrice;

    private RecyclerView recyclerview_price;

    /**
     * Replaces any earlier adapter. The grid has four columns with 10dp spacing.
     * recyclerview_price is bound in onViewCreated, so this call must come after it.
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
                    // Turns every entry off before turning the tapped one on, which keeps the grid
                    // to a single selection.
                    for (SelectEntity selectEntity : adapterPrice.getDatas()) {
                        selectEntity.setSelect(false);
                    }
                    entity.setSelect(true);
                    // Clearing the field makes the grid choice the one pay uses; this runs after
                    // setSelect(true) and relies on the watcher ignoring empty text.
                    ed_price.setText("");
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
