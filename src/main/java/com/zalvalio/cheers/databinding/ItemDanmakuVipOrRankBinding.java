/*
 * Gives typed access to the thirteen child views of the item_danmaku_vip_or_rank layout, whose
 * root is a `ConstraintLayout`. Both `inflate` forms build the tree from
 * `R.layout.item_danmaku_vip_or_rank` and end in `bind`. `bind` walks the child ids in a fixed
 * order, from `image` through `tv_orderScene`, and stops at the first one that is absent. Only
 * when all thirteen are found does it call the private constructor, whose parameters follow that
 * same order. The result is an immutable set of references that callers fill with data for each
 * message.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pk.mylibrary.widget.RoundImageView;

import com.zalvalio.cheers.R;

public final class ItemDanmakuVipOrRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final ImageView imageRk;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final ImageView ivRank1Ys;

  @NonNull
  public final ImageView ivTxk;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivVipYs;

  /**
   * A `FrameLayout` child, so it is found by id like the image views rather than taken from the
   * root.
   */
  @NonNull
  public final FrameLayout layoutHead;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final LinearLayout linRankBg;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderScene;

  /**
   * The parameter order has to match the argument order in `bind`. Several neighbours share a type
   * (five `ImageView`s, two `LinearLayout`s, three `TextView`s), so a swap between them would
   * still compile but put views in the wrong fields.
   */
  private ItemDanmakuVipOrRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView image, @NonNull ImageView imageRk, @NonNull ImageView ivRank,
      @NonNull ImageView ivRank1Ys, @NonNull ImageView ivTxk, @NonNull ImageView ivVip,
      @NonNull ImageView ivVipYs, @NonNull FrameLayout layoutHead, @NonNull LinearLayout lin,
      @NonNull LinearLayout linRankBg, @NonNull TextView tvMsg, @NonNull TextView tvName,
      @NonNull TextView tvOrderScene) {
    this.rootView = rootView;
    this.image = image;
    this.imageRk = imageRk;
    this.ivRank = ivRank;
    this.ivRank1Ys = ivRank1Ys;
    this.ivTxk = ivTxk;
    this.ivVip = ivVip;
    this.ivVipYs = ivVipYs;
    this.layoutHead = layoutHead;
    this.lin = lin;
    this.linRankBg = linRankBg;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
    this.tvOrderScene = tvOrderScene;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDanmakuVipOrRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent, so the caller must add `getRoot()` to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDanmakuVipOrRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent here lets the inflater apply the root's layout params attributes as that
    // parent would interpret them, while attaching is left to the following check.
    View root = inflater.inflate(R.layout.item_danmaku_vip_or_rank, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; `attachToParent` true with no parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDanmakuVipOrRankBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.image;
      RoundImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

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

      // `iv_rank1_ys` is checked only after `image`, `image_rk` and `iv_rank` succeed, so a layout
      // lacking both `iv_rank` and `iv_rank1_ys` reports `iv_rank`.
      id = R.id.iv_rank1_ys;
      ImageView ivRank1Ys = ViewBindings.findChildViewById(rootView, id);
      if (ivRank1Ys == null) {
        break missingId;
      }

      id = R.id.iv_txk;
      ImageView ivTxk = ViewBindings.findChildViewById(rootView, id);
      if (ivTxk == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.iv_vip_ys;
      ImageView ivVipYs = ViewBindings.findChildViewById(rootView, id);
      if (ivVipYs == null) {
        break missingId;
      }

      // The lookup's declared type is `FrameLayout`, so a view with this id must be a
      // `FrameLayout` or the assignment fails with ClassCastException.
      id = R.id.layout_head;
      FrameLayout layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.lin_rank_bg;
      LinearLayout linRankBg = ViewBindings.findChildViewById(rootView, id);
      if (linRankBg == null) {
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

      // The constructor runs only after all thirteen lookups succeed, so a returned binding never
      // has a null field.
      return new ItemDanmakuVipOrRankBinding((ConstraintLayout) rootView, image, imageRk, ivRank,
          ivRank1Ys, ivTxk, ivVip, ivVipYs, layoutHead, lin, linRankBg, tvMsg, tvName, tvOrderScene);
    }
    // The name comes from the id kept at the break. For example, if every view through
    // `lin_rank_bg` exists but `tv_msg` does not, the message names `tv_msg`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
