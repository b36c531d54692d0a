/*
 * Shows a bottom sheet that asks the user to confirm a payment, with a title, a price and a
 * balance. After onViewCreated has bound the text views, the caller fills them with setTitle and
 * one of the setPrice overloads. The pay icon hands the decision to the Sel listener. A separate
 * area opens GoldenBeanAct so the user can buy more.
 */
package com.zalvalio.cheers.popup;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import cn.pk.mylibrary.util.Utils;

import com.zalvalio.cheers.R;
import com.zalvalio.cheers.activity.GoldenBeanAct;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

/**
 * 金豆价格
 */
public class PayBeansPopup extends BasePopupWindow {

    private Context context;
    private TextView tv_title, tv_price, tv_balance;

    public PayBeansPopup(Context context) {
        super(context);
        this.context = context;
        // BasePopup 3 takes the content view through setContentView.
        setContentView(onCreateContentView());
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.popup_pay_beans);
    }

    @Override
    public void onViewCreated(View contentView) {
        tv_title = contentView.findViewById(R.id.tv_title);
        tv_price = contentView.findViewById(R.id.tv_price);
        tv_balance = contentView.findViewById(R.id.tv_balance);

        contentView.findViewById(R.id.image_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Without a listener, the pay icon does nothing at all, and the sheet stays open because
        // dismiss is inside the check.
        contentView.findViewById(R.id.image_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getSel() != null) {
                    getSel().pay();
                    dismiss();
                }
            }
        });
        // Opens GoldenBeanAct over the sheet without closing it, so the sheet is still there when
        // the user comes back.
        contentView.findViewById(R.id.layout_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GoldenBeanAct.class);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Sets both price and balance, each passed through Utils.Decimal4 first, and leaves the price
     * view's visibility unchanged.
     */
    public void setPrice(String price, String balance) {
        this.tv_price.setText(Utils.Decimal4(price));
        this.tv_balance.setText(Utils.Decimal4(balance));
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
     * A null or empty price hides the price view instead of showing blank text. Nothing in this
     * class makes it visible again, so a later non-empty price stays hidden.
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

    /**
     * Receives the pay confirmation. It is left null until setSel is called.
     */
    public Sel sel;

    public Sel getSel() {
        return sel;
    }

    public void setSel(Sel sel) {
        this.sel = sel;
    }

    public interface Sel {
        void pay();
    }


}
