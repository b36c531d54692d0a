/*
 * A bottom sheet to pick one entry of a list of labels on a wheel. setData fills the wheel from
 * the list given to the constructor; "确定" hands the label under the wheel to
 * WheelViewClick.click ("" for an empty list), "取消" closes.
 */
package cn.pk.mylibrary.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class WheelViewPopup extends BasePopupWindow {
    private final List<String> list;
    private final NumberPicker wheel;
    private WheelViewClick wheelViewClick;

    public interface WheelViewClick {
        void click(String data);
    }

    public WheelViewPopup(Context context, List<String> list) {
        super(context);
        this.list = list == null ? new ArrayList<>() : list;
        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.WHITE);
        sheet.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);

        LinearLayout bar = new LinearLayout(context);
        int pad = Cards.dp(context, 16);
        bar.setPadding(pad, pad, pad, pad);
        TextView cancel = Cards.text(context, 15, Cards.HINT, false);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dismiss());
        TextView sure = Cards.text(context, 15, Cards.PRIMARY, true);
        sure.setText("确定");
        sure.setOnClickListener(v -> {
            if (wheelViewClick != null) {
                wheelViewClick.click(this.list.isEmpty() ? "" : this.list.get(wheel.getValue()));
            }
        });
        bar.addView(cancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(sure);

        sheet.addView(bar);
        sheet.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(sheet);
    }

    public void setData() {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, list.size() - 1));
        wheel.setDisplayedValues(list.isEmpty() ? null : list.toArray(new String[0]));
        wheel.setValue(0);
        wheel.setWrapSelectorWheel(false);
    }

    public void setWheelViewClick(WheelViewClick wheelViewClick) {
        this.wheelViewClick = wheelViewClick;
    }
}
