/*
 * Binds the act_apply layout, whose LinearLayout root holds a MultiStateView, a RecyclerView, a
 * SmartRefreshLayout and the included header. Callers create it through either inflate overload or
 * through bind on an already inflated root. On every path, bind checks the four ids before the
 * private constructor runs.
 */
package com.zalvalio.cheers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pk.mylibrary.widget.MultiStateView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvalio.cheers.R;

/**
 * ActApplyBinding的视图
 *
 */
public final class ActApplyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MultiStateView multiStateView;

    @NonNull
    public final RecyclerView recyclerview;

    /**
     * The SmartRefreshLayout is only located by bind; no setup is done on it here.
     */
    @NonNull
    public final SmartRefreshLayout smartRefresh;

    @NonNull
    public final IncludeTop1Binding top;

    private ActApplyBinding(@NonNull LinearLayout rootView, @NonNull MultiStateView multiStateView,
            @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout smartRefresh,
            @NonNull IncludeTop1Binding top) {
        this.rootView = rootView;
        this.multiStateView = multiStateView;
        this.recyclerview = recyclerview;
        this.smartRefresh = smartRefresh;
        this.top = top;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActApplyBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root is neither attached nor given layout
        // params derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActApplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.act_apply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is bound the same way whether or not it was attached, so attaching first does
        // not change the lookups.
        return bind(root);
    }

    @NonNull
    public static ActApplyBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block acts as the single exit for all failures; a break lands on the
        // statement after it, where id is reported.
        missingId: {
            id = R.id.multiStateView;
            MultiStateView multiStateView = ViewBindings.findChildViewById(rootView, id);
            if (multiStateView == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.smartRefresh;
            SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
            if (smartRefresh == null) {
                break missingId;
            }

            id = R.id.top;
            View top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }
            // The top view is wrapped only after its null check, and any exception thrown inside
            // IncludeTop1Binding.bind propagates out of this call.
            IncludeTop1Binding binding_top = IncludeTop1Binding.bind(top);

            return new ActApplyBinding((LinearLayout) rootView, multiStateView, recyclerview,
                    smartRefresh, binding_top);
        }
        // For example, a layout without smartRefresh passes the multiStateView and recyclerview
        // checks and then reports the smartRefresh resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
