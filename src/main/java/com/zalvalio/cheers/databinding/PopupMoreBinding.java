/*
 * Wraps the popup_more layout so callers get its root LinearLayout and four child views as typed
 * final fields. Both inflate overloads build the view tree and then hand it to bind, and bind can
 * also be called on a tree that was inflated elsewhere. bind looks up every child by id before
 * building the object, so an instance only exists when all four were found. Otherwise it throws a
 * NullPointerException that names the missing id.
 */
package com.zalvalio.cheers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.cheers.R;

public final class PopupMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageCode;

  @NonNull
  public final LinearLayout layoutChat;

  @NonNull
  public final LinearLayout layoutLh;

  @NonNull
  public final LinearLayout layoutReport;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has already
   * checked against null.
   */
  private PopupMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageCode,
      @NonNull LinearLayout layoutChat, @NonNull LinearLayout layoutLh,
      @NonNull LinearLayout layoutReport) {
    this.rootView = rootView;
    this.imageCode = imageCode;
    this.layoutChat = layoutChat;
    this.layoutLh = layoutLh;
    this.layoutReport = layoutReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root rather than parent, and bind needs that root;
    // parent is still passed so the root gets layout params from it. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.popup_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMoreBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before the lookup, so a break leaves the first missing id behind.
    // With image_code found and layout_chat absent, the message names layout_chat and the two
    // later lookups never run.
    missingId: {
      id = R.id.image_code;
      ImageView imageCode = ViewBindings.findChildViewById(rootView, id);
      if (imageCode == null) {
        break missingId;
      }

      id = R.id.layout_chat;
      LinearLayout layoutChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutChat == null) {
        break missingId;
      }

      id = R.id.layout_lh;
      LinearLayout layoutLh = ViewBindings.findChildViewById(rootView, id);
      if (layoutLh == null) {
        break missingId;
      }

      id = R.id.layout_report;
      LinearLayout layoutReport = ViewBindings.findChildViewById(rootView, id);
      if (layoutReport == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even after every
      // child was found.
      return new PopupMoreBinding((LinearLayout) rootView, imageCode, layoutChat, layoutLh,
          layoutReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
