/*
 * Binds the act_hz_auth layout: inflate builds the tree from R.layout.act_hz_auth and bind
 * resolves nine IDs under its FrameLayout root into typed fields. These are two EditText inputs,
 * two FrameLayout containers, two RoundImageView images, a TextView at image_sure, a description
 * TextView and an included header wrapped by IncludeTop2Binding. bind checks them in a fixed order
 * and throws a NullPointerException naming the first missing ID. When it succeeds, every field of
 * the returned object is non-null.
 */
package com.zalvalio.cheers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pk.mylibrary.widget.RoundImageView;

import com.zalvalio.cheers.R;

public final class ActHzAuthBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText edIdCardNumber;

  @NonNull
  public final EditText edRealName;

  /**
   * frame1 and frame2 share a type, so only their IDs tell them apart in bind.
   */
  @NonNull
  public final FrameLayout frame1;

  @NonNull
  public final FrameLayout frame2;

  /**
   * Declared as TextView, so the view at R.id.image_sure must be a TextView or a subclass, or the
   * typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView imageSure;

  @NonNull
  public final RoundImageView imgF;

  @NonNull
  public final RoundImageView imgZ;

  /**
   * The header here is an IncludeTop2Binding, so this layout's include must match what
   * IncludeTop2Binding.bind expects, which differs from the header classes bound in the other
   * screens.
   */
  @NonNull
  public final IncludeTop2Binding top;

  @NonNull
  public final TextView tvDes;

  private ActHzAuthBinding(@NonNull FrameLayout rootView, @NonNull EditText edIdCardNumber,
      @NonNull EditText edRealName, @NonNull FrameLayout frame1, @NonNull FrameLayout frame2,
      @NonNull TextView imageSure, @NonNull RoundImageView imgF, @NonNull RoundImageView imgZ,
      @NonNull IncludeTop2Binding top, @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.edIdCardNumber = edIdCardNumber;
    this.edRealName = edRealName;
    this.frame1 = frame1;
    this.frame2 = frame2;
    this.imageSure = imageSure;
    this.imgF = imgF;
    this.imgZ = imgZ;
    this.top = top;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActHzAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHzAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the method gets the layout root back; a true attachToParent then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.act_hz_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActHzAuthBinding bind(@NonNull View rootView) {
    int id;
    // Each block sets id before its lookup, so after a break id holds the first missing view's ID,
    // and the views after it are never looked up.
    missingId: {
      id = R.id.ed_idCardNumber;
      EditText edIdCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (edIdCardNumber == null) {
        break missingId;
      }

      id = R.id.ed_realName;
      EditText edRealName = ViewBindings.findChildViewById(rootView, id);
      if (edRealName == null) {
        break missingId;
      }

      id = R.id.frame1;
      FrameLayout frame1 = ViewBindings.findChildViewById(rootView, id);
      if (frame1 == null) {
        break missingId;
      }

      id = R.id.frame2;
      FrameLayout frame2 = ViewBindings.findChildViewById(rootView, id);
      if (frame2 == null) {
        break missingId;
      }

      id = R.id.image_sure;
      TextView imageSure = ViewBindings.findChildViewById(rootView, id);
      if (imageSure == null) {
        break missingId;
      }

      id = R.id.img_f;
      RoundImageView imgF = ViewBindings.findChildViewById(rootView, id);
      if (imgF == null) {
        break missingId;
      }

      id = R.id.img_z;
      RoundImageView imgZ = ViewBindings.findChildViewById(rootView, id);
      if (imgZ == null) {
        break missingId;
      }

      id = R.id.top;
      // Found as a plain View because its type is left to IncludeTop2Binding. An exception from
      // that bind call passes straight out of this method.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      IncludeTop2Binding binding_top = IncludeTop2Binding.bind(top);

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      // Three pairs share a type (EditText, FrameLayout, RoundImageView), so swapping either
      // member of a pair here would compile yet bind the wrong view.
      return new ActHzAuthBinding((FrameLayout) rootView, edIdCardNumber, edRealName, frame1,
          frame2, imageSure, imgF, imgZ, binding_top, tvDes);
    }
    // getResourceName expands the stored ID into package:type/entry form. For example, a missing
    // img_z yields a message ending in its full R.id.img_z name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
