/*
 * Binds the popup_game4_step3 layout to typed final fields. Its LinearLayout root holds two
 * RoundImageView pictures, four ImageViews paired as iv1/iv1B and iv2/iv2B, a close image and
 * three text views. A caller either calls inflate, which builds the view tree and hands it to
 * bind, or calls bind on a tree it already holds. bind looks up all ten children in a fixed order
 * and builds the binding only after every one is found, so a returned instance never has a null
 * field.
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

public final class PopupGame4Step3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final RoundImageView image2;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv1B;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv2B;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserName2;

  /**
   * Private, so every instance comes from bind, which has already checked each view for null.
   */
  private PopupGame4Step3Binding(@NonNull LinearLayout rootView, @NonNull RoundImageView image,
      @NonNull RoundImageView image2, @NonNull ImageView iv1, @NonNull ImageView iv1B,
      @NonNull ImageView iv2, @NonNull ImageView iv2B, @NonNull ImageView ivClose,
      @NonNull TextView tvSure, @NonNull TextView tvUserName, @NonNull TextView tvUserName2) {
    this.rootView = rootView;
    this.image = image;
    this.image2 = image2;
    this.iv1 = iv1;
    this.iv1B = iv1B;
    this.iv2 = iv2;
    this.iv2B = iv2B;
    this.ivClose = ivClose;
    this.tvSure = tvSure;
    this.tvUserName = tvUserName;
    this.tvUserName2 = tvUserName2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupGame4Step3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupGame4Step3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the parent only supplies layout params for the root, and the attach
    // is done by the addView below. A true attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_game4_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupGame4Step3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block and skips the constructor. For example, if image,
    // image2 and iv1 are found but iv1_b is not, id still holds R.id.iv1_b when the break fires,
    // and the three views already found are discarded.
    missingId: {
      id = R.id.image;
      // findChildViewById is generic, so the result is cast to the declared type when it is
      // assigned. A view of another class under this id throws ClassCastException rather than
      // returning null.
      RoundImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image2;
      RoundImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv1_b;
      ImageView iv1B = ViewBindings.findChildViewById(rootView, id);
      if (iv1B == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv2_b;
      ImageView iv2B = ViewBindings.findChildViewById(rootView, id);
      if (iv2B == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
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

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new PopupGame4Step3Binding((LinearLayout) rootView, image, image2, iv1, iv1B, iv2,
          iv2B, ivClose, tvSure, tvUserName, tvUserName2);
    }
    // Reached only through a break, so id is the first id that was not found. getResourceName
    // turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
