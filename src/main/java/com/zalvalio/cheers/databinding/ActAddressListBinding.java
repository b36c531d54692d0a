/*
 * Binds the act_address_list layout: a FrameLayout root containing a MultiStateView, a
 * RecyclerView, the included top header and the viewAdd frame. The one-argument inflate delegates
 * to the three-argument form, which inflates, optionally attaches and then calls bind. bind checks
 * the four ids in a fixed order and builds the object only when none is missing.
 */
package com.zalvalio.cheers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pk.mylibrary.widget.MultiStateView;

import com.zalvalio.cheers.R;

/**
 * ActAddressListBinding的视图
 *
 */
public final class ActAddressListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MultiStateView multiStateView;

    @NonNull
    public final RecyclerView recyclerview;

    /**
     * Holds the IncludeTop1Binding made from the view with id top, not that view itself.
     */
    @NonNull
    public final IncludeTop1Binding top;

    @NonNull
    public final FrameLayout viewAdd;

    private ActAddressListBinding(@NonNull FrameLayout rootView,
            @NonNull MultiStateView multiStateView, @NonNull RecyclerView recyclerview,
            @NonNull IncludeTop1Binding top, @NonNull FrameLayout viewAdd) {
        this.rootView = rootView;
        this.multiStateView = multiStateView;
        this.recyclerview = recyclerview;
        this.top = top;
        this.viewAdd = viewAdd;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActAddressListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActAddressListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater. When it is true, the root is added with
        // addView afterwards, so parent must then be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.act_address_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActAddressListBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves this block with id set to the lookup that failed; falling out of the
        // block always ends in the throw below.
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

            id = R.id.top;
            View top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }
            IncludeTop1Binding binding_top = IncludeTop1Binding.bind(top);

            id = R.id.view_add;
            FrameLayout viewAdd = ViewBindings.findChildViewById(rootView, id);
            if (viewAdd == null) {
                break missingId;
            }

            // The root cast to FrameLayout is the last step, done after all four children were
            // found.
            return new ActAddressListBinding((FrameLayout) rootView, multiStateView, recyclerview,
                    binding_top, viewAdd);
        }
        // getResourceName gives the full package:type/entry form, so a missing view_add shows up
        // as an id/view_add entry in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
