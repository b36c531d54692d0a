/*
 * Gives callers typed references to the views of the item_invite_wine layout, whose root is a
 * LinearLayout. Both inflate overloads create the view tree and pass it to bind. bind looks up
 * thirteen required children by ID and builds the object only after all of them are found. Any
 * caller holding an instance can therefore use every field without null checks. If one ID is
 * missing from the layout, bind throws and names that ID instead of returning a binding.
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

public final class ItemInviteWineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView image;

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

  /**
   * Private, so bind is the only way in; every field is final and gets exactly one checked
   * reference.
   */
  private ItemInviteWineBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView image,
      @NonNull LinearLayout linImg, @NonNull TextView tvAreaNames, @NonNull TextView tvDes,
      @NonNull TextView tvDes1, @NonNull TextView tvDistance, @NonNull TextView tvInfo,
      @NonNull TextView tvOrderDes, @NonNull TextView tvOrderLookerNum,
      @NonNull TextView tvOrderMoney, @NonNull TextView tvOrderMoneyLook,
      @NonNull TextView tvOrderPlayerNum, @NonNull TextView tvOrderScene) {
    this.rootView = rootView;
    this.image = image;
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteWineBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for creating a detached item. Without a parent, the root's XML layout attributes
    // are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteWineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third inflater argument is always false, so attaching is decided only by attachToParent.
    // Passing true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_invite_wine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the root was attached, the result wraps the same root view that inflate
    // produced.
    return bind(root);
  }

  @NonNull
  public static ItemInviteWineBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the failure path can name the missing one.
    int id;
    missingId: {
      // Lookups run in constructor-parameter order, from image through tv_orderScene, and each
      // must succeed before the next is tried.
      id = R.id.image;
      RoundImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      // The LinearLayout cast relies on the layout's root element type; a different root type
      // makes it throw ClassCastException.
      return new ItemInviteWineBinding((LinearLayout) rootView, image, linImg, tvAreaNames, tvDes,
          tvDes1, tvDistance, tvInfo, tvOrderDes, tvOrderLookerNum, tvOrderMoney, tvOrderMoneyLook,
          tvOrderPlayerNum, tvOrderScene);
    }
    // id still holds the first failed lookup. For example, if tv_distance is missing, the six IDs
    // checked before it pass and the message names tv_distance.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name reports exactly which required view the
    // layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
