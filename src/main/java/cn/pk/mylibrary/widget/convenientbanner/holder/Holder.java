/*
 * One page of a banner: the subclass finds its views in initView, called once from the
 * constructor, and shows a page's data in updateUI.
 */
package cn.pk.mylibrary.widget.convenientbanner.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class Holder<T> extends RecyclerView.ViewHolder {

    public Holder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
