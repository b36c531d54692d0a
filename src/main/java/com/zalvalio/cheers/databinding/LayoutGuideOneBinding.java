/*
 * Wraps the layout_guide_one layout, whose root is a FrameLayout with no child views bound, so
 * getRoot is the only view it exposes. Both inflate overloads hand the inflated view to bind,
 * which checks for null and casts it.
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
 * A view binding class for the layout 'layout/layout_guide_one.xml'.
 * To use, call {@link #inflate} or {@link #bind}.
 */
public final class LayoutGuideOneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutGuideOneBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root afterwards, so bind gets the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.layout_guide_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideOneBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a FrameLayout.
    return new LayoutGuideOneBinding((FrameLayout) rootView);
  }
}
