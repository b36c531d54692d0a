/*
 * Binds the item_wine layout, whose root is a FrameLayout, to typed references for seventeen child
 * views, so callers can fill them without repeated lookups. Both inflate overloads end in bind,
 * which searches the root for each required id in a fixed order and builds an instance only when
 * every view is found. The first id that is not found stops the search, and its resource name goes
 * into a NullPointerException. A layout lacking any listed view therefore fails when it is bound,
 * not at a later field access. Every field is final and set once in the private constructor, so an
 * instance always points into one view tree.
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

/**
 * A view binding class for the layout 'layout/item_wine.xml'.
 * To use, call {@link #inflate} or {@link #bind}.
 */
public final class ItemWineBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to FrameLayout only after all lookups
   * succeed, so a root of another type throws ClassCastException at that last step.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The type comes from an outside library. Assigning the generic lookup result to this type
   * inserts a cast, so a view of another type under the image id throws ClassCastException inside
   * bind.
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
  public final TextView tvStatus;

  @NonNull
  public final TextView tvWg;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private ItemWineBinding(@NonNull FrameLayout rootView, @NonNull RoundImageView image,
      @NonNull ImageView imageUserIsLook, @NonNull LinearLayout layoutWg,
      @NonNull LinearLayout linImg, @NonNull TextView tvAreaNames, @NonNull TextView tvDes,
      @NonNull TextView tvDes1, @NonNull TextView tvDistance, @NonNull TextView tvInfo,
      @NonNull TextView tvOrderDes, @NonNull TextView tvOrderLookerNum,
      @NonNull TextView tvOrderMoney, @NonNull TextView tvOrderMoneyLook,
      @NonNull TextView tvOrderPlayerNum, @NonNull TextView tvOrderScene, @NonNull TextView tvStatus,
      @NonNull TextView tvWg) {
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
    this.tvStatus = tvStatus;
    this.tvWg = tvWg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's own layout attributes from the XML are not resolved against
    // a container. A caller adding the root later must supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the root by hand afterwards. The parent still
    // shapes the layout parameters, while bind receives the inflated root; inflating with attach
    // true would return the parent instead.
    View root = inflater.inflate(R.layout.item_wine, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and then parent must be non-null or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores its id before searching, so at a break id names the missing view. For
    // example, if tv_status is absent, id holds R.id.tv_status, and tv_wg is never searched for.
    missingId: {
      id = R.id.image;
      // The lookup searches the descendants of rootView for the id and returns null when nothing
      // matches, which is the only failure the block checks for.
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

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_wg;
      TextView tvWg = ViewBindings.findChildViewById(rootView, id);
      if (tvWg == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null. The cast assumes the layout's
      // root is a FrameLayout.
      return new ItemWineBinding((FrameLayout) rootView, image, imageUserIsLook, layoutWg, linImg,
          tvAreaNames, tvDes, tvDes1, tvDistance, tvInfo, tvOrderDes, tvOrderLookerNum,
          tvOrderMoney, tvOrderMoneyLook, tvOrderPlayerNum, tvOrderScene, tvStatus, tvWg);
    }
    // Turns the numeric id into its full resource name, so the message shows the layout entry
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
