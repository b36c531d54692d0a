/*
 * The chat list's adapter. The fragment owns the message list and hands it over with
 * onDataSourceChanged, then says what changed with onViewNeedRefresh: 1 the whole list was loaded,
 * 2 `value` older messages were put on top, 8 `value` messages were appended, -999 a load of older
 * messages ended with nothing new. Each message class has its holder in TUIChatService; holders with
 * a bubble (MessageContentHolder) get the im_message_item row, the others a grey line.
 */
package com.pk.im.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pk.im.component.TUIChatService;
import com.pk.im.entity.TUIMessageBean;
import com.pk.im.interfaces.OnItemImageClickListener;
import com.pk.im.view.MessageRecyclerView;
import com.pk.im.viewholder.MessageBaseHolder;
import com.pk.im.viewholder.MessageContentHolder;
import com.pk.im.viewholder.TipsMessageHolder;
import com.zalvalio.cheers.R;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageBaseHolder> {
    private List<TUIMessageBean> list = new ArrayList<>();
    private OnItemImageClickListener mOnItemImageClickListener;
    private RecyclerView recyclerView;

    public void setmOnItemImageClickListener(OnItemImageClickListener listener) {
        this.mOnItemImageClickListener = listener;
    }

    public List<TUIMessageBean> getList() {
        return list;
    }

    public TUIMessageBean getItem(int position) {
        return position >= 0 && position < list.size() ? list.get(position) : null;
    }

    public void onDataSourceChanged(List<TUIMessageBean> dataSource) {
        list = dataSource == null ? new ArrayList<>() : dataSource;
    }

    public void onViewNeedRefresh(int type, int value) {
        switch (type) {
            case 2:
                notifyItemRangeInserted(0, value);
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(value);
                }
                loadFinished();
                break;
            case 8:
                notifyItemRangeInserted(list.size() - value, value);
                break;
            case -999:
                loadFinished();
                break;
            default:
                notifyDataSetChanged();
                break;
        }
    }

    public void onViewNeedRefresh(int type, TUIMessageBean locateMessage) {
        notifyDataSetChanged();
        int index = list.indexOf(locateMessage);
        if (recyclerView != null && index >= 0) {
            recyclerView.scrollToPosition(index);
        }
    }

    private void loadFinished() {
        if (recyclerView instanceof MessageRecyclerView && ((MessageRecyclerView) recyclerView).getLoadMoreMessageHandler() != null) {
            ((MessageRecyclerView) recyclerView).getLoadMoreMessageHandler().loadMessageFinish();
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemViewType(int position) {
        TUIMessageBean bean = list.get(position);
        return bean == null ? 0 : TUIChatService.getInstance().getViewType(bean.getClass());
    }

    @NonNull
    @Override
    public MessageBaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Class<? extends MessageBaseHolder> holderClass = TUIChatService.getInstance().getMessageViewHolderClass(viewType);
        if (holderClass == null) {
            holderClass = TipsMessageHolder.class;
        }
        int layout = MessageContentHolder.class.isAssignableFrom(holderClass) ? R.layout.im_message_item : R.layout.im_content_tips;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        try {
            return holderClass.getConstructor(View.class).newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MessageBaseHolder holder, int position) {
        holder.setAdapter(this);
        holder.setOnItemClickListener(mOnItemImageClickListener);
        TUIMessageBean bean = list.get(position);
        if (bean != null) {
            holder.layoutViews(bean, position);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
