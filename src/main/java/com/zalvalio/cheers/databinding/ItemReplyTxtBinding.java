/*
 * Binds the item_reply_txt layout. inflate creates the tree and passes it to bind, which checks
 * for the tv_title and view children and builds an object holding them. The root LinearLayout
 * doubles as linInfo, so that field and getRoot() return the same view.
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

public final class ItemReplyTxtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Found under the ID view and typed as plain View, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View view;

  private ItemReplyTxtBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linInfo,
      @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.linInfo = linInfo;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReplyTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReplyTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the view its layout params without attaching it. Attaching
    // happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_reply_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReplyTxtBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its ID.
    int id;
    missingId: {
      // No ID check for linInfo: the root is cast directly, which throws ClassCastException if the
      // layout root is some other type.
      LinearLayout linInfo = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemReplyTxtBinding((LinearLayout) rootView, linInfo, tvTitle, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
