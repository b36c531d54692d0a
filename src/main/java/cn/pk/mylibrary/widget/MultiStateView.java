/*
 * A frame around a list that shows either its content (the children from the layout) or, for
 * LOADING, EMPTY and ERROR, a centred state text in their place. It starts in CONTENT.
 */
package cn.pk.mylibrary.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MultiStateView extends FrameLayout {

    public enum ViewState {
        CONTENT, LOADING, EMPTY, ERROR
    }

    private ViewState viewState = ViewState.CONTENT;
    private TextView stateText;

    public MultiStateView(Context context) {
        super(context);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewState getViewState() {
        return viewState;
    }

    public void setViewState(ViewState state) {
        viewState = state == null ? ViewState.CONTENT : state;
        if (stateText == null) {
            stateText = new TextView(getContext());
            stateText.setGravity(Gravity.CENTER);
            stateText.setTextColor(Color.parseColor("#999999"));
            stateText.setTextSize(14);
            addView(stateText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        boolean content = viewState == ViewState.CONTENT;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != stateText) child.setVisibility(content ? View.VISIBLE : View.GONE);
        }
        stateText.setVisibility(content ? View.GONE : View.VISIBLE);
        switch (viewState) {
            case LOADING:
                stateText.setText("加载中…");
                break;
            case EMPTY:
                stateText.setText("暂无数据");
                break;
            case ERROR:
                stateText.setText("加载失败");
                break;
            default:
                break;
        }
    }
}
