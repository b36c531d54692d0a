/*
 * Binds the popup_sex layout: a LinearLayout root with two LinearLayouts, linNan and linNv, and
 * two TextViews, tvCancel and tvSure. Either inflate overload builds the tree. bind then resolves
 * the four children in a fixed order and returns the binding, or throws with the name of the first
 * child it cannot find.
 */
package com.zalvalio.cheers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.cheers.R;

public final class PopupSexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linNan;

  @NonNull
  public final LinearLayout linNv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  private PopupSexBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linNan,
      @NonNull LinearLayout linNv, @NonNull TextView tvCancel, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.linNan = linNan;
    this.linNv = linNv;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies the root's layout params; the root is attached below when asked,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSexBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // For example, if lin_nan and lin_nv are found but tv_cancel is missing, id is R.id.tv_cancel
    // at the break and tv_sure is never looked up. The exception message then carries the name of
    // tv_cancel as getResourceName returns it, in the form package:id/entry.
    missingId: {
      id = R.id.lin_nan;
      LinearLayout linNan = ViewBindings.findChildViewById(rootView, id);
      if (linNan == null) {
        break missingId;
      }

      id = R.id.lin_nv;
      LinearLayout linNv = ViewBindings.findChildViewById(rootView, id);
      if (linNv == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other type throws
      // ClassCastException here, after all four lookups have succeeded.
      return new PopupSexBinding((LinearLayout) rootView, linNan, linNv, tvCancel, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
