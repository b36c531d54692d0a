/*
 * Binds the act_my_wallet layout: a LinearLayout root holding two MultiStateView instances, a
 * list, a TabLayout, the shared top header and three text views. Callers either inflate the layout
 * here or hand an existing root to bind. Either way they get an object whose public fields are all
 * non-null. Lookup failure is reported by id name through a NullPointerException, never by a null
 * field.
 */
package com.zalvalio.cheers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pk.mylibrary.widget.MultiStateView;

import com.google.android.material.tabs.TabLayout;
import com.zalvalio.cheers.R;

public final class ActMyWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultiStateView multiStateView;

  /**
   * Distinct from multiStateView above: this field maps to R.id.multistateview and that one to
   * R.id.multiStateView. bind requires both ids, so the layout must contain both.
   */
  @NonNull
  public final MultiStateView multistateview;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final IncludeTop1Binding top;

  @NonNull
  public final TextView tvMx;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSure;

  private ActMyWalletBinding(@NonNull LinearLayout rootView,
      @NonNull MultiStateView multiStateView, @NonNull MultiStateView multistateview,
      @NonNull RecyclerView recyclerview, @NonNull TabLayout tablayout,
      @NonNull IncludeTop1Binding top, @NonNull TextView tvMx, @NonNull TextView tvPrice,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.multiStateView = multiStateView;
    this.multistateview = multistateview;
    this.recyclerview = recyclerview;
    this.tablayout = tablayout;
    this.top = top;
    this.tvMx = tvMx;
    this.tvPrice = tvPrice;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_my_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMyWalletBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order and stop at the first miss, so only one missing id is ever
    // reported even when several are absent.
    missingId: {
      id = R.id.multiStateView;
      MultiStateView multiStateView = ViewBindings.findChildViewById(rootView, id);
      if (multiStateView == null) {
        break missingId;
      }

      id = R.id.multistateview;
      MultiStateView multistateview = ViewBindings.findChildViewById(rootView, id);
      if (multistateview == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The header's own child lookups are delegated to IncludeTop1Binding.bind. Only the presence
      // of R.id.top itself is checked here.
      IncludeTop1Binding binding_top = IncludeTop1Binding.bind(top);

      id = R.id.tv_mx;
      TextView tvMx = ViewBindings.findChildViewById(rootView, id);
      if (tvMx == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout requires the layout's root element to be a LinearLayout;
      // any other root type throws ClassCastException here.
      return new ActMyWalletBinding((LinearLayout) rootView, multiStateView, multistateview,
          recyclerview, tablayout, binding_top, tvMx, tvPrice, tvSure);
    }
    // Example: if tablayout is absent, id still holds R.id.tablayout from the step that broke out,
    // and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
