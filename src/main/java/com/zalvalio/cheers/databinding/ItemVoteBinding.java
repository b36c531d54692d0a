/*
 * Binds the item_vote layout: an EditText and an ImageView under a LinearLayout root, which is
 * also exposed as flInfo. Both inflate overloads hand the new tree to bind. bind looks up
 * ed_content, takes flInfo from the root, then looks up iv_del, and fails with a
 * NullPointerException naming the first missing id.
 */
package com.zalvalio.cheers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.cheers.R;

public final class ItemVoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edContent;

  /**
   * Refers to the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout flInfo;

  @NonNull
  public final ImageView ivDel;

  private ItemVoteBinding(@NonNull LinearLayout rootView, @NonNull EditText edContent,
      @NonNull LinearLayout flInfo, @NonNull ImageView ivDel) {
    this.rootView = rootView;
    this.edContent = edContent;
    this.flInfo = flInfo;
    this.ivDel = ivDel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below, so a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ed_content;
      EditText edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a missing ed_content is reported before a wrong
      // root type could raise ClassCastException. No lookup is needed, because findChildViewById
      // searches only the root's descendants.
      LinearLayout flInfo = (LinearLayout) rootView;

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      return new ItemVoteBinding((LinearLayout) rootView, edContent, flInfo, ivDel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
