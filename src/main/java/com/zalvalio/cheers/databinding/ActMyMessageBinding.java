/*
 * Binds the act_my_message layout, which is rooted in a FrameLayout, to sixteen typed fields.
 * inflate turns R.layout.act_my_message into views and passes the root to bind. bind looks up each
 * required id in a fixed order, wraps the top view in an IncludeTop1Binding, and builds the
 * binding through the private constructor only when nothing is missing. The first missing id ends
 * the lookup and becomes the message of the thrown exception, so a layout with several absent
 * views still reports a single name.
 */
package com.zalvalio.cheers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pk.mylibrary.widget.MultiStateView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvalio.cheers.R;

public final class ActMyMessageBinding implements ViewBinding {
  /**
   * The inflated root itself; getRoot returns it, and it is never looked up by id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText edContent;

  @NonNull
  public final FrameLayout flNum;

  @NonNull
  public final FrameLayout flNum1;

  @NonNull
  public final LinearLayout linHy;

  @NonNull
  public final LinearLayout linRead;

  @NonNull
  public final LinearLayout linType;

  @NonNull
  public final LinearLayout linXt;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final IncludeTop1Binding top;

  @NonNull
  public final TextView tvAllRead;

  @NonNull
  public final TextView tvHy;

  @NonNull
  public final TextView tvNum1;

  @NonNull
  public final TextView tvNum2;

  @NonNull
  public final TextView tvXt;

  /**
   * All seventeen parameters are positional, and many share types: four LinearLayouts and five
   * TextViews. The argument list in bind must therefore follow this order exactly, because
   * swapping two same-typed arguments compiles but binds fields to the wrong views.
   */
  private ActMyMessageBinding(@NonNull FrameLayout rootView, @NonNull EditText edContent,
      @NonNull FrameLayout flNum, @NonNull FrameLayout flNum1, @NonNull LinearLayout linHy,
      @NonNull LinearLayout linRead, @NonNull LinearLayout linType, @NonNull LinearLayout linXt,
      @NonNull MultiStateView multiStateView, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull IncludeTop1Binding top,
      @NonNull TextView tvAllRead, @NonNull TextView tvHy, @NonNull TextView tvNum1,
      @NonNull TextView tvNum2, @NonNull TextView tvXt) {
    this.rootView = rootView;
    this.edContent = edContent;
    this.flNum = flNum;
    this.flNum1 = flNum1;
    this.linHy = linHy;
    this.linRead = linRead;
    this.linType = linType;
    this.linXt = linXt;
    this.multiStateView = multiStateView;
    this.recyclerview = recyclerview;
    this.smartRefresh = smartRefresh;
    this.top = top;
    this.tvAllRead = tvAllRead;
    this.tvHy = tvHy;
    this.tvNum1 = tvNum1;
    this.tvNum2 = tvNum2;
    this.tvXt = tvXt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is returned detached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView afterwards means bind gets the same
    // root in both cases. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.act_my_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMyMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ed_content;
      EditText edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }

      // fl_num and fl_num1 are separate ids checked in this order; if both are absent, the message
      // names fl_num.
      id = R.id.fl_num;
      FrameLayout flNum = ViewBindings.findChildViewById(rootView, id);
      if (flNum == null) {
        break missingId;
      }

      id = R.id.fl_num1;
      FrameLayout flNum1 = ViewBindings.findChildViewById(rootView, id);
      if (flNum1 == null) {
        break missingId;
      }

      id = R.id.lin_hy;
      LinearLayout linHy = ViewBindings.findChildViewById(rootView, id);
      if (linHy == null) {
        break missingId;
      }

      id = R.id.lin_read;
      LinearLayout linRead = ViewBindings.findChildViewById(rootView, id);
      if (linRead == null) {
        break missingId;
      }

      id = R.id.lin_type;
      LinearLayout linType = ViewBindings.findChildViewById(rootView, id);
      if (linType == null) {
        break missingId;
      }

      id = R.id.lin_xt;
      LinearLayout linXt = ViewBindings.findChildViewById(rootView, id);
      if (linXt == null) {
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
      // This nested bind sits between smartRefresh and tv_all_read, so an exception thrown inside
      // it preempts the checks on the five TextViews that follow.
      IncludeTop1Binding binding_top = IncludeTop1Binding.bind(top);

      id = R.id.tv_all_read;
      TextView tvAllRead = ViewBindings.findChildViewById(rootView, id);
      if (tvAllRead == null) {
        break missingId;
      }

      id = R.id.tv_hy;
      TextView tvHy = ViewBindings.findChildViewById(rootView, id);
      if (tvHy == null) {
        break missingId;
      }

      // tv_num1 and tv_num2 are distinct required views; dropping either from the layout makes
      // every bind of this layout throw.
      id = R.id.tv_num1;
      TextView tvNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum1 == null) {
        break missingId;
      }

      id = R.id.tv_num2;
      TextView tvNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum2 == null) {
        break missingId;
      }

      id = R.id.tv_xt;
      TextView tvXt = ViewBindings.findChildViewById(rootView, id);
      if (tvXt == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a FrameLayout, matching getRoot's declared
      // type; a different root type throws ClassCastException here.
      return new ActMyMessageBinding((FrameLayout) rootView, edContent, flNum, flNum1, linHy,
          linRead, linType, linXt, multiStateView, recyclerview, smartRefresh, binding_top,
          tvAllRead, tvHy, tvNum1, tvNum2, tvXt);
    }
    // getResourceName maps the int id left by the break to its resource name. For example, when
    // only tv_xt is missing, id still holds R.id.tv_xt and the message names tv_xt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
