/*
 * Gives callers direct, typed references to the views of the item_into_info layout, so they never
 * have to look them up again. Both inflate overloads end in bind. bind finds twelve required child
 * views by ID, casts the root to ConstraintLayout and hands everything to the private constructor.
 * Only bind creates instances, and only after every lookup has succeeded, so every public field is
 * non-null for the life of the object. A layout without any one of these IDs makes bind throw; it
 * never returns a partly filled binding.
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

public final class ItemIntoInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flHead;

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

  @NonNull
  public final FrameLayout layoutHead;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final LinearLayout linRankBg;

  @NonNull
  public final TextView tvMsg;

  /**
   * Called only from bind, after every argument has been checked for null, so it only stores the
   * references.
   */
  private ItemIntoInfoBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flHead,
      @NonNull RoundImageView image, @NonNull ImageView imageRk, @NonNull ImageView ivRank,
      @NonNull ImageView ivRank1Ys, @NonNull ImageView ivTxk, @NonNull ImageView ivVip,
      @NonNull ImageView ivVipYs, @NonNull FrameLayout layoutHead, @NonNull LinearLayout lin,
      @NonNull LinearLayout linRankBg, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.flHead = flHead;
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
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater does not turn the root element's layout_ attributes into
    // layout params, so whoever later adds the root to a container has to supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the item root rather than the parent;
    // the parent only provides layout params. Attaching happens separately below. If
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_into_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a view is missing the exception is thrown when
    // the root is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ItemIntoInfoBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the failure path can name the missing one.
    int id;
    missingId: {
      // Each lookup searches rootView's descendants, in the same order as the constructor
      // parameters; the first null breaks out of the block.
      id = R.id.fl_head;
      FrameLayout flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
        break missingId;
      }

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

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ItemIntoInfoBinding((ConstraintLayout) rootView, flHead, image, imageRk, ivRank,
          ivRank1Ys, ivTxk, ivVip, ivVipYs, layoutHead, lin, linRankBg, tvMsg);
    }
    // Reached only through a break, so id still holds the first ID that was not found.
    // getResourceName turns it into a name such as package:id/fl_head. If fl_head and tv_msg were
    // both absent, only fl_head would be reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
