/*
 * Base of every chat row holder: it knows its adapter (for the neighbouring messages) and the click
 * listener the fragment installed, and shows one message in layoutViews.
 */
package com.pk.im.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pk.im.adapter.MessageAdapter;
import com.pk.im.entity.TUIMessageBean;
import com.pk.im.interfaces.OnItemImageClickListener;

public abstract class MessageBaseHolder extends RecyclerView.ViewHolder {
    protected MessageAdapter mAdapter;
    protected OnItemImageClickListener onItemClickListener;

    public MessageBaseHolder(View itemView) {
        super(itemView);
    }

    public void setAdapter(MessageAdapter adapter) {
        this.mAdapter = adapter;
    }

    public void setOnItemClickListener(OnItemImageClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public abstract void layoutViews(TUIMessageBean msg, int position);
}
