/*
 * Gives typed references to the views of the fragment_near layout, whose root is a FrameLayout.
 * The inflate methods build the tree from R.layout.fragment_near and pass its root to bind. bind
 * checks each required id in turn, wraps the view under id top in an IncludeTop3Binding, and hands
 * everything to the private constructor. The first missing view aborts binding with a
 * NullPointerException naming its resource, so an instance never holds a null field.
 */
package com.zalvalio.cheers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pk.mylibrary.widget.RoundImageView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvalio.cheers.R;

/**
 * All fields are final and the constructor is private, so instances come only from bind.
 */
public final class FragmentNearBinding implements ViewBinding {
    /**
     * bind casts the view it receives to FrameLayout, so the layout's top element must be one.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final EditText edContent;

    @NonNull
    public final ImageView imageCenter;

    /**
     * Typed as RoundImageView, so the view under image_head must be of that class; otherwise the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final RoundImageView imageHead;

    @NonNull
    public final ImageView ivNext;

    @NonNull
    public final ImageView ivRing;

    @NonNull
    public final LinearLayout layoutLocation;

    @NonNull
    public final ConstraintLayout layoutUser;

    @NonNull
    public final LinearLayout linLeftCity;

    /**
     * Only the reference is held; no refresh or load listeners are attached here, so the caller
     * must set them up.
     */
    @NonNull
    public final SmartRefreshLayout smartRefresh;

    @NonNull
    public final IncludeTop3Binding top;

    @NonNull
    public final TextView tvAuthorize;

    @NonNull
    public final TextView tvCity;

    @NonNull
    public final TextView tvSearch;

    private FragmentNearBinding(@NonNull FrameLayout rootView, @NonNull EditText edContent,
            @NonNull ImageView imageCenter, @NonNull RoundImageView imageHead,
            @NonNull ImageView ivNext, @NonNull ImageView ivRing,
            @NonNull LinearLayout layoutLocation, @NonNull ConstraintLayout layoutUser,
            @NonNull LinearLayout linLeftCity, @NonNull SmartRefreshLayout smartRefresh,
            @NonNull IncludeTop3Binding top, @NonNull TextView tvAuthorize, @NonNull TextView tvCity,
            @NonNull TextView tvSearch) {
        this.rootView = rootView;
        this.edContent = edContent;
        this.imageCenter = imageCenter;
        this.imageHead = imageHead;
        this.ivNext = ivNext;
        this.ivRing = ivRing;
        this.layoutLocation = layoutLocation;
        this.layoutUser = layoutUser;
        this.linLeftCity = linLeftCity;
        this.smartRefresh = smartRefresh;
        this.top = top;
        this.tvAuthorize = tvAuthorize;
        this.tvCity = tvCity;
        this.tvSearch = tvSearch;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNearBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent for layout params but never lets the inflater attach; attachToParent
     * may be true only with a non-null parent, since parent.addView is called directly.
     */
    @NonNull
    public static FragmentNearBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the layout's own root rather than parent, which bind needs to
        // cast and search.
        View root = inflater.inflate(R.layout.fragment_near, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds all ids below. Lookups run in a fixed order, and the
     * first null ends binding.
     */
    @NonNull
    public static FragmentNearBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup writes id first, so a break out of this block leaves id naming the missing
        // view for the error path.
        missingId: {
            id = R.id.ed_content;
            EditText edContent = ViewBindings.findChildViewById(rootView, id);
            if (edContent == null) {
                break missingId;
            }

            id = R.id.image_center;
            ImageView imageCenter = ViewBindings.findChildViewById(rootView, id);
            if (imageCenter == null) {
                break missingId;
            }

            id = R.id.image_head;
            RoundImageView imageHead = ViewBindings.findChildViewById(rootView, id);
            if (imageHead == null) {
                break missingId;
            }

            id = R.id.iv_next;
            ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
            if (ivNext == null) {
                break missingId;
            }

            id = R.id.iv_ring;
            ImageView ivRing = ViewBindings.findChildViewById(rootView, id);
            if (ivRing == null) {
                break missingId;
            }

            id = R.id.layout_location;
            LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
            if (layoutLocation == null) {
                break missingId;
            }

            id = R.id.layout_user;
            ConstraintLayout layoutUser = ViewBindings.findChildViewById(rootView, id);
            if (layoutUser == null) {
                break missingId;
            }

            id = R.id.lin_left_city;
            LinearLayout linLeftCity = ViewBindings.findChildViewById(rootView, id);
            if (linLeftCity == null) {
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
            // Built only after top passed its null check; the field holds this binding, not the
            // found view.
            IncludeTop3Binding binding_top = IncludeTop3Binding.bind(top);

            id = R.id.tv_authorize;
            TextView tvAuthorize = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthorize == null) {
                break missingId;
            }

            id = R.id.tv_city;
            TextView tvCity = ViewBindings.findChildViewById(rootView, id);
            if (tvCity == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded; the cast throws ClassCastException if
            // rootView is not a FrameLayout.
            return new FragmentNearBinding((FrameLayout) rootView, edContent, imageCenter, imageHead,
                    ivNext, ivRing, layoutLocation, layoutUser, linLeftCity, smartRefresh,
                    binding_top, tvAuthorize, tvCity, tvSearch);
        }
        // getResourceName gives the package:id/entry form; for example, a layout lacking
        // tv_search, with every earlier view present, yields a message ending in :id/tv_search.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
