/*
 * Binds the act_forget_password_next layout to a holder of final, typed view references with the
 * same seven children as the first forget-password binding. Those are two password fields, a phone
 * field, the ed_yzm field, the header include, an image view and a text view. inflate builds the
 * tree and delegates to bind, which checks each id in turn and only then calls the private
 * constructor.
 */
package com.zalvalio.cheers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.cheers.R;

/**
 * 忘记密码
 */
public final class ActForgetPasswordNextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edPassword;

  @NonNull
  public final EditText edPassword1;

  @NonNull
  public final EditText edPhoneNumber;

  @NonNull
  public final EditText edYzm;

  /**
   * Holds a nested binding, not a View. bind converts the view found under id top with
   * IncludeTop1Binding.bind, so the header's children are reached as top's own fields.
   */
  @NonNull
  public final IncludeTop1Binding top;

  @NonNull
  public final ImageView tvSure;

  @NonNull
  public final TextView tvYzm;

  private ActForgetPasswordNextBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edPassword, @NonNull EditText edPassword1, @NonNull EditText edPhoneNumber,
      @NonNull EditText edYzm, @NonNull IncludeTop1Binding top, @NonNull ImageView tvSure,
      @NonNull TextView tvYzm) {
    this.rootView = rootView;
    this.edPassword = edPassword;
    this.edPassword1 = edPassword1;
    this.edPhoneNumber = edPhoneNumber;
    this.edYzm = edYzm;
    this.top = top;
    this.tvSure = tvSure;
    this.tvYzm = tvYzm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActForgetPasswordNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActForgetPasswordNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and parent, if supplied, only shapes the root's
    // layout params. Attaching is done by addView, so a null parent with attachToParent true fails
    // with NullPointerException.
    View root = inflater.inflate(R.layout.act_forget_password_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActForgetPasswordNextBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps past the return to the throw below, with id still set to the last id tried.
    // The order here therefore decides which view is reported when several are missing:
    // ed_password is reported before tv_sure.
    missingId: {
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

      id = R.id.ed_phoneNumber;
      EditText edPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (edPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ed_yzm;
      EditText edYzm = ViewBindings.findChildViewById(rootView, id);
      if (edYzm == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      IncludeTop1Binding binding_top = IncludeTop1Binding.bind(top);

      id = R.id.tv_sure;
      ImageView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_yzm;
      TextView tvYzm = ViewBindings.findChildViewById(rootView, id);
      if (tvYzm == null) {
        break missingId;
      }

      return new ActForgetPasswordNextBinding((LinearLayout) rootView, edPassword, edPassword1,
          edPhoneNumber, edYzm, binding_top, tvSure, tvYzm);
    }
    // Converts the numeric id back to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
