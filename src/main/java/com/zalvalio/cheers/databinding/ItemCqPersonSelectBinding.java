/*
 * Gives typed access to the three child views of the item_cq_person_select layout. `inflate`
 * builds the tree and passes its root to `bind`. `bind` finds `image`, `tv_status` and
 * `tv_userName` in that order and builds the binding only when all three exist. Otherwise it
 * throws with the resource name of the first absent id.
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

public final class ItemCqPersonSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView image;

  /**
   * Bound as an `ImageView`, so callers set images, not text, on it.
   */
  @NonNull
  public final ImageView tvStatus;

  @NonNull
  public final TextView tvUserName;

  private ItemCqPersonSelectBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView image,
      @NonNull ImageView tvStatus, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.image = image;
    this.tvStatus = tvStatus;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCqPersonSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCqPersonSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params at this point; adding happens
    // in the next step, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_cq_person_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both `inflate` forms end here, so every binding they return has passed the same checks as a
    // direct `bind` call.
    return bind(root);
  }

  @NonNull
  public static ItemCqPersonSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.image;
      RoundImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_status;
      ImageView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // `bind` also accepts a root built elsewhere, as long as it is a `LinearLayout` holding
      // these three ids; any other root type throws ClassCastException here.
      return new ItemCqPersonSelectBinding((LinearLayout) rootView, image, tvStatus, tvUserName);
    }
    // `id` keeps the id tried last. For instance, when only `tv_userName` is absent, the message
    // names `tv_userName`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
