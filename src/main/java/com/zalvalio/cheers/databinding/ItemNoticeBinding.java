/*
 * Binds the item_notice layout, whose FrameLayout root holds a RoundImageView, an ImageView, two
 * LinearLayouts and thirteen text views. inflate builds the tree and passes it to bind. bind
 * checks all seventeen child IDs one after another and constructs the binding only if every one is
 * present; a missing ID ends binding with an exception naming it. The resulting object keeps no
 * other state: callers fill the exposed views and attach getRoot to their container.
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

import cn.pk.mylibrary.widget.RoundImageView;

import com.zalvalio.cheers.R;

public final class ItemNoticeBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It is private and exposed only through getRoot, which narrows the
   * return type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * bind assigns whatever view carries R.id.image to this RoundImageView type, so a differently
   * typed view under that ID fails with ClassCastException.
   */
  @NonNull
  public final RoundImageView image;

  @NonNull
  public final ImageView imageUserIsLook;

  @NonNull
  public final LinearLayout layoutWg;

  @NonNull
  public final LinearLayout linImg;

  @NonNull
  public final TextView tvAreaNames;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvDes1;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvOrderDes;

  @NonNull
  public final TextView tvOrderLookerNum;

  @NonNull
  public final TextView tvOrderMoney;

  @NonNull
  public final TextView tvOrderMoneyLook;

  @NonNull
  public final TextView tvOrderPlayerNum;

  @NonNull
  public final TextView tvOrderScene;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so the only way to obtain an instance is bind, which guarantees that every argument
   * is non-null.
   */
  private ItemNoticeBinding(@NonNull FrameLayout rootView, @NonNull RoundImageView image,
      @NonNull ImageView imageUserIsLook, @NonNull LinearLayout layoutWg,
      @NonNull LinearLayout linImg, @NonNull TextView tvAreaNames, @NonNull TextView tvDes,
      @NonNull TextView tvDes1, @NonNull TextView tvDistance, @NonNull TextView tvInfo,
      @NonNull TextView tvOrderDes, @NonNull TextView tvOrderLookerNum,
      @NonNull TextView tvOrderMoney, @NonNull TextView tvOrderMoneyLook,
      @NonNull TextView tvOrderPlayerNum, @NonNull TextView tvOrderScene, @NonNull TextView tvRead,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.image = image;
    this.imageUserIsLook = imageUserIsLook;
    this.layoutWg = layoutWg;
    this.linImg = linImg;
    this.tvAreaNames = tvAreaNames;
    this.tvDes = tvDes;
    this.tvDes1 = tvDes1;
    this.tvDistance = tvDistance;
    this.tvInfo = tvInfo;
    this.tvOrderDes = tvOrderDes;
    this.tvOrderLookerNum = tvOrderLookerNum;
    this.tvOrderMoney = tvOrderMoney;
    this.tvOrderMoneyLook = tvOrderMoneyLook;
    this.tvOrderPlayerNum = tvOrderPlayerNum;
    this.tvOrderScene = tvOrderScene;
    this.tvRead = tvRead;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes from the XML are not turned into layout
    // params. Use the other overload with the eventual parent when those attributes matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the row's own root rather than
    // parent. parent only supplies layout params, and attachment is left to the addView below.
    View root = inflater.inflate(R.layout.item_notice, parent, false);
    // attachToParent true with a null parent is not allowed, since addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // Checks run in field order, image first and tv_status last. The id variable always holds the
    // ID being looked up, so after a break it identifies exactly the missing view.
    missingId: {
      id = R.id.image;
      RoundImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_userIsLook;
      ImageView imageUserIsLook = ViewBindings.findChildViewById(rootView, id);
      if (imageUserIsLook == null) {
        break missingId;
      }

      id = R.id.layout_wg;
      LinearLayout layoutWg = ViewBindings.findChildViewById(rootView, id);
      if (layoutWg == null) {
        break missingId;
      }

      id = R.id.lin_img;
      LinearLayout linImg = ViewBindings.findChildViewById(rootView, id);
      if (linImg == null) {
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

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_orderDes;
      TextView tvOrderDes = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDes == null) {
        break missingId;
      }

      id = R.id.tv_orderLookerNum;
      TextView tvOrderLookerNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderLookerNum == null) {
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

      id = R.id.tv_orderPlayerNum;
      TextView tvOrderPlayerNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPlayerNum == null) {
        break missingId;
      }

      id = R.id.tv_orderScene;
      TextView tvOrderScene = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderScene == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The FrameLayout cast assumes the
      // layout's root matches; a different root type throws ClassCastException here.
      return new ItemNoticeBinding((FrameLayout) rootView, image, imageUserIsLook, layoutWg, linImg,
          tvAreaNames, tvDes, tvDes1, tvDistance, tvInfo, tvOrderDes, tvOrderLookerNum,
          tvOrderMoney, tvOrderMoneyLook, tvOrderPlayerNum, tvOrderScene, tvRead, tvStatus);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable. For example, a layout lacking tv_read yields a message ending in that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
