/*
 * Stand-in for com.bigkoo.pickerview.view.TimePickerView (Android-PickerView, not served): a
 * bottom dialog with a cancel/confirm bar and one NumberPicker wheel per chosen field. The wheels
 * keep the date inside the builder's range; confirming hands the date to the listener.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;
import java.util.Locale;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final TimePickerBuilder options;
    private final Calendar date = Calendar.getInstance();
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final Dialog dialog;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
        Context c = options.context;
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout bar = new LinearLayout(c);
        bar.setBackgroundColor(options.titleBgColor);
        TextView cancel = barButton(c, "取消", options.cancelColor);
        TextView submit = barButton(c, "确定", options.submitColor);
        bar.addView(cancel);
        bar.addView(new View(c), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout row = new LinearLayout(c);
        row.setGravity(Gravity.CENTER_VERTICAL);
        float textPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, c.getResources().getDisplayMetrics());
        int height = (int) (3 * textPx * options.lineSpacingMultiplier);
        for (int i = 0; i < FIELDS.length; i++) {
            if (options.type == null || i >= options.type.length || !options.type[i]) continue;
            final int index = i;
            NumberPicker wheel = new NumberPicker(c);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setFormatter(v -> String.format(Locale.US, "%02d", FIELDS[index] == Calendar.MONTH ? v + 1 : v));
            wheel.setOnValueChangedListener((picker, oldValue, newValue) -> select(index, newValue));
            row.addView(wheel, new LinearLayout.LayoutParams(0, height, 1));
            TextView label = new TextView(c);
            label.setText(LABELS[i]);
            row.addView(label);
            wheels[i] = wheel;
        }
        root.addView(row);

        dialog = new Dialog(c);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(options.outSideCancelable);
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            if (options.listener != null) options.listener.onTimeSelect(date.getTime(), v);
        });
        refresh();
    }

    public void show() {
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView barButton(Context c, String text, int color) {
        TextView b = new TextView(c);
        b.setText(text);
        b.setTextColor(color);
        b.setTextSize(16);
        int pad = (int) (12 * c.getResources().getDisplayMetrics().density);
        b.setPadding(pad * 2, pad, pad * 2, pad);
        return b;
    }

    /** Sets one field from its wheel; a day past the end of the new month becomes its last day. */
    private void select(int index, int value) {
        int[] v = new int[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) v[i] = date.get(FIELDS[i]);
        v[index] = value;
        Calendar next = Calendar.getInstance();
        next.clear();
        next.set(v[0], v[1], 1, v[3], v[4], v[5]);
        next.set(Calendar.DAY_OF_MONTH, Math.min(v[2], next.getActualMaximum(Calendar.DAY_OF_MONTH)));
        date.setTimeInMillis(next.getTimeInMillis());
        refresh();
    }

    /**
     * Pulls the date into the range, then gives each wheel its bounds: a field is limited by the
     * range's start or end only while all larger fields sit on that start or end.
     */
    private void refresh() {
        Calendar start = options.startDate;
        Calendar end = options.endDate;
        if (start != null && date.before(start)) date.setTimeInMillis(start.getTimeInMillis());
        if (end != null && date.after(end)) date.setTimeInMillis(end.getTimeInMillis());
        boolean atStart = start != null;
        boolean atEnd = end != null;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int value = date.get(field);
            int min = atStart ? start.get(field) : field == Calendar.YEAR ? 1900 : date.getActualMinimum(field);
            int max = atEnd ? end.get(field) : field == Calendar.YEAR ? 2100 : date.getActualMaximum(field);
            atStart &= value == min;
            atEnd &= value == max;
            NumberPicker wheel = wheels[i];
            if (wheel == null) continue;
            if (min > wheel.getMaxValue()) {
                wheel.setMaxValue(max);
                wheel.setMinValue(min);
            } else {
                wheel.setMinValue(min);
                wheel.setMaxValue(max);
            }
            wheel.setValue(value);
        }
    }
}
