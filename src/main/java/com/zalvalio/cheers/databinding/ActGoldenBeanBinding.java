/*
 * Holds typed references for the act_golden_bean layout: an image view, a RecyclerView, the
 * tv_price text view and the header include. The inflate overloads build the tree. bind then looks
 * up each id, converts the include to an IncludeTop1Binding, and creates the immutable holder only
 * after every lookup succeeds.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.cheers.R;

/**
 * 金豆
 */
public final class ActGoldenBeanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageSure;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final IncludeTop1Binding top;

  @NonNull
  public final TextView tvPrice;

  private ActGoldenBeanBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageSure,
      @NonNull RecyclerView recyclerview, @NonNull IncludeTop1Binding top,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.imageSure = imageSure;
    this.recyclerview = recyclerview;
    this.top = top;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActGoldenBeanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGoldenBeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag defers attaching to addView below. If attachToParent is true and parent is
    // null, that call throws NullPointerException.
    View root = inflater.inflate(R.layout.act_golden_bean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGoldenBeanBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and each sets id first, so the thrown message names the first
    // missing view. If only tv_price is absent, the header binding is still built before the throw
    // and then discarded.
    missingId: {
      id = R.id.image_sure;
      ImageView imageSure = ViewBindings.findChildViewById(rootView, id);
      if (imageSure == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      IncludeTop1Binding binding_top = IncludeTop1Binding.bind(top);

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ActGoldenBeanBinding((LinearLayout) rootView, imageSure, recyclerview, binding_top,
          tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
