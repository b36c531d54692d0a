/*
 * Binds the act_update_password layout, a FrameLayout root with three EditTexts, the image_sure
 * ImageView and the shared top section, to typed fields. Callers inflate the layout or bind an
 * existing tree; inflate always ends in bind. Bind looks up each id in order and fails fast on the
 * first one missing, naming it by resource name. A binding is built only when all five are
 * present, so its fields are never null.
 */
package com.zalvalio.cheers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.cheers.R;

public final class ActUpdatePasswordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText edOldPassword;

  @NonNull
  public final EditText edPassword;

  @NonNull
  public final EditText edPassword1;

  @NonNull
  public final ImageView imageSure;

  /**
   * Nested binding for the included top section, built from the view with id top.
   */
  @NonNull
  public final IncludeTop1Binding top;

  /**
   * Private; bind is the single caller and passes only views it has already found.
   */
  private ActUpdatePasswordBinding(@NonNull FrameLayout rootView, @NonNull EditText edOldPassword,
      @NonNull EditText edPassword, @NonNull EditText edPassword1, @NonNull ImageView imageSure,
      @NonNull IncludeTop1Binding top) {
    this.rootView = rootView;
    this.edOldPassword = edOldPassword;
    this.edPassword = edPassword;
    this.edPassword1 = edPassword1;
    this.imageSure = imageSure;
    this.top = top;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given; parent only shapes the layout params, and
    // attaching happens next if requested.
    View root = inflater.inflate(R.layout.act_update_password, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActUpdatePasswordBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.ed_old_password;
      EditText edOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (edOldPassword == null) {
        // The three EditTexts are checked first. If ed_password and ed_password1 are both missing,
        // the message names ed_password because the search stops at its break.
        break missingId;
      }

      id = R.id.ed_password;
      EditText edPassword = ViewBindings.findChildViewById(rootView, id);
      if (edPassword == null) {
        break missingId;
      }

      id = R.id.ed_password1;
      EditText edPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (edPassword1 == null) {
        break missingId;
      }

      id = R.id.image_sure;
      ImageView imageSure = ViewBindings.findChildViewById(rootView, id);
      if (imageSure == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The nested binding is built last, after all direct views are known to exist.
      IncludeTop1Binding binding_top = IncludeTop1Binding.bind(top);

      // Requires a FrameLayout root; another root type throws ClassCastException after all lookups
      // have passed.
      return new ActUpdatePasswordBinding((FrameLayout) rootView, edOldPassword, edPassword,
          edPassword1, imageSure, binding_top);
    }
    // id holds the failed lookup, so the exception reports exactly one view, the earliest missing
    // one in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
