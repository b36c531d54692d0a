/*
 * Binds the popup_game4_wait layout to typed final fields. Its LinearLayout root holds two
 * RoundImageView pictures, a close image, a start image, two user-name texts and two wait texts.
 * inflate builds the tree and passes it to bind, and bind can also be called on a tree the caller
 * already holds. bind looks up the eight children in a fixed order and constructs the binding only
 * when all are present, so a returned instance has no null field.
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

public final class PopupGame4WaitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final RoundImageView image2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserName2;

  @NonNull
  public final TextView tvWait;

  @NonNull
  public final TextView tvWait2;

  /**
   * Private; bind is the only caller, and it passes only views it has already checked for null.
   */
  private PopupGame4WaitBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView image,
      @NonNull RoundImageView image2, @NonNull ImageView ivClose, @NonNull ImageView ivStart,
      @NonNull TextView tvUserName, @NonNull TextView tvUserName2, @NonNull TextView tvWait,
      @NonNull TextView tvWait2) {
    this.rootView = rootView;
    this.image = image;
    this.image2 = image2;
    this.ivClose = ivClose;
    this.ivStart = ivStart;
    this.tvUserName = tvUserName;
    this.tvUserName2 = tvUserName2;
    this.tvWait = tvWait;
    this.tvWait2 = tvWait2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupGame4WaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupGame4WaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. Attaching is left to the addView below,
    // which runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_game4_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupGame4WaitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block and skips the constructor. If ivStart is missing, for
    // instance, id still equals R.id.iv_start at the break, while image, image2 and ivClose, found
    // before it, are dropped.
    missingId: {
      id = R.id.image;
      RoundImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image2;
      RoundImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_userName2;
      TextView tvUserName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName2 == null) {
        break missingId;
      }

      id = R.id.tv_wait;
      TextView tvWait = ViewBindings.findChildViewById(rootView, id);
      if (tvWait == null) {
        break missingId;
      }

      id = R.id.tv_wait2;
      TextView tvWait2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWait2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new PopupGame4WaitBinding((LinearLayout) rootView, image, image2, ivClose, ivStart,
          tvUserName, tvUserName2, tvWait, tvWait2);
    }
    // Reachable only after a break, so id names the first missing view, which the message reports
    // in readable resource-name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
