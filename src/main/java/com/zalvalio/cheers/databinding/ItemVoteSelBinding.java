/*
 * Binds the item_vote_sel layout: an ImageView and a TextView under a LinearLayout root that also
 * serves as layoutInfo. Inflation and direct binding meet in bind. bind resolves iv_g, takes
 * layoutInfo from the root, resolves tv_title, and throws a NullPointerException naming the first
 * absent id.
 */
package com.zalvalio.cheers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.cheers.R;

public final class ItemVoteSelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivG;

  /**
   * Same instance as rootView, so changes through either reference affect one view.
   */
  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final TextView tvTitle;

  private ItemVoteSelBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivG,
      @NonNull LinearLayout layoutInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivG = ivG;
    this.layoutInfo = layoutInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoteSelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoteSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vote_sel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoteSelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The root is not looked up, so only iv_g and tv_title can trigger the break. If iv_g is
    // present and tv_title is not, id equals R.id.tv_title when the name is resolved below.
    missingId: {
      id = R.id.iv_g;
      ImageView ivG = ViewBindings.findChildViewById(rootView, id);
      if (ivG == null) {
        break missingId;
      }

      LinearLayout layoutInfo = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast twice, once for layoutInfo and once here, and both casts refer to the
      // same object.
      return new ItemVoteSelBinding((LinearLayout) rootView, ivG, layoutInfo, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
