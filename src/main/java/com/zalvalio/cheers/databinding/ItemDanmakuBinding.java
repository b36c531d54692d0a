/*
 * Gives typed access to the views of the item_danmaku layout, whose root is a `FrameLayout`.
 * `inflate` builds the tree from `R.layout.item_danmaku` and hands the root to `bind`. `bind`
 * finds two images, the `lin` container and three text views in a fixed order. The binding is
 * built only when all six exist; otherwise `bind` throws naming the first missing id. `getRoot()`
 * returns the `FrameLayout` type, so callers get frame-specific methods without a cast.
 */
package com.zalvalio.cheers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.cheers.R;

public final class ItemDanmakuBinding implements ViewBinding {
  /**
   * Typed as `FrameLayout`, so the layout's top element must be a `FrameLayout` for `bind` to
   * succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageRk;

  @NonNull
  public final ImageView ivRank;

  /**
   * Unlike the root, `lin` here is a child found by id, so it is a different view from
   * `getRoot()`.
   */
  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderScene;

  private ItemDanmakuBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageRk,
      @NonNull ImageView ivRank, @NonNull LinearLayout lin, @NonNull TextView tvMsg,
      @NonNull TextView tvName, @NonNull TextView tvOrderScene) {
    this.rootView = rootView;
    this.imageRk = imageRk;
    this.ivRank = ivRank;
    this.lin = lin;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
    this.tvOrderScene = tvOrderScene;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDanmakuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDanmakuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation happens once per call; each call produces a new view tree and a new binding, so
    // rows do not share views.
    View root = inflater.inflate(R.layout.item_danmaku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDanmakuBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.image_rk;
      ImageView imageRk = ViewBindings.findChildViewById(rootView, id);
      if (imageRk == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      // The order of lookups sets which id appears in the error when several are missing. Here
      // `lin` is checked after both images, so a layout lacking `lin` and `tv_msg` reports `lin`.
      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_orderScene;
      TextView tvOrderScene = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderScene == null) {
        break missingId;
      }

      // The `FrameLayout` cast runs last, after all six lookups succeed; a root of another type
      // passes the lookups but fails here.
      return new ItemDanmakuBinding((FrameLayout) rootView, imageRk, ivRank, lin, tvMsg, tvName,
          tvOrderScene);
    }
    // The message is built from the resource name of `id`, so it identifies the view by package,
    // type and entry name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
