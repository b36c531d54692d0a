/*
 * Binds the popup_clink_glasses layout, a LinearLayout root, to two ImageViews, a RoundImageView,
 * a nested LinearLayout and a TextView. Both inflate overloads end in bind, which finds each
 * required id in turn and builds the binding only if all five are present. The first missing id
 * stops the search and is reported by its resource name in a NullPointerException.
 */
package com.zalvalio.cheers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * A view binding class for the layout 'layout/popup_clink_glasses.xml'.
 * To use, call {@link #inflate} or {@link #bind}.
 */
public final class PopupClinkGlassesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final RoundImageView imageHead;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final LinearLayout linInfo;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so the fields are set only from bind, after each view has been checked for null.
   */
  private PopupClinkGlassesBinding(@NonNull LinearLayout rootView, @NonNull ImageView image1,
      @NonNull RoundImageView imageHead, @NonNull ImageView ivStart, @NonNull LinearLayout linInfo,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.image1 = image1;
    this.imageHead = imageHead;
    this.ivStart = ivStart;
    this.linInfo = linInfo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupClinkGlassesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupClinkGlassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the layout root is returned, and attaches it by hand only when
    // asked; that path needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_clink_glasses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupClinkGlassesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step records its id before the search, so a break leaves id on the missing view. For
    // example, if lin_info is missing, id is R.id.lin_info and tv_name is not searched for.
    missingId: {
      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image_head;
      RoundImageView imageHead = ViewBindings.findChildViewById(rootView, id);
      if (imageHead == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.lin_info;
      LinearLayout linInfo = ViewBindings.findChildViewById(rootView, id);
      if (linInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all five views were found. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new PopupClinkGlassesBinding((LinearLayout) rootView, image1, imageHead, ivStart,
          linInfo, tvName);
    }
    // Maps the numeric id to its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
