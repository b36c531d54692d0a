/*
 * Binds the popup_share1 layout, whose root is a FrameLayout, so getRoot and the constructor use
 * that type. Its fields cover a FrameLayout flImage, two RoundImageViews from cn.pk.mylibrary, an
 * ImageView imgCode, four LinearLayouts (linPyq, linQq, linWb, linWx) and two TextViews. Either
 * inflate overload builds the tree and passes it to bind. bind resolves the ten children in a
 * fixed order and either constructs the binding or throws with the name of the first view that is
 * absent.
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

public final class PopupShare1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final RoundImageView imageHead;

  @NonNull
  public final ImageView imgCode;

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

  @NonNull
  public final TextView tvName;

  private PopupShare1Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout flImage,
      @NonNull RoundImageView image, @NonNull RoundImageView imageHead, @NonNull ImageView imgCode,
      @NonNull LinearLayout linPyq, @NonNull LinearLayout linQq, @NonNull LinearLayout linWb,
      @NonNull LinearLayout linWx, @NonNull TextView tvCancel, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flImage = flImage;
    this.image = image;
    this.imageHead = imageHead;
    this.imgCode = imgCode;
    this.linPyq = linPyq;
    this.linQq = linQq;
    this.linWb = linWb;
    this.linWx = linWx;
    this.tvCancel = tvCancel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupShare1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupShare1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root; attaching is done below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_share1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupShare1Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // Lookups run in the order fl_image, image, image_head, img_code, lin_pyq, lin_qq, lin_wb,
    // lin_wx, tv_cancel, tv_name. If lin_wb is missing, the six views before it are found, id is
    // R.id.lin_wb at the break, and the last three are never searched.
    missingId: {
      id = R.id.fl_image;
      FrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.image;
      // The found view is converted to the declared type when it is assigned, so a view with id
      // image that is not a RoundImageView throws ClassCastException instead of reaching the
      // missing-view path.
      RoundImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_head;
      RoundImageView imageHead = ViewBindings.findChildViewById(rootView, id);
      if (imageHead == null) {
        break missingId;
      }

      id = R.id.img_code;
      ImageView imgCode = ViewBindings.findChildViewById(rootView, id);
      if (imgCode == null) {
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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Casting to FrameLayout matches the type that getRoot returns; a layout with another root
      // type throws ClassCastException here, after all ten lookups have succeeded.
      return new PopupShare1Binding((FrameLayout) rootView, flImage, image, imageHead, imgCode,
          linPyq, linQq, linWb, linWx, tvCancel, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
