/*
 * The chat's message list: a vertical RecyclerView that asks its OnLoadMoreHandler for older
 * messages when the user has scrolled to the top, reports taps on empty space (below the last row)
 * to its OnEmptySpaceClickListener, and scrolls to the newest message on request.
 */
package com.pk.im.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MessageRecyclerView extends RecyclerView {
    private OnEmptySpaceClickListener emptySpaceClickListener;
    private OnLoadMoreHandler loadMoreMessageHandler;
    private final GestureDetector tapDetector;

    public MessageRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public MessageRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (emptySpaceClickListener != null && findChildViewUnder(e.getX(), e.getY()) == null) {
                    emptySpaceClickListener.onClick();
                }
                return false;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        tapDetector.onTouchEvent(e);
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && loadMoreMessageHandler != null) {
            LinearLayoutManager lm = (LinearLayoutManager) getLayoutManager();
            if (lm != null && lm.getItemCount() > 0 && lm.findFirstCompletelyVisibleItemPosition() == 0) {
                loadMoreMessageHandler.loadMore(0);
            }
            loadMoreMessageHandler.scrollMessageFinish();
        }
    }

    public boolean isLastItemVisibleCompleted() {
        LinearLayoutManager lm = (LinearLayoutManager) getLayoutManager();
        return lm == null || lm.getItemCount() == 0 || lm.findLastCompletelyVisibleItemPosition() == lm.getItemCount() - 1;
    }

    public void scrollToEnd() {
        if (getAdapter() != null && getAdapter().getItemCount() > 0) {
            scrollToPosition(getAdapter().getItemCount() - 1);
        }
    }

    public void setEmptySpaceClickListener(OnEmptySpaceClickListener emptySpaceClickListener) {
        this.emptySpaceClickListener = emptySpaceClickListener;
    }

    public void setLoadMoreMessageHandler(OnLoadMoreHandler loadMoreMessageHandler) {
        this.loadMoreMessageHandler = loadMoreMessageHandler;
    }

    public OnLoadMoreHandler getLoadMoreMessageHandler() {
        return loadMoreMessageHandler;
    }

    public interface OnEmptySpaceClickListener {
        void onClick();
    }

    public interface OnLoadMoreHandler {
        void loadMore(int type);

        boolean isListEnd(int position);

        void loadMessageFinish();

        void scrollMessageFinish();

        void displayBackToLastMessage(boolean show);

        void displayBackToNewMessage(boolean show, String messageId, int count);

        void hideBackToAtMessage();
    }
}
