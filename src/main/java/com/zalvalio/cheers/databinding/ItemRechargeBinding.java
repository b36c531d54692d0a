/*
 * Connects the item_recharge layout to typed fields. inflate builds the view tree and hands it to
 * bind, which looks up each required child by ID. bind then either returns a binding holding the
 * views or throws, naming the first one missing. The root must be a LinearLayout, and it also
 * serves as linInfo, so both fields point at one object. A binding keeps no other state; callers
 * read its final fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.cheers.R;

public final class ItemRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flInfo;

  @NonNull
  public final ImageView ivSendVip;

  /**
   * Not found by ID: bind passes the root view itself here, so this field and getRoot() return the
   * same object.
   */
  @NonNull
  public final LinearLayout linInfo;

  @NonNull
  public final TextView tvCardTime;

  @NonNull
  public final TextView tvPrice;

  private ItemRechargeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flInfo,
      @NonNull ImageView ivSendVip, @NonNull LinearLayout linInfo, @NonNull TextView tvCardTime,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.flInfo = flInfo;
    this.ivSendVip = ivSendVip;
    this.linInfo = linInfo;
    this.tvCardTime = tvCardTime;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false, so parent only supplies layout params, then adds the view
   * by hand. When attachToParent is true, parent must be non-null or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its ID.
    int id;
    missingId: {
      id = R.id.fl_info;
      FrameLayout flInfo = ViewBindings.findChildViewById(rootView, id);
      if (flInfo == null) {
        break missingId;
      }

      id = R.id.iv_send_vip;
      ImageView ivSendVip = ViewBindings.findChildViewById(rootView, id);
      if (ivSendVip == null) {
        break missingId;
      }

      // The root itself fills linInfo, so no ID is set or checked at this step. A root of any
      // other class fails this cast with ClassCastException.
      LinearLayout linInfo = (LinearLayout) rootView;

      id = R.id.tv_cardTime;
      TextView tvCardTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTime == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ItemRechargeBinding((LinearLayout) rootView, flInfo, ivSendVip, linInfo,
          tvCardTime, tvPrice);
    }
    // getResourceName gives the full name in the form package:id/entry, so the message shows which
    // view was missing first in lookup order. If both tv_cardTime and tv_price are absent, only
    // tv_cardTime is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
