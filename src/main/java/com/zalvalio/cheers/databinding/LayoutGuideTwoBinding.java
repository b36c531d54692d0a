/*
 * Wraps the layout_guide_two layout, a FrameLayout root with no child views bound, so the binding
 * offers nothing but getRoot. Both inflate paths finish in bind, which rejects null and casts the
 * view.
 */
package com.zalvalio.cheers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvalio.cheers.R;

/**
 * A view binding class for the layout 'layout/layout_guide_two.xml'.
 * To use, call {@link #inflate} or {@link #bind}.
 */
public final class LayoutGuideTwoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutGuideTwoBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root. The manual addView
    // below attaches it when asked.
    View root = inflater.inflate(R.layout.layout_guide_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideTwoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException when bind is handed a view that is not a FrameLayout.
    return new LayoutGuideTwoBinding((FrameLayout) rootView);
  }
}
