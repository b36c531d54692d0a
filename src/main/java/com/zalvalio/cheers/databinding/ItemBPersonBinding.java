/*
 * Binds layout item_b_person to typed fields for a FrameLayout root and four children: a
 * FrameLayout, a RoundImageView and two ImageViews. The inflate overloads inflate the layout,
 * optionally add it to a parent, and call bind. bind requires all four ids and throws a
 * NullPointerException naming the first missing one.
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

import cn.pk.mylibrary.widget.RoundImageView;

import com.zalvalio.cheers.R;

public final class ItemBPersonBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is separate from flMore, which is a child found by id fl_more.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flMore;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final ImageView imageBk;

  @NonNull
  public final ImageView ivZcr;

  private ItemBPersonBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flMore,
      @NonNull RoundImageView image, @NonNull ImageView imageBk, @NonNull ImageView ivZcr) {
    this.rootView = rootView;
    this.flMore = flMore;
    this.image = image;
    this.imageBk = imageBk;
    this.ivZcr = ivZcr;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true reaches addView below and throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_b_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBPersonBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // Checked first, so a missing fl_more is reported even if later ids are absent too.
      id = R.id.fl_more;
      FrameLayout flMore = ViewBindings.findChildViewById(rootView, id);
      if (flMore == null) {
        break missingId;
      }

      id = R.id.image;
      RoundImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_bk;
      ImageView imageBk = ViewBindings.findChildViewById(rootView, id);
      if (imageBk == null) {
        break missingId;
      }

      id = R.id.iv_zcr;
      ImageView ivZcr = ViewBindings.findChildViewById(rootView, id);
      if (ivZcr == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all four children are found. A root of any
      // other class throws ClassCastException here.
      return new ItemBPersonBinding((FrameLayout) rootView, flMore, image, imageBk, ivZcr);
    }
    // The message ends with the resource name of the failing id. For example, it ends in id/iv_zcr
    // when only iv_zcr is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
