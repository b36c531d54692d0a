/*
 * Binds the act_check_order layout: a lin1 container, a MultiStateView, a RecyclerView, a
 * SmartRefreshLayout and the top include wrapped as IncludeTop1Binding. inflate builds the tree
 * from the layout resource and passes the root to bind, the only way to construct an instance.
 * bind checks the five ids in field order and stops at the first missing one, throwing a
 * NullPointerException that names it. The returned object only holds references and has no
 * listeners or state of its own.
 */
package com.zalvalio.cheers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pk.mylibrary.widget.MultiStateView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvalio.cheers.R;

public final class ActCheckOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * This wraps the view found under the top id, so the include's children are reached through this
   * nested binding.
   */
  @NonNull
  public final IncludeTop1Binding top;

  private ActCheckOrderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lin1,
      @NonNull MultiStateView multiStateView, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull IncludeTop1Binding top) {
    this.rootView = rootView;
    this.lin1 = lin1;
    this.multiStateView = multiStateView;
    this.recyclerview = recyclerview;
    this.smartRefresh = smartRefresh;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCheckOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCheckOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_check_order, parent, false);
    // parent must be non-null when attachToParent is true, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind both checks and wraps, so a layout missing any required id fails right at inflation
    // instead of at first use.
    return bind(root);
  }

  @NonNull
  public static ActCheckOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.lin1;
      LinearLayout lin1 = ViewBindings.findChildViewById(rootView, id);
      if (lin1 == null) {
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
      // The include is wrapped right after its root is found. An exception from the nested bind is
      // not caught here.
      IncludeTop1Binding binding_top = IncludeTop1Binding.bind(top);

      // The root is cast to LinearLayout only at this point, after every lookup passed. A root of
      // another type throws ClassCastException, not the missing-id exception.
      return new ActCheckOrderBinding((LinearLayout) rootView, lin1, multiStateView, recyclerview,
          smartRefresh, binding_top);
    }
    // getResourceName turns the recorded integer id into a readable package:id/name string, for
    // example one ending in id/recyclerview when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
