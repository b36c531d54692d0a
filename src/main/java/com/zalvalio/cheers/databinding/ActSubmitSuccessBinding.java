/*
 * Wraps the act_submit_success layout so callers reach its root FrameLayout, the image_sure
 * ImageView and the nested top binding as typed fields instead of repeated view lookups. Callers
 * either inflate, which creates the view tree and then hands it to bind, or call bind on a tree
 * they already have. Either way bind checks every required view before any object exists, so a
 * returned binding never holds a null field.
 */
package com.zalvalio.cheers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.cheers.R;

public final class ActSubmitSuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageSure;

  /**
   * Holds a nested binding rather than a plain View, built from the view with id top so that its
   * own children are reached through it.
   */
  @NonNull
  public final IncludeTop1Binding top;

  private ActSubmitSuccessBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageSure,
      @NonNull IncludeTop1Binding top) {
    this.rootView = rootView;
    this.imageSure = imageSure;
    this.top = top;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSubmitSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSubmitSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false in every case; parent only supplies layout params here, and
    // attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.act_submit_success, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSubmitSuccessBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.image_sure;
      ImageView imageSure = ViewBindings.findChildViewById(rootView, id);
      if (imageSure == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      IncludeTop1Binding binding_top = IncludeTop1Binding.bind(top);

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ActSubmitSuccessBinding((FrameLayout) rootView, imageSure, binding_top);
    }
    // Reached only through a break, so id names the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
