/*
 * Binds the item_order_detail row: a LinearLayout root holding an EditText, a RoundImageView, a
 * ConstraintLayout, a nested LinearLayout and four text views. inflate produces the tree and
 * delegates to bind. bind looks up the eight child IDs in order and either returns a binding
 * carrying all of them or throws, naming the first absent ID. edRemark is an input field, so text
 * typed by the user lives in the view the binding points to, not in the binding itself.
 */
package com.zalvalio.cheers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pk.mylibrary.widget.RoundImageView;

import com.zalvalio.cheers.R;

public final class ItemOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Editable view: its text is whatever the user typed into this particular inflated root, and
   * bind does not clear it.
   */
  @NonNull
  public final EditText edRemark;

  @NonNull
  public final RoundImageView image;

  /**
   * layoutVipPrice and linVipPrice come from different IDs, layout_vip_price and lin_vip_price.
   * bind requires both, and neither is derived from the other.
   */
  @NonNull
  public final ConstraintLayout layoutVipPrice;

  @NonNull
  public final LinearLayout linVipPrice;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvVipMoney;

  private ItemOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull EditText edRemark,
      @NonNull RoundImageView image, @NonNull ConstraintLayout layoutVipPrice,
      @NonNull LinearLayout linVipPrice, @NonNull TextView tvMoney, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull TextView tvVipMoney) {
    this.rootView = rootView;
    this.edRemark = edRemark;
    this.image = image;
    this.layoutVipPrice = layoutVipPrice;
    this.linVipPrice = linVipPrice;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvVipMoney = tvVipMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params here. attachToRoot stays false so that the returned
    // view is this row's root, which bind needs.
    View root = inflater.inflate(R.layout.item_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // Lookup starts with ed_remark and ends with tv_vip_money. For example, if only tv_name is
    // missing, the EditText, the image and both containers are found first, and the exception then
    // names tv_name.
    missingId: {
      id = R.id.ed_remark;
      EditText edRemark = ViewBindings.findChildViewById(rootView, id);
      if (edRemark == null) {
        break missingId;
      }

      id = R.id.image;
      RoundImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout_vip_price;
      ConstraintLayout layoutVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutVipPrice == null) {
        break missingId;
      }

      id = R.id.lin_vip_price;
      LinearLayout linVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (linVipPrice == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_vip_money;
      TextView tvVipMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMoney == null) {
        break missingId;
      }

      // The root is cast to LinearLayout last, after all eight children are confirmed; a different
      // root type throws ClassCastException here.
      return new ItemOrderDetailBinding((LinearLayout) rootView, edRemark, image, layoutVipPrice,
          linVipPrice, tvMoney, tvName, tvNum, tvVipMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
