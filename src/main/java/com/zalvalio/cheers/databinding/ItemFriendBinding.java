/*
 * Gives typed access to the views of the item_friend layout. `inflate` builds the tree from
 * `R.layout.item_friend` and hands its root to `bind`. `bind` finds the head image and six text
 * views in a fixed order, from `image_head` to `tv_userName`. The binding is built only when all
 * seven exist; otherwise `bind` throws naming the first missing id. The root is a `LinearLayout`,
 * and the fields are final, so each binding keeps the same views for its lifetime.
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

import cn.pk.mylibrary.widget.RoundImageView;

import com.zalvalio.cheers.R;

public final class ItemFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView imageHead;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvDelFs;

  @NonNull
  public final TextView tvGz;

  @NonNull
  public final TextView tvOrderScene;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * The six `TextView` parameters share a type, so their order must match the argument order in
   * `bind`; a swap would compile but put views in the wrong fields.
   */
  private ItemFriendBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView imageHead,
      @NonNull TextView tvChat, @NonNull TextView tvDelFs, @NonNull TextView tvGz,
      @NonNull TextView tvOrderScene, @NonNull TextView tvTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.imageHead = imageHead;
    this.tvChat = tvChat;
    this.tvDelFs = tvDelFs;
    this.tvGz = tvGz;
    this.tvOrderScene = tvOrderScene;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent; the caller is responsible for adding `getRoot()` to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_friend, parent, false);
    if (attachToParent) {
      // Only reached when `attachToParent` is true, which requires a non-null parent; otherwise
      // this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.image_head;
      RoundImageView imageHead = ViewBindings.findChildViewById(rootView, id);
      if (imageHead == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      // Checks run in order and stop at the first absence. For example, a layout missing
      // `tv_del_fs` and `tv_time` reports only `tv_del_fs`.
      id = R.id.tv_del_fs;
      TextView tvDelFs = ViewBindings.findChildViewById(rootView, id);
      if (tvDelFs == null) {
        break missingId;
      }

      id = R.id.tv_gz;
      TextView tvGz = ViewBindings.findChildViewById(rootView, id);
      if (tvGz == null) {
        break missingId;
      }

      id = R.id.tv_orderScene;
      TextView tvOrderScene = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderScene == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The last lookup; reaching the constructor below means all seven ids resolved.
      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The `LinearLayout` cast is the final requirement: a root of another type throws
      // ClassCastException here despite every child being found.
      return new ItemFriendBinding((LinearLayout) rootView, imageHead, tvChat, tvDelFs, tvGz,
          tvOrderScene, tvTime, tvUserName);
    }
    // `id` holds the last id assigned before the break, so the message names the view that stopped
    // the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
