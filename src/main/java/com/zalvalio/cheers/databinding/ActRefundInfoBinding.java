/*
 * Binds the refund-info layout's views into typed final fields, with the view under R.id.top
 * wrapped in a nested IncludeTop1Binding. The inflate overloads inflate R.layout.act_refund_info
 * and pass the root to bind, and bind can also take a root inflated elsewhere. bind looks up every
 * required id in a fixed order and throws on the first absent one, naming it, so a returned
 * binding never has a null field.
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

import cn.pk.mylibrary.widget.MaxRecyclerView;

import com.zalvalio.cheers.R;

public final class ActRefundInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageStatus;

  @NonNull
  public final LinearLayout layoutRefuseCause;

  @NonNull
  public final LinearLayout linBottom;

  @NonNull
  public final LinearLayout linError;

  /**
   * Declared as MaxRecyclerView, while recyclerview1 is a plain RecyclerView; bind casts each
   * lookup to its declared type, so the layout must use these classes under these ids.
   */
  @NonNull
  public final MaxRecyclerView recyclerview;

  @NonNull
  public final RecyclerView recyclerview1;

  @NonNull
  public final IncludeTop1Binding top;

  @NonNull
  public final TextView tvAfterSaleCause;

  @NonNull
  public final TextView tvAfterSaleMsg;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRefuseCause;

  @NonNull
  public final TextView tvRight;

  private ActRefundInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageStatus,
      @NonNull LinearLayout layoutRefuseCause, @NonNull LinearLayout linBottom,
      @NonNull LinearLayout linError, @NonNull MaxRecyclerView recyclerview,
      @NonNull RecyclerView recyclerview1, @NonNull IncludeTop1Binding top,
      @NonNull TextView tvAfterSaleCause, @NonNull TextView tvAfterSaleMsg, @NonNull TextView tvDes,
      @NonNull TextView tvLeft, @NonNull TextView tvRefuseCause, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.imageStatus = imageStatus;
    this.layoutRefuseCause = layoutRefuseCause;
    this.linBottom = linBottom;
    this.linError = linError;
    this.recyclerview = recyclerview;
    this.recyclerview1 = recyclerview1;
    this.top = top;
    this.tvAfterSaleCause = tvAfterSaleCause;
    this.tvAfterSaleMsg = tvAfterSaleMsg;
    this.tvDes = tvDes;
    this.tvLeft = tvLeft;
    this.tvRefuseCause = tvRefuseCause;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActRefundInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment: the root comes back detached and without
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRefundInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only supplies layout parameters here; attachment happens below, and only
    // if attachToParent is set, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.act_refund_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActRefundInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any break leaves the block with id set to the lookup that failed, skipping construction and
    // reaching the throw.
    missingId: {
      id = R.id.image_status;
      // The generic lookup casts at this assignment, so a view of another class under
      // R.id.image_status throws ClassCastException instead of being reported as missing.
      ImageView imageStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageStatus == null) {
        break missingId;
      }

      id = R.id.layout_refuseCause;
      LinearLayout layoutRefuseCause = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefuseCause == null) {
        break missingId;
      }

      id = R.id.lin_bottom;
      LinearLayout linBottom = ViewBindings.findChildViewById(rootView, id);
      if (linBottom == null) {
        break missingId;
      }

      id = R.id.lin_error;
      LinearLayout linError = ViewBindings.findChildViewById(rootView, id);
      if (linError == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      MaxRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.recyclerview1;
      RecyclerView recyclerview1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview1 == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Any exception from IncludeTop1Binding.bind propagates from here, before the text-view ids
      // after it are checked.
      IncludeTop1Binding binding_top = IncludeTop1Binding.bind(top);

      id = R.id.tv_afterSaleCause;
      TextView tvAfterSaleCause = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterSaleCause == null) {
        break missingId;
      }

      id = R.id.tv_afterSaleMsg;
      TextView tvAfterSaleMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterSaleMsg == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_refuseCause;
      TextView tvRefuseCause = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuseCause == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the root must be a LinearLayout for this cast
      // to succeed.
      return new ActRefundInfoBinding((LinearLayout) rootView, imageStatus, layoutRefuseCause,
          linBottom, linError, recyclerview, recyclerview1, binding_top, tvAfterSaleCause,
          tvAfterSaleMsg, tvDes, tvLeft, tvRefuseCause, tvRight);
    }
    // The message uses the full resource name of the first failed id; if image_status and tv_right
    // are both absent, image_status is named because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
