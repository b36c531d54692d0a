/*
 * Binds the item_vip layout, whose FrameLayout root is exposed both through getRoot and as flInfo,
 * together with two TextViews. bind takes flInfo straight from the root, then resolves tv_cardName
 * and tv_price, and throws a NullPointerException naming the first one absent.
 */
package com.zalvalio.cheers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.cheers.R;

public final class ItemVipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind assigns both from the one root view.
   */
  @NonNull
  public final FrameLayout flInfo;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvPrice;

  private ItemVipBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flInfo,
      @NonNull TextView tvCardName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.flInfo = flInfo;
    this.tvCardName = tvCardName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // flInfo is the root itself, so it is cast rather than looked up, since findChildViewById
      // searches only beneath the root. A root of another type throws ClassCastException here,
      // before any lookup.
      FrameLayout flInfo = (FrameLayout) rootView;

      id = R.id.tv_cardName;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ItemVipBinding((FrameLayout) rootView, flInfo, tvCardName, tvPrice);
    }
    // id always holds a value here, because every break follows an assignment to id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
