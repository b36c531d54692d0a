/*
 * Gives typed access to the act_apply_notice layout: three LinearLayouts lin1 to lin3, three
 * RecyclerViews recyclerview1 to recyclerview3, a SmartRefreshLayout and the included header.
 * inflate produces the view tree and passes its root to bind. bind resolves all eight ids in
 * declaration order and returns an instance only when every one was found. Otherwise it throws,
 * naming the first absent id.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvalio.cheers.R;

/**
 * ActApplyNoticeBinding的视图
 *
 */
public final class ActApplyNoticeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nothing in this class links lin1 to recyclerview1; the numbers come only from the ids'
     * names.
     */
    @NonNull
    public final LinearLayout lin1;

    @NonNull
    public final LinearLayout lin2;

    @NonNull
    public final LinearLayout lin3;

    @NonNull
    public final RecyclerView recyclerview1;

    @NonNull
    public final RecyclerView recyclerview2;

    @NonNull
    public final RecyclerView recyclerview3;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    @NonNull
    public final IncludeTop1Binding top;

    /**
     * Parameter order mirrors the order in which bind passes the values. Swapping two same-typed
     * arguments such as recyclerview1 and recyclerview2 would still compile, so any change here
     * must be matched in the call in bind.
     */
    private ActApplyNoticeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lin1,
            @NonNull LinearLayout lin2, @NonNull LinearLayout lin3,
            @NonNull RecyclerView recyclerview1, @NonNull RecyclerView recyclerview2,
            @NonNull RecyclerView recyclerview3, @NonNull SmartRefreshLayout smartRefresh,
            @NonNull IncludeTop1Binding top) {
        this.rootView = rootView;
        this.lin1 = lin1;
        this.lin2 = lin2;
        this.lin3 = lin3;
        this.recyclerview1 = recyclerview1;
        this.recyclerview2 = recyclerview2;
        this.recyclerview3 = recyclerview3;
        this.smartRefresh = smartRefresh;
        this.top = top;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActApplyNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActApplyNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent may be null only when attachToParent is false, since addView is called on it
        // otherwise.
        View root = inflater.inflate(R.layout.act_apply_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActApplyNoticeBinding bind(@NonNull View rootView) {
        int id;
        // Because id is reassigned before every lookup, its value at any break is exactly the id
        // just searched for.
        missingId: {
            id = R.id.lin1;
            LinearLayout lin1 = ViewBindings.findChildViewById(rootView, id);
            if (lin1 == null) {
                break missingId;
            }

            id = R.id.lin2;
            LinearLayout lin2 = ViewBindings.findChildViewById(rootView, id);
            if (lin2 == null) {
                break missingId;
            }

            id = R.id.lin3;
            LinearLayout lin3 = ViewBindings.findChildViewById(rootView, id);
            if (lin3 == null) {
                break missingId;
            }

            // If lin1 to lin3 exist but recyclerview1 is absent, the three LinearLayouts are
            // discarded and the exception names recyclerview1, even if recyclerview2 and
            // recyclerview3 are also absent.
            id = R.id.recyclerview1;
            RecyclerView recyclerview1 = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview1 == null) {
                break missingId;
            }

            id = R.id.recyclerview2;
            RecyclerView recyclerview2 = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview2 == null) {
                break missingId;
            }

            id = R.id.recyclerview3;
            RecyclerView recyclerview3 = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview3 == null) {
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
            // Binding the header is the last lookup step before construction.
            IncludeTop1Binding binding_top = IncludeTop1Binding.bind(top);

            // Arguments follow the constructor's parameter order exactly; the cast of the root to
            // LinearLayout is the last thing here that can fail.
            return new ActApplyNoticeBinding((LinearLayout) rootView, lin1, lin2, lin3,
                    recyclerview1, recyclerview2, recyclerview3, smartRefresh, binding_top);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
