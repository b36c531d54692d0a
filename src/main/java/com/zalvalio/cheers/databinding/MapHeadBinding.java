/*
 * Binds the map_head layout, whose root is a LinearLayout, to one RoundImageView and seven
 * TextViews. The inflate overloads inflate the layout and pass the root to bind. bind looks up
 * each required id in a fixed order and stops at the first one missing, reporting its resource
 * name in a NullPointerException. When all eight are present, bind calls the private constructor,
 * which stores each final field once.
 */
package com.zalvalio.cheers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pk.mylibrary.widget.RoundImageView;

import com.zalvalio.cheers.R;

/**
 * A view binding class for the layout 'layout/map_head.xml'.
 * To use, call {@link #inflate} or {@link #bind}.
 */
public final class MapHeadBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to LinearLayout, so any other root type
   * throws ClassCastException once all lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final TextView tvAreaNames;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvDes1;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderMoney;

  @NonNull
  public final TextView tvOrderMoneyLook;

  /**
   * Private, so every instance comes from bind with all eight views already checked for null.
   */
  private MapHeadBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView image,
      @NonNull TextView tvAreaNames, @NonNull TextView tvDes, @NonNull TextView tvDes1,
      @NonNull TextView tvDistance, @NonNull TextView tvName, @NonNull TextView tvOrderMoney,
      @NonNull TextView tvOrderMoneyLook) {
    this.rootView = rootView;
    this.image = image;
    this.tvAreaNames = tvAreaNames;
    this.tvDes = tvDes;
    this.tvDes1 = tvDes1;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
    this.tvOrderMoney = tvOrderMoney;
    this.tvOrderMoneyLook = tvOrderMoneyLook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so bind receives the layout root. When attachToParent is true,
    // the root is added below; a null parent at that point throws NullPointerException.
    View root = inflater.inflate(R.layout.map_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each search, so a break leaves it naming the missing view. For example, if
    // tv_name is absent, id is R.id.tv_name, and tv_orderMoney and tv_orderMoneyLook are never
    // looked up.
    missingId: {
      id = R.id.image;
      RoundImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_areaNames;
      TextView tvAreaNames = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaNames == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_des1;
      TextView tvDes1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDes1 == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_orderMoney;
      TextView tvOrderMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMoney == null) {
        break missingId;
      }

      id = R.id.tv_orderMoneyLook;
      TextView tvOrderMoneyLook = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMoneyLook == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The cast assumes the layout's root is a
      // LinearLayout.
      return new MapHeadBinding((LinearLayout) rootView, image, tvAreaNames, tvDes, tvDes1,
          tvDistance, tvName, tvOrderMoney, tvOrderMoneyLook);
    }
    // Converts the numeric id into its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
