/*
 * Binds the item_vote_sel_result layout to a LinearLayout, an ImageView, two TextViews and a plain
 * View beneath a ConstraintLayout root that is also exposed as layoutInfo. inflate builds the tree
 * unattached, adds it to the parent on request, and delegates to bind. bind resolves the children
 * in field order, taking layoutInfo from the root between iv_jb and tv_itemContent. It throws a
 * NullPointerException naming the first id not found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.cheers.R;

public final class ItemVoteSelResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final ImageView ivJb;

  @NonNull
  public final ConstraintLayout layoutInfo;

  @NonNull
  public final TextView tvItemContent;

  @NonNull
  public final TextView tvNum;

  /**
   * Typed only as View, so any view class under the id view is accepted without a cast failure.
   */
  @NonNull
  public final View view;

  private ItemVoteSelResultBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout info,
      @NonNull ImageView ivJb, @NonNull ConstraintLayout layoutInfo,
      @NonNull TextView tvItemContent, @NonNull TextView tvNum, @NonNull View view) {
    this.rootView = rootView;
    this.info = info;
    this.ivJb = ivJb;
    this.layoutInfo = layoutInfo;
    this.tvItemContent = tvItemContent;
    this.tvNum = tvNum;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoteSelResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoteSelResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, as the view is added to it here rather
    // than by the inflater.
    View root = inflater.inflate(R.layout.item_vote_sel_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoteSelResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.info;
      LinearLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.iv_jb;
      ImageView ivJb = ViewBindings.findChildViewById(rootView, id);
      if (ivJb == null) {
        break missingId;
      }

      // The root fills this role, so it is cast instead of searched, since findChildViewById looks
      // only below the root. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout layoutInfo = (ConstraintLayout) rootView;

      id = R.id.tv_itemContent;
      TextView tvItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContent == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemVoteSelResultBinding((ConstraintLayout) rootView, info, ivJb, layoutInfo,
          tvItemContent, tvNum, view);
    }
    // id holds the last id assigned before the break; with info and iv_jb found but tv_num
    // missing, it is R.id.tv_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
