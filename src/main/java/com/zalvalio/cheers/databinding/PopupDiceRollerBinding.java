/*
 * Binds the popup_dice_roller layout, a LinearLayout root, to nine child views: four ImageViews, a
 * RoundImageView and four TextViews. Both inflate overloads funnel into bind, which looks up each
 * required id in a fixed order. It builds the binding only if all nine views are present. At the
 * first id not found it stops and throws a NullPointerException carrying that id's resource name,
 * so later ids are never searched.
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
 * A view binding class for the layout 'layout/popup_dice_roller.xml'.
 * To use, call {@link #inflate} or {@link #bind}.
 */
public final class PopupDiceRollerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final RoundImageView imageHead;

  @NonNull
  public final ImageView ivStart;

  /**
   * Typed as ImageView despite the prefix. bind requires the view under tv_close to be an
   * ImageView, so text methods are not available on this field.
   */
  @NonNull
  public final ImageView tvClose;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances exist only after bind has checked all nine views for null.
   */
  private PopupDiceRollerBinding(@NonNull LinearLayout rootView, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull ImageView image3, @NonNull RoundImageView imageHead,
      @NonNull ImageView ivStart, @NonNull ImageView tvClose, @NonNull TextView tvDes,
      @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.imageHead = imageHead;
    this.ivStart = ivStart;
    this.tvClose = tvClose;
    this.tvDes = tvDes;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDiceRollerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDiceRollerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation so bind gets the layout root. The root is added to the
    // parent afterwards only when attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_dice_roller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDiceRollerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so a break leaves it naming the missing view. For
    // example, if image3 is missing, id is R.id.image3 and the five lookups after it are skipped.
    missingId: {
      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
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

      id = R.id.tv_close;
      // The assignment casts the result to ImageView, so a TextView under this id would throw
      // ClassCastException here rather than returning null.
      ImageView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast assumes a LinearLayout root and
      // throws ClassCastException otherwise.
      return new PopupDiceRollerBinding((LinearLayout) rootView, image1, image2, image3, imageHead,
          ivStart, tvClose, tvDes, tvName, tvTime);
    }
    // Turns the numeric id into its resource name for the message of the exception that follows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
