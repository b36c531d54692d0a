/*
 * Binds the item_shopping_cart layout: a SwipeMenuLayout root holding a quantity EditText, a
 * RoundImageView, a state image, and texts for delete, money, name and the left and right price.
 * inflate builds the tree and passes it to bind, which finds the eight required children in
 * declaration order. bind returns a binding or throws, naming the first child missing. All fields
 * are final references to views inside one inflated tree, so each binding belongs to one item.
 */
package com.zalvalio.cheers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pk.mylibrary.widget.RoundImageView;

import com.pk.im.view.SwipeMenuLayout;
import com.zalvalio.cheers.R;

public final class ItemShoppingCartBinding implements ViewBinding {
  /**
   * Typed as SwipeMenuLayout. A layout whose root is another class makes bind throw
   * ClassCastException at its final cast.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final EditText edNumber;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final ImageView imageState;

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
   * Called only from bind once every lookup has succeeded, so each stored reference is non-null.
   */
  private ItemShoppingCartBinding(@NonNull SwipeMenuLayout rootView, @NonNull EditText edNumber,
      @NonNull RoundImageView image, @NonNull ImageView imageState, @NonNull TextView tvDel,
      @NonNull TextView tvMoney, @NonNull TextView tvName, @NonNull TextView tvPriceLeft,
      @NonNull TextView tvPriceRight) {
    this.rootView = rootView;
    this.edNumber = edNumber;
    this.image = image;
    this.imageState = imageState;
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
  public static ItemShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. The addView below attaches the view and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_shopping_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoppingCartBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its ID.
    int id;
    // Lookups follow field order. If both image_state and tv_name are missing, the message names
    // image_state, because it is reached first.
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

      // The root is cast only after all eight children are found.
      return new ItemShoppingCartBinding((SwipeMenuLayout) rootView, edNumber, image, imageState,
          tvDel, tvMoney, tvName, tvPriceLeft, tvPriceRight);
    }
    // Uses the resource name rather than the raw int, so the message reads in the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
