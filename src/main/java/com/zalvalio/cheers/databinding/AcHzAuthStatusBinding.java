/*
 * Holds typed references to the views of the ac_hz_auth_status layout, so callers can reach them
 * without their own lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up every required child by id in a fixed order. It then either returns a fully
 * populated instance or throws on the first id it cannot find. The top field wraps the included
 * header through IncludeTop2Binding rather than holding a plain view, and the root itself is
 * reachable only through getRoot.
 */
package com.zalvalio.cheers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pk.mylibrary.widget.RoundImageView;

import com.zalvalio.cheers.R;

/**
 * AcHzAuthStatusBinding的视图
 *
 */
public final class AcHzAuthStatusBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and returned by getRoot; bind casts it to
     * FrameLayout, so a layout with a different root type fails there.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout frame1;

    @NonNull
    public final FrameLayout frame2;

    @NonNull
    public final ImageView imageShz;

    @NonNull
    public final ImageView imageStatus;

    @NonNull
    public final TextView imageSure;

    @NonNull
    public final RoundImageView imgF;

    @NonNull
    public final RoundImageView imgZ;

    @NonNull
    public final LinearLayout linTop;

    @NonNull
    public final IncludeTop2Binding top;

    @NonNull
    public final TextView tvIdCardNumber;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvUserName;

    /**
     * Private, so bind is the only way to build one and every field has already passed its null
     * check when this runs.
     */
    private AcHzAuthStatusBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frame1,
            @NonNull FrameLayout frame2, @NonNull ImageView imageShz,
            @NonNull ImageView imageStatus, @NonNull TextView imageSure,
            @NonNull RoundImageView imgF, @NonNull RoundImageView imgZ,
            @NonNull LinearLayout linTop, @NonNull IncludeTop2Binding top,
            @NonNull TextView tvIdCardNumber, @NonNull TextView tvStatus,
            @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.frame1 = frame1;
        this.frame2 = frame2;
        this.imageShz = imageShz;
        this.imageStatus = imageStatus;
        this.imageSure = imageSure;
        this.imgF = imgF;
        this.imgZ = imgZ;
        this.linTop = linTop;
        this.top = top;
        this.tvIdCardNumber = tvIdCardNumber;
        this.tvStatus = tvStatus;
        this.tvUserName = tvUserName;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AcHzAuthStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AcHzAuthStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached, so the parent is used only to build the root's layout
        // params. Attaching is left to the explicit addView below, which needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.ac_hz_auth_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcHzAuthStatusBinding bind(@NonNull View rootView) {
        // id is declared outside the labelled block and set before each lookup, so after any break
        // it still names the view that was not found.
        int id;
        missingId: {
            id = R.id.frame1;
            FrameLayout frame1 = ViewBindings.findChildViewById(rootView, id);
            if (frame1 == null) {
                break missingId;
            }

            id = R.id.frame2;
            FrameLayout frame2 = ViewBindings.findChildViewById(rootView, id);
            if (frame2 == null) {
                break missingId;
            }

            id = R.id.image_shz;
            ImageView imageShz = ViewBindings.findChildViewById(rootView, id);
            if (imageShz == null) {
                break missingId;
            }

            id = R.id.image_status;
            ImageView imageStatus = ViewBindings.findChildViewById(rootView, id);
            if (imageStatus == null) {
                break missingId;
            }

            id = R.id.image_sure;
            TextView imageSure = ViewBindings.findChildViewById(rootView, id);
            if (imageSure == null) {
                break missingId;
            }

            id = R.id.img_f;
            RoundImageView imgF = ViewBindings.findChildViewById(rootView, id);
            if (imgF == null) {
                break missingId;
            }

            id = R.id.img_z;
            RoundImageView imgZ = ViewBindings.findChildViewById(rootView, id);
            if (imgZ == null) {
                break missingId;
            }

            id = R.id.lin_top;
            LinearLayout linTop = ViewBindings.findChildViewById(rootView, id);
            if (linTop == null) {
                break missingId;
            }

            id = R.id.top;
            // Fetched as a plain View and handed to IncludeTop2Binding.bind; a null here breaks
            // out before that call is ever made.
            View top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }
            IncludeTop2Binding binding_top = IncludeTop2Binding.bind(top);

            id = R.id.tv_idCardNumber;
            TextView tvIdCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvIdCardNumber == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_userName;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeed; the root cast is evaluated after them,
            // so a missing child is reported before a wrong root type would be.
            return new AcHzAuthStatusBinding((FrameLayout) rootView, frame1, frame2, imageShz,
                    imageStatus, imageSure, imgF, imgZ, linTop, binding_top, tvIdCardNumber,
                    tvStatus, tvUserName);
        }
        // If frame1 and frame2 are found but image_shz is not, id still holds R.id.image_shz.
        // getResourceName turns it into a package:id/image_shz style name, and the message is the
        // fixed prefix followed by that name. Only the first missing id is ever reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
