/*
 * Holds typed references to every required view of the fragment_shop layout, so callers skip
 * repeated id lookups. Both inflate overloads build the view tree and pass it to bind. bind finds
 * each child by id in a fixed order and stops at the first one that is missing. The top area gets
 * its own IncludeTop3Binding, so a child missing inside it fails during that inner bind. All
 * fields are final and set once by the private constructor, so the binding always matches the tree
 * it was built from.
 */
package com.zalvalio.cheers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pk.mylibrary.widget.MultiStateView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvalio.cheers.R;
import com.youth.banner.Banner;

public final class FragmentShopBinding implements ViewBinding {
  /**
   * The root of the inflated tree is kept private and is reached through getRoot, which narrows
   * its type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final EditText edContent;

  @NonNull
  public final FrameLayout layoutCart;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TabLayout tablayout;

  /**
   * Exposed as a nested binding rather than a raw View, so its children are reached as top.title,
   * top.vDot and so on.
   */
  @NonNull
  public final IncludeTop3Binding top;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSearch;

  private FragmentShopBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull EditText edContent, @NonNull FrameLayout layoutCart,
      @NonNull MultiStateView multiStateView, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TabLayout tablayout,
      @NonNull IncludeTop3Binding top, @NonNull TextView tvNum, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.banner = banner;
    this.edContent = edContent;
    this.layoutCart = layoutCart;
    this.multiStateView = multiStateView;
    this.recyclerview = recyclerview;
    this.smartRefresh = smartRefresh;
    this.tablayout = tablayout;
    this.top = top;
    this.tvNum = tvNum;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout params are not worked
    // out against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, while the parent still supplies layout
    // params for the root. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id as soon as a required view is missing.
    int id;
    // Lookups run in this fixed order, so if both ed_content and tv_num are missing, only
    // ed_content is named in the exception.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.ed_content;
      EditText edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.layout_cart;
      FrameLayout layoutCart = ViewBindings.findChildViewById(rootView, id);
      if (layoutCart == null) {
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

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.top;
      // Looked up as a plain View because only IncludeTop3Binding knows its concrete type and its
      // children.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // This inner bind can throw for its own missing children before tv_num and tv_search are
      // ever checked.
      IncludeTop3Binding binding_top = IncludeTop3Binding.bind(top);

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout. Any other root type fails here with
      // ClassCastException, even after every lookup has succeeded.
      return new FragmentShopBinding((FrameLayout) rootView, banner, edContent, layoutCart,
          multiStateView, recyclerview, smartRefresh, tablayout, binding_top, tvNum, tvSearch);
    }
    // Turns the numeric id left by the last lookup into its full resource name, in the form
    // package:id/ed_content, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
