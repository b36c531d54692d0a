/*
 * Stand-in for com.haibin.calendarview.CalendarView (CalendarView library, not served): draws one
 * month as a week grid (Sunday first), each marked day on a circle of its scheme colour with its
 * scheme text, moves by month or to a given month, and tells its listeners when the month or year
 * shown changes.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends View {

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    private static final String WEEK = "日一二三四五六";

    private int year;
    private int month;
    private final Map<String, Calendar> schemes = new HashMap<>();
    private OnMonthChangeListener monthChangeListener;
    private OnYearChangeListener yearChangeListener;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        year = now.get(java.util.Calendar.YEAR);
        month = now.get(java.util.Calendar.MONTH) + 1;
        density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * density);
    }

    /** Year of the month shown. */
    public int getCurYear() {
        return year;
    }

    /** Month shown, 1..12. */
    public int getCurMonth() {
        return month;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }

    /** Replaces the marked days with the values of the map. */
    public void setSchemeDate(Map<String, Calendar> map) {
        schemes.clear();
        if (map != null) {
            for (Calendar c : map.values()) schemes.put(c.toString(), c);
        }
        invalidate();
    }

    /** Shows the previous month; there is no animation, so smoothScroll changes nothing. */
    public void scrollToPre(boolean smoothScroll) {
        show(month == 1 ? year - 1 : year, month == 1 ? 12 : month - 1);
    }

    /** Shows the next month; there is no animation, so smoothScroll changes nothing. */
    public void scrollToNext(boolean smoothScroll) {
        show(month == 12 ? year + 1 : year, month == 12 ? 1 : month + 1);
    }

    /** Shows the month holding the given day; this view selects no single day. */
    public void scrollToCalendar(int year, int month, int day) {
        show(year, month);
    }

    private void show(int newYear, int newMonth) {
        if (newYear == year && newMonth == month) return;
        boolean yearChanged = newYear != year;
        year = newYear;
        month = newMonth;
        invalidate();
        if (monthChangeListener != null) monthChangeListener.onMonthChange(year, month);
        if (yearChanged && yearChangeListener != null) yearChangeListener.onYearChange(year);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize((int) (7 * 44 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellW = getWidth() / 7f;
        float cellH = getHeight() / 7f;
        float baseline = cellH / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
        textPaint.setColor(0xFF999999);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK.substring(i, i + 1), cellW * (i + 0.5f), baseline, textPaint);
        }
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        Calendar key = new Calendar();
        key.setYear(year);
        key.setMonth(month);
        for (int d = 1; d <= days; d++) {
            int cell = offset + d - 1;
            float cx = cellW * (cell % 7 + 0.5f);
            float top = cellH * (cell / 7 + 1);
            key.setDay(d);
            Calendar mark = schemes.get(key.toString());
            if (mark != null) {
                markPaint.setColor(mark.getSchemeColor());
                canvas.drawCircle(cx, top + cellH / 2, Math.min(cellW, cellH) * 0.4f, markPaint);
                textPaint.setColor(0xFFFFFFFF);
            } else {
                textPaint.setColor(0xFF333333);
            }
            canvas.drawText(String.valueOf(d), cx, top + baseline, textPaint);
            if (mark != null && mark.getScheme() != null) {
                textPaint.setTextSize(9 * density);
                canvas.drawText(mark.getScheme(), cx, top + cellH * 0.85f, textPaint);
                textPaint.setTextSize(14 * density);
            }
        }
    }
}
