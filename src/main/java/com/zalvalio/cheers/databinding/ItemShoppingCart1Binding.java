/*
 * Binds the item_shopping_cart1 layout. Its root is a SwipeMenuLayout holding a quantity EditText,
 * a product image, a state image, a LinearLayout lin, and texts for delete, money, name and two
 * price parts. inflate creates the tree, and bind gathers the nine required children by ID in a
 * fixed order. bind returns a binding or throws with the first missing ID. It matches the
 * item_shopping_cart binding except for the extra lin child.
 */
package com.zalvalio.cheers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pk.mylibrary.widget.RoundImageView;

import com.pk.im.view.SwipeMenuLayout;
import com.zalvalio.cheers.R;

public final class ItemShoppingCart1Binding implements ViewBinding {
  /**
   * The root is a SwipeMenuLayout, so getRoot returns that type, and the final cast in bind
   * requires it.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final EditText edNumber;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final ImageView imageState;

  /**
   * Looked up by its own ID rather than taken from the root. If it is absent, bind throws.
   */
  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPriceLeft;

  @NonNull
  public final TextView tvPriceRight;

  /**
   * Stores the references bind found. It is reached only after all nine lookups returned non-null
   * views.
   */
  private ItemShoppingCart1Binding(@NonNull SwipeMenuLayout rootView, @NonNull EditText edNumber,
      @NonNull RoundImageView image, @NonNull ImageView imageState, @NonNull LinearLayout lin,
      @NonNull TextView tvDel, @NonNull TextView tvMoney, @NonNull TextView tvName,
      @NonNull TextView tvPriceLeft, @NonNull TextView tvPriceRight) {
    this.rootView = rootView;
    this.edNumber = edNumber;
    this.image = image;
    this.imageState = imageState;
    this.lin = lin;
    this.tvDel = tvDel;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvPriceLeft = tvPriceLeft;
    this.tvPriceRight = tvPriceRight;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShoppingCart1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoppingCart1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The view joins parent in the next step, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_shopping_cart1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoppingCart1Binding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its ID.
    int id;
    // Nine lookups run in order, from ed_number to tv_price_right, and the first null breaks out.
    // If tv_del and tv_price_left are both missing, only tv_del is reported.
    missingId: {
      id = R.id.ed_number;
      EditText edNumber = ViewBindings.findChildViewById(rootView, id);
      if (edNumber == null) {
        break missingId;
      }

      id = R.id.image;
      RoundImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_state;
      ImageView imageState = ViewBindings.findChildViewById(rootView, id);
      if (imageState == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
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

      id = R.id.tv_price_left;
      TextView tvPriceLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLeft == null) {
        break missingId;
      }

      id = R.id.tv_price_right;
      TextView tvPriceRight = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceRight == null) {
        break missingId;
      }

      // The cast to SwipeMenuLayout happens only after all nine children are found. A root of any
      // other class throws ClassCastException here instead of the missing-view message.
      return new ItemShoppingCart1Binding((SwipeMenuLayout) rootView, edNumber, image, imageState,
          lin, tvDel, tvMoney, tvName, tvPriceLeft, tvPriceRight);
    }
    // Converts the failed int ID to its resource name, in the form package:id/entry, so the
    // message names the view and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
