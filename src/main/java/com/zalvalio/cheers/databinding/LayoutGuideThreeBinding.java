/*
 * Wraps the layout_guide_three layout, a FrameLayout root with no child views bound, so the
 * binding holds only that root. The inflate overloads inflate the layout and pass the result to
 * bind, which rejects null and casts it.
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
 * A view binding class for the layout 'layout/layout_guide_three.xml'.
 * To use, call {@link #inflate} or {@link #bind}.
 */
public final class LayoutGuideThreeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutGuideThreeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and adding to the parent happens by hand, so the returned view
    // is the layout root and not the parent.
    View root = inflater.inflate(R.layout.layout_guide_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideThreeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new LayoutGuideThreeBinding((FrameLayout) rootView);
  }
}
