/*
 * Binds the act_order_submit_success layout, whose root is a FrameLayout, to three required
 * children: image_home, image_sure and the included top header. inflate builds the layout and
 * hands its root to bind. bind looks up each ID in that order and returns an instance only when
 * all three are present; otherwise it throws, naming the first one that is missing.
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

public final class ActOrderSubmitSuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageHome;

  @NonNull
  public final ImageView imageSure;

  @NonNull
  public final IncludeTop1Binding top;

  private ActOrderSubmitSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageHome, @NonNull ImageView imageSure,
      @NonNull IncludeTop1Binding top) {
    this.rootView = rootView;
    this.imageHome = imageHome;
    this.imageSure = imageSure;
    this.top = top;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActOrderSubmitSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActOrderSubmitSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately below, so bind
    // always receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.act_order_submit_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActOrderSubmitSuccessBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's ID.
    int id;
    missingId: {
      id = R.id.image_home;
      ImageView imageHome = ViewBindings.findChildViewById(rootView, id);
      if (imageHome == null) {
        break missingId;
      }

      // image_sure is checked only after image_home, so if both are absent the error names
      // image_home.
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
      // The header's children are resolved inside IncludeTop1Binding, and this screen keeps that
      // binding in top.
      IncludeTop1Binding binding_top = IncludeTop1Binding.bind(top);

      // Fails with ClassCastException if the view passed to bind is not a FrameLayout.
      return new ActOrderSubmitSuccessBinding((FrameLayout) rootView, imageHome, imageSure,
          binding_top);
    }
    // The id still holds the ID of the failed lookup, and it is turned into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
