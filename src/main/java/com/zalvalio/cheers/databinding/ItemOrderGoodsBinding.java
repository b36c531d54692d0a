/*
 * Wraps the item_order_goods layout, exposing its RoundImageView and four text views beneath a
 * LinearLayout root. Callers get an instance from inflate, which builds the layout and calls bind,
 * or from bind with a view they already hold. bind verifies each ID and refuses to build a partial
 * binding. getRoot then gives the LinearLayout to place in a list or container.
 */
package com.zalvalio.cheers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pk.mylibrary.widget.RoundImageView;

import com.zalvalio.cheers.R;

public final class ItemOrderGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final TextView tvGname;

  @NonNull
  public final TextView tvMomey;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTk;

  /**
   * Only bind calls this, after all five lookups have returned non-null views.
   */
  private ItemOrderGoodsBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView image,
      @NonNull TextView tvGname, @NonNull TextView tvMomey, @NonNull TextView tvTime,
      @NonNull TextView tvTk) {
    this.rootView = rootView;
    this.image = image;
    this.tvGname = tvGname;
    this.tvMomey = tvMomey;
    this.tvTime = tvTime;
    this.tvTk = tvTk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching to any container. The optional addView afterwards is what places
    // the row into parent, and it requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_order_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderGoodsBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // The IDs image, tv_momey and tv_time also appear in other row layouts. findChildViewById
    // searches only under this root, so those other rows do not affect the result.
    missingId: {
      id = R.id.image;
      RoundImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_gname;
      TextView tvGname = ViewBindings.findChildViewById(rootView, id);
      if (tvGname == null) {
        break missingId;
      }

      id = R.id.tv_momey;
      TextView tvMomey = ViewBindings.findChildViewById(rootView, id);
      if (tvMomey == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tk;
      TextView tvTk = ViewBindings.findChildViewById(rootView, id);
      if (tvTk == null) {
        break missingId;
      }

      return new ItemOrderGoodsBinding((LinearLayout) rootView, image, tvGname, tvMomey, tvTime,
          tvTk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
