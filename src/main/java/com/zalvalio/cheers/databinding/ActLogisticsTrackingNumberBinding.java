/*
 * Holds non-null references to the views of the act_logistics_tracking_number layout, whose root
 * is a FrameLayout. inflate creates the layout and delegates to bind. bind checks ed_backHuoCode,
 * image_sure, layout_backHuoCompany, top and tv_sel in that order and builds the binding only when
 * all five are present. Otherwise it throws, naming the first absent id.
 */
package com.zalvalio.cheers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActLogisticsTrackingNumberBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText edBackHuoCode;

  @NonNull
  public final ImageView imageSure;

  @NonNull
  public final LinearLayout layoutBackHuoCompany;

  /**
   * Nested binding for the included top bar; the bar's views are reached through this object
   * rather than through fields of this class.
   */
  @NonNull
  public final IncludeTop1Binding top;

  @NonNull
  public final TextView tvSel;

  private ActLogisticsTrackingNumberBinding(@NonNull FrameLayout rootView,
      @NonNull EditText edBackHuoCode, @NonNull ImageView imageSure,
      @NonNull LinearLayout layoutBackHuoCompany, @NonNull IncludeTop1Binding top,
      @NonNull TextView tvSel) {
    this.rootView = rootView;
    this.edBackHuoCode = edBackHuoCode;
    this.imageSure = imageSure;
    this.layoutBackHuoCompany = layoutBackHuoCompany;
    this.top = top;
    this.tvSel = tvSel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLogisticsTrackingNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLogisticsTrackingNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that inflate returns the layout root. When attachToParent is
    // true the root is added to parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.act_logistics_tracking_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLogisticsTrackingNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ed_backHuoCode;
      EditText edBackHuoCode = ViewBindings.findChildViewById(rootView, id);
      if (edBackHuoCode == null) {
        break missingId;
      }

      id = R.id.image_sure;
      ImageView imageSure = ViewBindings.findChildViewById(rootView, id);
      if (imageSure == null) {
        break missingId;
      }

      id = R.id.layout_backHuoCompany;
      LinearLayout layoutBackHuoCompany = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackHuoCompany == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The top lookup yields a plain View, which is handed to IncludeTop1Binding.bind; an
      // exception thrown by that call is not caught here.
      IncludeTop1Binding binding_top = IncludeTop1Binding.bind(top);

      id = R.id.tv_sel;
      TextView tvSel = ViewBindings.findChildViewById(rootView, id);
      if (tvSel == null) {
        break missingId;
      }

      return new ActLogisticsTrackingNumberBinding((FrameLayout) rootView, edBackHuoCode, imageSure,
          layoutBackHuoCompany, binding_top, tvSel);
    }
    // getResourceName turns the numeric id into its full package:id/name form for the message, so
    // a layout lacking tv_sel yields a message ending in that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
