/*
 * Binds the ranking layout's views into typed final fields so callers can reach them without
 * repeated lookups. A caller either uses one of the inflate overloads, which end in bind, or
 * passes an already inflated root to bind directly. bind checks every required id in a fixed
 * order, stops at the first one that is absent, and throws an exception naming that resource; when
 * it succeeds, every public field is non-null. The top field holds a nested IncludeTop1Binding
 * built from the included view, not a plain view.
 */
package com.zalvalio.cheers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pk.mylibrary.widget.MultiStateView;
import cn.pk.mylibrary.widget.RoundImageView;

import com.zalvalio.cheers.R;

/**
 * Immutable after construction: the constructor assigns every field once, and bind is the only way
 * to build an instance, so anyone holding one holds every view of the layout.
 */
public final class ActRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCenter;

  @NonNull
  public final ConstraintLayout clLeft;

  @NonNull
  public final ConstraintLayout clRight;

  @NonNull
  public final FrameLayout flCenter;

  @NonNull
  public final FrameLayout flLeft;

  @NonNull
  public final FrameLayout flRight;

  @NonNull
  public final RoundImageView imageCenterHead;

  @NonNull
  public final RoundImageView imageLeftHead;

  @NonNull
  public final RoundImageView imageRightHead;

  @NonNull
  public final ConstraintLayout linRankTop;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final MultiStateView multiStateView1;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Wraps the view found under R.id.top, so that view's own children are reached through this
   * nested binding, not as fields here.
   */
  @NonNull
  public final IncludeTop1Binding top;

  @NonNull
  public final TextView tvCenterName;

  @NonNull
  public final TextView tvCenterPrice;

  @NonNull
  public final TextView tvLeftName;

  @NonNull
  public final TextView tvLeftPrice;

  @NonNull
  public final TextView tvRightName;

  @NonNull
  public final TextView tvRightPrice;

  /**
   * Private so that every instance comes from bind, which never passes a null argument.
   */
  private ActRankingBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clCenter,
      @NonNull ConstraintLayout clLeft, @NonNull ConstraintLayout clRight,
      @NonNull FrameLayout flCenter, @NonNull FrameLayout flLeft, @NonNull FrameLayout flRight,
      @NonNull RoundImageView imageCenterHead, @NonNull RoundImageView imageLeftHead,
      @NonNull RoundImageView imageRightHead, @NonNull ConstraintLayout linRankTop,
      @NonNull MultiStateView multiStateView, @NonNull MultiStateView multiStateView1,
      @NonNull RecyclerView recyclerview, @NonNull IncludeTop1Binding top,
      @NonNull TextView tvCenterName, @NonNull TextView tvCenterPrice, @NonNull TextView tvLeftName,
      @NonNull TextView tvLeftPrice, @NonNull TextView tvRightName, @NonNull TextView tvRightPrice) {
    this.rootView = rootView;
    this.clCenter = clCenter;
    this.clLeft = clLeft;
    this.clRight = clRight;
    this.flCenter = flCenter;
    this.flLeft = flLeft;
    this.flRight = flRight;
    this.imageCenterHead = imageCenterHead;
    this.imageLeftHead = imageLeftHead;
    this.imageRightHead = imageRightHead;
    this.linRankTop = linRankTop;
    this.multiStateView = multiStateView;
    this.multiStateView1 = multiStateView1;
    this.recyclerview = recyclerview;
    this.top = top;
    this.tvCenterName = tvCenterName;
    this.tvCenterPrice = tvCenterPrice;
    this.tvLeftName = tvLeftName;
    this.tvLeftPrice = tvLeftPrice;
    this.tvRightName = tvRightName;
    this.tvRightPrice = tvRightPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout parameters and stays
    // detached; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent to build the root's layout parameters
    // without attaching it, which leaves attachment to the attachToParent flag below.
    View root = inflater.inflate(R.layout.act_ranking, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if an id is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActRankingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block gives every failed lookup a single exit: a break skips the construction at
    // the end and falls through to the throw, with id still holding the id that failed.
    missingId: {
      id = R.id.cl_center;
      // findChildViewById is generic, so the cast to ConstraintLayout happens at this assignment;
      // a view of another type under this id throws ClassCastException here instead of breaking
      // out.
      ConstraintLayout clCenter = ViewBindings.findChildViewById(rootView, id);
      if (clCenter == null) {
        break missingId;
      }

      id = R.id.cl_left;
      ConstraintLayout clLeft = ViewBindings.findChildViewById(rootView, id);
      if (clLeft == null) {
        break missingId;
      }

      id = R.id.cl_right;
      ConstraintLayout clRight = ViewBindings.findChildViewById(rootView, id);
      if (clRight == null) {
        break missingId;
      }

      id = R.id.fl_center;
      FrameLayout flCenter = ViewBindings.findChildViewById(rootView, id);
      if (flCenter == null) {
        break missingId;
      }

      id = R.id.fl_left;
      FrameLayout flLeft = ViewBindings.findChildViewById(rootView, id);
      if (flLeft == null) {
        break missingId;
      }

      id = R.id.fl_right;
      FrameLayout flRight = ViewBindings.findChildViewById(rootView, id);
      if (flRight == null) {
        break missingId;
      }

      id = R.id.image_center_head;
      RoundImageView imageCenterHead = ViewBindings.findChildViewById(rootView, id);
      if (imageCenterHead == null) {
        break missingId;
      }

      id = R.id.image_left_head;
      RoundImageView imageLeftHead = ViewBindings.findChildViewById(rootView, id);
      if (imageLeftHead == null) {
        break missingId;
      }

      id = R.id.image_right_head;
      RoundImageView imageRightHead = ViewBindings.findChildViewById(rootView, id);
      if (imageRightHead == null) {
        break missingId;
      }

      id = R.id.lin_rank_top;
      ConstraintLayout linRankTop = ViewBindings.findChildViewById(rootView, id);
      if (linRankTop == null) {
        break missingId;
      }

      id = R.id.multiStateView;
      MultiStateView multiStateView = ViewBindings.findChildViewById(rootView, id);
      if (multiStateView == null) {
        break missingId;
      }

      id = R.id.multiStateView1;
      MultiStateView multiStateView1 = ViewBindings.findChildViewById(rootView, id);
      if (multiStateView1 == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // Fetched as a plain View because it is handed to IncludeTop1Binding.bind below, not stored
      // directly.
      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Built before the later lookups run, so any exception from IncludeTop1Binding.bind
      // propagates out of this method before any following id is checked.
      IncludeTop1Binding binding_top = IncludeTop1Binding.bind(top);

      id = R.id.tv_center_name;
      TextView tvCenterName = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterName == null) {
        break missingId;
      }

      id = R.id.tv_center_price;
      TextView tvCenterPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterPrice == null) {
        break missingId;
      }

      id = R.id.tv_left_name;
      TextView tvLeftName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftName == null) {
        break missingId;
      }

      id = R.id.tv_left_price;
      TextView tvLeftPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftPrice == null) {
        break missingId;
      }

      id = R.id.tv_right_name;
      TextView tvRightName = ViewBindings.findChildViewById(rootView, id);
      if (tvRightName == null) {
        break missingId;
      }

      id = R.id.tv_right_price;
      TextView tvRightPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRightPrice == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root passed to bind must be a LinearLayout,
      // or this cast throws ClassCastException.
      return new ActRankingBinding((LinearLayout) rootView, clCenter, clLeft, clRight, flCenter,
          flLeft, flRight, imageCenterHead, imageLeftHead, imageRightHead, linRankTop,
          multiStateView, multiStateView1, recyclerview, binding_top, tvCenterName, tvCenterPrice,
          tvLeftName, tvLeftPrice, tvRightName, tvRightPrice);
    }
    // getResourceName gives the full package:type/entry name, so the message names the first
    // missing id in lookup order; for example, if both tv_left_name and tv_right_price are absent,
    // only tv_left_name is reported, because its check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller that wants to catch a layout mismatch must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
