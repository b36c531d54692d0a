/*
 * Binds the registration layout's views into typed final fields under a FrameLayout root. The
 * inflate overloads inflate R.layout.act_register and hand the root to bind, which checks each
 * required id in turn and throws on the first missing one, naming it. Unlike the other bindings
 * here, it builds no nested include binding; every field is a direct view.
 */
package com.zalvalio.cheers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.cheers.R;

public final class ActRegisterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText edPassword;

  @NonNull
  public final EditText edPhoneNumber;

  @NonNull
  public final EditText edVerifyCode;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final TextView title;

  /**
   * tvIntoLogin is a LinearLayout and tvRegister an ImageView despite their prefixes; bind casts
   * to these declared types, so code that treats them as text views will not compile against this
   * binding.
   */
  @NonNull
  public final LinearLayout tvIntoLogin;

  @NonNull
  public final ImageView tvRegister;

  @NonNull
  public final TextView tvYs;

  @NonNull
  public final TextView tvYzm;

  private ActRegisterBinding(@NonNull FrameLayout rootView, @NonNull CheckBox checkbox,
      @NonNull EditText edPassword, @NonNull EditText edPhoneNumber, @NonNull EditText edVerifyCode,
      @NonNull ImageView leftImg, @NonNull TextView title, @NonNull LinearLayout tvIntoLogin,
      @NonNull ImageView tvRegister, @NonNull TextView tvYs, @NonNull TextView tvYzm) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.edPassword = edPassword;
    this.edPhoneNumber = edPhoneNumber;
    this.edVerifyCode = edVerifyCode;
    this.leftImg = leftImg;
    this.title = title;
    this.tvIntoLogin = tvIntoLogin;
    this.tvRegister = tvRegister;
    this.tvYs = tvYs;
    this.tvYzm = tvYzm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root without parent-derived layout parameters; the caller attaches
    // getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_register, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break from any failed lookup skips the constructor call and reaches the throw, with id
    // naming that lookup.
    missingId: {
      id = R.id.checkbox;
      // The generic lookup casts at this assignment, so a view of another type under R.id.checkbox
      // throws ClassCastException instead of being reported as missing.
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.ed_password;
      EditText edPassword = ViewBindings.findChildViewById(rootView, id);
      if (edPassword == null) {
        break missingId;
      }

      id = R.id.ed_phoneNumber;
      EditText edPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (edPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ed_verifyCode;
      EditText edVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (edVerifyCode == null) {
        break missingId;
      }

      id = R.id.left_img;
      ImageView leftImg = ViewBindings.findChildViewById(rootView, id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_into_login;
      LinearLayout tvIntoLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvIntoLogin == null) {
        break missingId;
      }

      id = R.id.tv_register;
      ImageView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_ys;
      TextView tvYs = ViewBindings.findChildViewById(rootView, id);
      if (tvYs == null) {
        break missingId;
      }

      id = R.id.tv_yzm;
      TextView tvYzm = ViewBindings.findChildViewById(rootView, id);
      if (tvYzm == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast needs the root to be a FrameLayout.
      return new ActRegisterBinding((FrameLayout) rootView, checkbox, edPassword, edPhoneNumber,
          edVerifyCode, leftImg, title, tvIntoLogin, tvRegister, tvYs, tvYzm);
    }
    // Names the first missing id in lookup order; if checkbox is absent, it is the one reported,
    // even when other ids are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
