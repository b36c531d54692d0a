/*
 * Binds the item_updates layout to sixteen typed child views under its LinearLayout root,
 * including a MaxRecyclerView and a plain RecyclerView side by side. inflate builds the tree
 * without attaching it, optionally adds it to the parent, and then calls bind, so both entry
 * points share one lookup path. bind checks the sixteen ids one after another and constructs the
 * binding only when every one is present. The first gap ends the search and is reported by
 * resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pk.mylibrary.widget.MaxRecyclerView;

import com.zalvalio.cheers.R;

public final class ItemUpdatesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imagePl;

  @NonNull
  public final ImageView imageVideo;

  @NonNull
  public final ImageView imageZan;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final FrameLayout layoutVideo;

  @NonNull
  public final LinearLayout linDel;

  @NonNull
  public final LinearLayout linPl;

  @NonNull
  public final LinearLayout linReply;

  @NonNull
  public final LinearLayout linZan;

  /**
   * Resolved with the MaxRecyclerView type, so the view under maxrecyclerview must be that class
   * or a subclass.
   */
  @NonNull
  public final MaxRecyclerView maxrecyclerview;

  /**
   * Looked up separately from maxrecyclerview under its own id, and both must be present for bind
   * to succeed.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvContContent;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvReplyNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvZf;

  /**
   * Private, so instances come only from bind, which passes only non-null lookup results; the
   * argument order matches the order of the lookups.
   */
  private ItemUpdatesBinding(@NonNull LinearLayout rootView, @NonNull ImageView imagePl,
      @NonNull ImageView imageVideo, @NonNull ImageView imageZan, @NonNull ImageView imgPlay,
      @NonNull FrameLayout layoutVideo, @NonNull LinearLayout linDel, @NonNull LinearLayout linPl,
      @NonNull LinearLayout linReply, @NonNull LinearLayout linZan,
      @NonNull MaxRecyclerView maxrecyclerview, @NonNull RecyclerView recyclerview,
      @NonNull TextView tvContContent, @NonNull TextView tvLikeNum, @NonNull TextView tvReplyNum,
      @NonNull TextView tvTime, @NonNull TextView tvZf) {
    this.rootView = rootView;
    this.imagePl = imagePl;
    this.imageVideo = imageVideo;
    this.imageZan = imageZan;
    this.imgPlay = imgPlay;
    this.layoutVideo = layoutVideo;
    this.linDel = linDel;
    this.linPl = linPl;
    this.linReply = linReply;
    this.linZan = linZan;
    this.maxrecyclerview = maxrecyclerview;
    this.recyclerview = recyclerview;
    this.tvContContent = tvContContent;
    this.tvLikeNum = tvLikeNum;
    this.tvReplyNum = tvReplyNum;
    this.tvTime = tvTime;
    this.tvZf = tvZf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpdatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpdatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout parameters from parent without
    // adding the view. The view is added below only when attachToParent is true, which then needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_updates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpdatesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Every lookup that returns null jumps past the return to the throw below, with id still set
    // to the id that failed. For example, if lin_del is absent, the five lookups before it
    // succeed, id becomes R.id.lin_del, the break fires, and the remaining ten ids are never
    // looked up.
    missingId: {
      id = R.id.image_pl;
      ImageView imagePl = ViewBindings.findChildViewById(rootView, id);
      if (imagePl == null) {
        break missingId;
      }

      id = R.id.image_video;
      ImageView imageVideo = ViewBindings.findChildViewById(rootView, id);
      if (imageVideo == null) {
        break missingId;
      }

      id = R.id.image_zan;
      ImageView imageZan = ViewBindings.findChildViewById(rootView, id);
      if (imageZan == null) {
        break missingId;
      }

      id = R.id.img_play;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.layout_video;
      FrameLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.lin_del;
      LinearLayout linDel = ViewBindings.findChildViewById(rootView, id);
      if (linDel == null) {
        break missingId;
      }

      id = R.id.lin_pl;
      LinearLayout linPl = ViewBindings.findChildViewById(rootView, id);
      if (linPl == null) {
        break missingId;
      }

      id = R.id.lin_reply;
      LinearLayout linReply = ViewBindings.findChildViewById(rootView, id);
      if (linReply == null) {
        break missingId;
      }

      id = R.id.lin_zan;
      LinearLayout linZan = ViewBindings.findChildViewById(rootView, id);
      if (linZan == null) {
        break missingId;
      }

      id = R.id.maxrecyclerview;
      // findChildViewById is generic, so the returned view is cast to MaxRecyclerView on
      // assignment. A view of another class under this id throws ClassCastException rather than
      // taking the missing-view path.
      MaxRecyclerView maxrecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (maxrecyclerview == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_contContent;
      TextView tvContContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContContent == null) {
        break missingId;
      }

      id = R.id.tv_likeNum;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_replyNum;
      TextView tvReplyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_zf;
      TextView tvZf = ViewBindings.findChildViewById(rootView, id);
      if (tvZf == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the root cast to LinearLayout
      // still throws ClassCastException if the layout's root is a different type.
      return new ItemUpdatesBinding((LinearLayout) rootView, imagePl, imageVideo, imageZan, imgPlay,
          layoutVideo, linDel, linPl, linReply, linZan, maxrecyclerview, recyclerview,
          tvContContent, tvLikeNum, tvReplyNum, tvTime, tvZf);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. The
    // exception type is NullPointerException, which callers catching a missing view must expect.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
