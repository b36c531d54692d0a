/*
 * Binds the act_update_phone layout, a FrameLayout root with two EditTexts, the image_sure
 * ImageView, the tv_yzm TextView and the shared top section, to typed fields. The inflate
 * overloads create the tree and delegate to bind. Bind checks each id in a fixed order, building
 * the nested top binding midway, and throws on the first view it cannot find. The constructor runs
 * only when all five are present, so a binding never carries a null field.
 */
package com.zalvalio.cheers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.cheers.R;

public final class ActUpdatePhoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText edPhoneNumber;

  @NonNull
  public final EditText edYzm;

  @NonNull
  public final ImageView imageSure;

  /**
   * Nested binding for the included top section rather than a raw View.
   */
  @NonNull
  public final IncludeTop1Binding top;

  @NonNull
  public final TextView tvYzm;

  /**
   * Private, so bind is the only path in and every argument is already non-null.
   */
  private ActUpdatePhoneBinding(@NonNull FrameLayout rootView, @NonNull EditText edPhoneNumber,
      @NonNull EditText edYzm, @NonNull ImageView imageSure, @NonNull IncludeTop1Binding top,
      @NonNull TextView tvYzm) {
    this.rootView = rootView;
    this.edPhoneNumber = edPhoneNumber;
    this.edYzm = edYzm;
    this.imageSure = imageSure;
    this.top = top;
    this.tvYzm = tvYzm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here in every case; parent, if any, only provides layout params.
    View root = inflater.inflate(R.layout.act_update_phone, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActUpdatePhoneBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.ed_phoneNumber;
      EditText edPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (edPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ed_yzm;
      // Lookup order decides the message. If ed_yzm and tv_yzm are both absent, ed_yzm is reported
      // because it is checked first.
      EditText edYzm = ViewBindings.findChildViewById(rootView, id);
      if (edYzm == null) {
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
      // The top binding is created before tv_yzm is checked. If tv_yzm is then missing, this
      // nested binding is discarded and the exception names tv_yzm.
      IncludeTop1Binding binding_top = IncludeTop1Binding.bind(top);

      id = R.id.tv_yzm;
      TextView tvYzm = ViewBindings.findChildViewById(rootView, id);
      if (tvYzm == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout; another root type throws ClassCastException.
      return new ActUpdatePhoneBinding((FrameLayout) rootView, edPhoneNumber, edYzm, imageSure,
          binding_top, tvYzm);
    }
    // Reached only by a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
