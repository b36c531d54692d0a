/*
 * Wraps the order_type_fragment layout, whose root is a LinearLayout with no child views bound, so
 * getRoot is all it exposes. The inflate overloads inflate the layout and hand the view to bind,
 * which rejects null and casts it.
 */
package com.zalvalio.cheers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvalio.cheers.R;

/**
 * A view binding class for the layout 'layout/order_type_fragment.xml'.
 * To use, call {@link #inflate} or {@link #bind}.
 */
public final class OrderTypeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private OrderTypeFragmentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderTypeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation so the layout root comes back. Adding it to the parent is
    // done by hand, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.order_type_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderTypeFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a LinearLayout.
    return new OrderTypeFragmentBinding((LinearLayout) rootView);
  }
}
