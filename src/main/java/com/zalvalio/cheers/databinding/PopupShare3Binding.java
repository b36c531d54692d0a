/*
 * Binds the popup_share3 layout: a FrameLayout root, two plain ImageViews (image and imageCode),
 * the four LinearLayouts linPyq, linQq, linWb and linWx, and a cancel TextView. Unlike the other
 * share bindings in this package, it requires no RoundImageView, flImage, imageHead or tvName.
 * Either inflate overload builds the tree and passes it to bind. bind resolves seven children in a
 * fixed order and either constructs the binding or throws with the name of the first view that is
 * missing.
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

import com.zalvalio.cheers.R;

public final class PopupShare3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageCode;

  @NonNull
  public final LinearLayout linPyq;

  @NonNull
  public final LinearLayout linQq;

  @NonNull
  public final LinearLayout linWb;

  @NonNull
  public final LinearLayout linWx;

  @NonNull
  public final TextView tvCancel;

  private PopupShare3Binding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull ImageView imageCode, @NonNull LinearLayout linPyq, @NonNull LinearLayout linQq,
      @NonNull LinearLayout linWb, @NonNull LinearLayout linWx, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.image = image;
    this.imageCode = imageCode;
    this.linPyq = linPyq;
    this.linQq = linQq;
    this.linWb = linWb;
    this.linWx = linWx;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupShare3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupShare3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params to the root; attaching is done below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_share3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupShare3Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // Lookups run in the order image, image_code, lin_pyq, lin_qq, lin_wb, lin_wx, tv_cancel. For
    // example, if lin_qq is missing, three views are found, id equals R.id.lin_qq at the break,
    // the last three are never searched, and the message names lin_qq.
    missingId: {
      id = R.id.image;
      // Here the view with id image is typed as a plain ImageView, so any ImageView subclass found
      // under that id is accepted.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_code;
      ImageView imageCode = ViewBindings.findChildViewById(rootView, id);
      if (imageCode == null) {
        break missingId;
      }

      id = R.id.lin_pyq;
      LinearLayout linPyq = ViewBindings.findChildViewById(rootView, id);
      if (linPyq == null) {
        break missingId;
      }

      id = R.id.lin_qq;
      LinearLayout linQq = ViewBindings.findChildViewById(rootView, id);
      if (linQq == null) {
        break missingId;
      }

      id = R.id.lin_wb;
      LinearLayout linWb = ViewBindings.findChildViewById(rootView, id);
      if (linWb == null) {
        break missingId;
      }

      id = R.id.lin_wx;
      LinearLayout linWx = ViewBindings.findChildViewById(rootView, id);
      if (linWx == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout, matching getRoot; any
      // other root type throws ClassCastException here, after all seven lookups have succeeded.
      return new PopupShare3Binding((FrameLayout) rootView, image, imageCode, linPyq, linQq, linWb,
          linWx, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
