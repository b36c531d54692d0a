/*
 * The holder that CommonAdapter creates for every row. Besides the ViewHolder setters it takes
 * the value as a block, as the seat lists of the party room call it (setText(id) { name }), and
 * shows or hides the row's duration badge (tv_timer) through adapterVisibility.
 */
package cn.pk.mylibrary.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.pk.mylibrary.R;

public class CommonViewHolder extends ViewHolder {

    public interface TextBlock {
        CharSequence get();
    }

    public interface IntBlock {
        int get();
    }

    public CommonViewHolder(Context context, View itemView) {
        super(context, itemView);
    }

    public CommonViewHolder setText(int viewId, TextBlock block) {
        TextView view = getView(viewId);
        if (view != null) view.setText(block.get());
        return this;
    }

    /** block gives View.VISIBLE, View.INVISIBLE or View.GONE. */
    public CommonViewHolder setVisibility(int viewId, IntBlock block) {
        View view = getView(viewId);
        if (view != null) view.setVisibility(block.get());
        return this;
    }

    /** block gives a drawable id; 0 clears the background. */
    public CommonViewHolder setBackgroundResource(int viewId, IntBlock block) {
        View view = getView(viewId);
        if (view != null) view.setBackgroundResource(block.get());
        return this;
    }

    /** Shows (true) or hides (false) the duration badge in the row's corner. */
    public void adapterVisibility(boolean visible) {
        View badge = getView(R.id.tv_timer);
        if (badge != null) badge.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
