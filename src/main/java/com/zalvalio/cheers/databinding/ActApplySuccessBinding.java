/*
 * Binds the act_apply_success layout, a FrameLayout root with the imageSure image and the included
 * header. inflate creates the tree, and bind resolves the two ids, throwing on the first missing
 * one instead of returning a partial binding.
 */
package com.zalvalio.cheers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.cheers.R;

/**
 * ActApplySuccessBinding的视图
 *
 */
public final class ActApplySuccessBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Non-null for the object's whole life, because the private constructor is called only after
     * bind has found this view.
     */
    @NonNull
    public final ImageView imageSure;

    @NonNull
    public final IncludeTop1Binding top;

    private ActApplySuccessBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageSure,
            @NonNull IncludeTop1Binding top) {
        this.rootView = rootView;
        this.imageSure = imageSure;
        this.top = top;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActApplySuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActApplySuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // If a parent is given, it only shapes the root's layout params here; adding the root to
        // it happens separately below.
        View root = inflater.inflate(R.layout.act_apply_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActApplySuccessBinding bind(@NonNull View rootView) {
        int id;
        // With just two lookups, the reported id is image_sure when both are missing and top when
        // only the header is missing.
        missingId: {
            id = R.id.image_sure;
            ImageView imageSure = ViewBindings.findChildViewById(rootView, id);
            if (imageSure == null) {
                break missingId;
            }

            id = R.id.top;
            View top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }
            IncludeTop1Binding binding_top = IncludeTop1Binding.bind(top);

            // The root is cast to FrameLayout, matching the type that getRoot declares.
            return new ActApplySuccessBinding((FrameLayout) rootView, imageSure, binding_top);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
