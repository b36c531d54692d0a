/*
 * Bottom sheet for picking a count of 1, 2 or 3 and reporting it to a Sel listener. There are
 * three rows, lin1 to lin3. Tapping a row highlights it, resets the other two and stores that
 * row's count in num. iv_start then sends num and closes the sheet. setTitle and setPoker rewrite
 * views bound in onViewCreated, so they must run after it.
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
import razerdp.util.animation.TranslationConfig;

/**
 * 选择数量（1~3）
 */

public class SetNumberPopup extends BasePopupWindow {

    private Context context;
    public SetNumberPopup(Context context) {
        super(context);
        this.context = context;
        // BasePopup 3 takes the content view through setContentView.
        setContentView(onCreateContentView());
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.popup_set_number);
    }

    private TextView tv_title;
    private ImageView iv_1;
    private ImageView iv_2;
    private ImageView iv_3;
    private TextView tv_1;
    private TextView tv_2;
    private TextView tv_3;

    /**
     * Defaults to 3, so pressing start before tapping any row reports 3. The code applies no
     * highlight until a row is tapped.
     */
    private int num = 3;

    @Override
    public void onViewCreated(View contentView) {
        tv_title = contentView.findViewById(R.id.tv_title);
        iv_1 = contentView.findViewById(R.id.iv_1);
        iv_2 = contentView.findViewById(R.id.iv_2);
        iv_3 = contentView.findViewById(R.id.iv_3);
        tv_1 = contentView.findViewById(R.id.tv_1);
        tv_2 = contentView.findViewById(R.id.tv_2);
        tv_3 = contentView.findViewById(R.id.tv_3);

        contentView.findViewById(R.id.image_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Each row handler sets all three backgrounds, not just its own, so exactly one row
        // carries shape_ffffff_e97cbc_r_15 after any tap. For example, tapping lin2 after lin1
        // resets lin1 to shape_white_r_15 and sets num to 2.
        contentView.findViewById(R.id.lin1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows are looked up from contentView again on every tap instead of being held in
                // fields.
                LinearLayout lin1 = contentView.findViewById(R.id.lin1);
                lin1.setBackgroundResource(R.drawable.shape_ffffff_e97cbc_r_15);

                LinearLayout lin2 = contentView.findViewById(R.id.lin2);
                lin2.setBackgroundResource(R.drawable.shape_white_r_15);

                LinearLayout lin3 = contentView.findViewById(R.id.lin3);
                lin3.setBackgroundResource(R.drawable.shape_white_r_15);

                num = 1;
            }
        });
        // Same pattern as lin1, with row two highlighted and a count of 2.
        contentView.findViewById(R.id.lin2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinearLayout lin1 = contentView.findViewById(R.id.lin1);
                lin1.setBackgroundResource(R.drawable.shape_white_r_15);

                LinearLayout lin2 = contentView.findViewById(R.id.lin2);
                lin2.setBackgroundResource(R.drawable.shape_ffffff_e97cbc_r_15);

                LinearLayout lin3 = contentView.findViewById(R.id.lin3);
                lin3.setBackgroundResource(R.drawable.shape_white_r_15);

                num = 2;
            }
        });
        // Same pattern, with row three highlighted and a count of 3, which matches the default.
        contentView.findViewById(R.id.lin3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinearLayout lin1 = contentView.findViewById(R.id.lin1);
                lin1.setBackgroundResource(R.drawable.shape_white_r_15);

                LinearLayout lin2 = contentView.findViewById(R.id.lin2);
                lin2.setBackgroundResource(R.drawable.shape_white_r_15);

                LinearLayout lin3 = contentView.findViewById(R.id.lin3);
                lin3.setBackgroundResource(R.drawable.shape_ffffff_e97cbc_r_15);

                num = 3;
            }
        });

        // Dismisses whether or not a listener is set. The reported value is the count of the last
        // row tapped, or 3 if no row was tapped.
        contentView.findViewById(R.id.iv_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getSel() != null) {
                    getSel().clickNum(num);
                }
                dismiss();
            }
        });
    }

    /**
     * Writes directly into tv_title, so it must be called after onViewCreated.
     */
    public void setTitle(String title) {
        tv_title.setText(title);
    }

    /**
     * Swaps the three images and labels to the ic_poker set with card-count labels. Only the
     * visuals change; the rows still report 1, 2 and 3.
     */
    public void setPoker() {
        iv_1.setImageResource(R.drawable.ic_poker1);
        iv_2.setImageResource(R.drawable.ic_poker2);
        iv_3.setImageResource(R.drawable.ic_poker3);

        tv_1.setText("一张牌");
        tv_2.setText("两张牌");
        tv_3.setText("三张牌");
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
     * clickNum receives num, which is always 1, 2 or 3 because only those values are ever
     * assigned.
     */
    public interface Sel {
        void clickNum(int num);
    }

    public Sel sel;

    public Sel getSel() {
        return sel;
    }

    public void setSel(Sel sel) {
        this.sel = sel;
    }
}
