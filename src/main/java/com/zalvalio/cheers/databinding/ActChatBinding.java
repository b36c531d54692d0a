/*
 * Maps the act_chat layout onto typed fields and wraps the lin_top include in its own
 * IncludeImTopBinding. inflate creates the tree and forwards the root to bind. bind checks
 * empty_view, image and lin_top in that order and throws on the first one that is absent. The root
 * is cast to RelativeLayout only after all lookups succeed.
 */
package com.zalvalio.cheers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.cheers.R;

public final class ActChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final ImageView image;

  /**
   * This nested binding is built from the view found under lin_top, so the include's children are
   * reached through it, not through this class.
   */
  @NonNull
  public final IncludeImTopBinding linTop;

  private ActChatBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout emptyView,
      @NonNull ImageView image, @NonNull IncludeImTopBinding linTop) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.image = image;
    this.linTop = linTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.empty_view;
      RelativeLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lin_top;
      // It is fetched as a plain View because only the nested binding needs its concrete type.
      View linTop = ViewBindings.findChildViewById(rootView, id);
      if (linTop == null) {
        break missingId;
      }
      // This runs only after lin_top is known to be present. Any exception from the nested bind
      // propagates unchanged instead of going through the missing-id message below.
      IncludeImTopBinding binding_linTop = IncludeImTopBinding.bind(linTop);

      return new ActChatBinding((RelativeLayout) rootView, emptyView, image, binding_linTop);
    }
    // For example, if empty_view is present but image is absent, id holds R.id.image here and the
    // message ends in a name like package:id/image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
