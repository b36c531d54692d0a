/*
 * Binds the act_mode layout to typed fields. inflate builds the view tree and passes its root to
 * bind, which looks up five required views by id and turns the one with id top into a nested
 * IncludeTop2Binding. The private constructor runs only once every lookup has succeeded, so a
 * binding never holds a null view; a missing view makes bind throw instead.
 */
package com.zalvalio.cheers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pk.mylibrary.widget.RoundImageView;

import com.zalvalio.cheers.R;

public final class ActModeBinding implements ViewBinding {
  /**
   * The same object bind received; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final RoundImageView imagePhoto;

  @NonNull
  public final IncludeTop2Binding top;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvYs;

  private ActModeBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull RoundImageView imagePhoto, @NonNull IncludeTop2Binding top,
      @NonNull TextView tvPay, @NonNull TextView tvYs) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.imagePhoto = imagePhoto;
    this.top = top;
    this.tvPay = tvPay;
    this.tvYs = tvYs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, and the addView below attaches it
    // instead. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.act_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActModeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.image_photo;
      RoundImageView imagePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imagePhoto == null) {
        break missingId;
      }

      id = R.id.top;
      // Kept as a plain View because IncludeTop2Binding.bind wraps it. That call runs before
      // tv_pay is checked, so whatever it throws surfaces ahead of any later missing id.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      IncludeTop2Binding binding_top = IncludeTop2Binding.bind(top);

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_ys;
      TextView tvYs = ViewBindings.findChildViewById(rootView, id);
      if (tvYs == null) {
        break missingId;
      }

      return new ActModeBinding((LinearLayout) rootView, checkbox, imagePhoto, binding_top, tvPay,
          tvYs);
    }
    // Example: with checkbox and image_photo present but top absent, id still holds R.id.top, so
    // the message carries top's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
