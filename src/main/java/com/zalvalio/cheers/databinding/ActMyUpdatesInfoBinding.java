/*
 * Binds the act_my_updates_info layout into final typed fields. These cover image views, a
 * FrameLayout, three LinearLayouts, a MaxRecyclerView alongside a plain RecyclerView, a
 * MultiStateView, a SmartRefreshLayout, five TextViews and the included top bar. Callers obtain an
 * instance through inflate, which inflates the layout detached, attaches it on request, and always
 * delegates to bind. Alternatively they call bind directly on a tree they inflated themselves.
 * bind checks eighteen child ids one at a time and constructs the object only when all resolve, so
 * no public field is ever null. A missing id ends in a NullPointerException naming it.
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
import cn.pk.mylibrary.widget.MultiStateView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvalio.cheers.R;

public final class ActMyUpdatesInfoBinding implements ViewBinding {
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
  public final LinearLayout linZan;

  @NonNull
  public final MaxRecyclerView maxrecyclerview;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final IncludeTop1Binding top;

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
   * The constructor is private and is called only at the end of bind, which guarantees that each
   * argument was found in the tree.
   */
  private ActMyUpdatesInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imagePl,
      @NonNull ImageView imageVideo, @NonNull ImageView imageZan, @NonNull ImageView imgPlay,
      @NonNull FrameLayout layoutVideo, @NonNull LinearLayout linDel, @NonNull LinearLayout linPl,
      @NonNull LinearLayout linZan, @NonNull MaxRecyclerView maxrecyclerview,
      @NonNull MultiStateView multiStateView, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull IncludeTop1Binding top,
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
    this.linZan = linZan;
    this.maxrecyclerview = maxrecyclerview;
    this.multiStateView = multiStateView;
    this.recyclerview = recyclerview;
    this.smartRefresh = smartRefresh;
    this.top = top;
    this.tvContContent = tvContContent;
    this.tvLikeNum = tvLikeNum;
    this.tvReplyNum = tvReplyNum;
    this.tvTime = tvTime;
    this.tvZf = tvZf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // getRoot returns the LinearLayout given to bind. Every field of this binding lies beneath
    // that root, so detaching it takes them all along.
    return rootView;
  }

  @NonNull
  public static ActMyUpdatesInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the inflater ignores the root's layout_ attributes and
    // the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyUpdatesInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching yields layout params suited to that parent
    // while leaving the choice to attach with the caller. The returned root is therefore always
    // this layout's own root.
    View root = inflater.inflate(R.layout.act_my_updates_info, parent, false);
    if (attachToParent) {
      // addView is invoked on the parent directly, so attachToParent must only be true when a
      // parent was supplied.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMyUpdatesInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup stores its id before searching, so a break leaves id pointing at the view that
    // was missing. If tv_likeNum is absent, the thirteen earlier lookups succeed, the fourteenth
    // breaks, and the error names tv_likeNum.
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
      // The local's declared type fixes what each id must be. If the view with layout_video is not
      // a FrameLayout, the assignment fails with ClassCastException rather than taking the
      // missing-view path.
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

      id = R.id.lin_zan;
      LinearLayout linZan = ViewBindings.findChildViewById(rootView, id);
      if (linZan == null) {
        break missingId;
      }

      id = R.id.maxrecyclerview;
      // maxrecyclerview and recyclerview are separate ids, and both must be present for the
      // binding to be built.
      MaxRecyclerView maxrecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (maxrecyclerview == null) {
        break missingId;
      }

      id = R.id.multiStateView;
      MultiStateView multiStateView = ViewBindings.findChildViewById(rootView, id);
      if (multiStateView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The top bar is wrapped in its own binding as soon as it is found, before the TextView
      // lookups that follow it.
      IncludeTop1Binding binding_top = IncludeTop1Binding.bind(top);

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

      // The root is cast unchecked, so this step also requires the layout's outermost element to
      // be a LinearLayout.
      return new ActMyUpdatesInfoBinding((LinearLayout) rootView, imagePl, imageVideo, imageZan,
          imgPlay, layoutVideo, linDel, linPl, linZan, maxrecyclerview, multiStateView, recyclerview,
          smartRefresh, binding_top, tvContContent, tvLikeNum, tvReplyNum, tvTime, tvZf);
    }
    // getResourceName converts the stored id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
