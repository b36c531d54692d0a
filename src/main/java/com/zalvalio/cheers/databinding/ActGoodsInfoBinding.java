/*
 * Binds the act_goods_info layout, whose root is a FrameLayout, to final typed references. These
 * cover a Banner, three image views, a FrameLayout and a LinearLayout container, five text views,
 * a WebView, and the header include wrapped as IncludeTop2Binding. The inflate overloads build the
 * tree and pass its root to bind. bind checks all thirteen required ids in a fixed order and then
 * calls the private constructor, so every field is non-null in any instance.
 */
package com.zalvalio.cheers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.cheers.R;
import com.youth.banner.Banner;

public final class ActGoodsInfoBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout-rooted bindings beside it, this root is a FrameLayout. bind casts to
   * it, so the layout's outermost element must stay a FrameLayout or ClassCastException follows.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView imageAdd;

  @NonNull
  public final ImageView imageBuy;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final FrameLayout layoutCart;

  @NonNull
  public final LinearLayout linVipPrice;

  /**
   * The include under id top is bound with IncludeTop2Binding.bind, a different header binding
   * from the IncludeTop1Binding used by the other screens here.
   */
  @NonNull
  public final IncludeTop2Binding top;

  @NonNull
  public final TextView tvGname;

  @NonNull
  public final TextView tvGoutPrice;

  @NonNull
  public final TextView tvGsalenum;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvVipPrice;

  @NonNull
  public final WebView webview;

  private ActGoodsInfoBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull ImageView imageAdd, @NonNull ImageView imageBuy, @NonNull ImageView ivVip,
      @NonNull FrameLayout layoutCart, @NonNull LinearLayout linVipPrice,
      @NonNull IncludeTop2Binding top, @NonNull TextView tvGname, @NonNull TextView tvGoutPrice,
      @NonNull TextView tvGsalenum, @NonNull TextView tvNum, @NonNull TextView tvVipPrice,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.banner = banner;
    this.imageAdd = imageAdd;
    this.imageBuy = imageBuy;
    this.ivVip = ivVip;
    this.layoutCart = layoutCart;
    this.linVipPrice = linVipPrice;
    this.top = top;
    this.tvGname = tvGname;
    this.tvGoutPrice = tvGoutPrice;
    this.tvGsalenum = tvGsalenum;
    this.tvNum = tvNum;
    this.tvVipPrice = tvVipPrice;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActGoodsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root without container layout params; the caller must add getRoot to a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGoodsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout params. Attaching is done
    // by addView, which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.act_goods_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGoodsInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so any break reaches the throw with id naming the
    // first absent view in this order. With thirteen checks, a missing webview is reported only
    // after the banner, images, containers, header and all five text views were found.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.image_add;
      ImageView imageAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageAdd == null) {
        break missingId;
      }

      id = R.id.image_buy;
      ImageView imageBuy = ViewBindings.findChildViewById(rootView, id);
      if (imageBuy == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.layout_cart;
      FrameLayout layoutCart = ViewBindings.findChildViewById(rootView, id);
      if (layoutCart == null) {
        break missingId;
      }

      id = R.id.lin_vip_price;
      LinearLayout linVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (linVipPrice == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Converted before the remaining lookups, so the header's own bind runs even if a later text
      // view turns out to be missing.
      IncludeTop2Binding binding_top = IncludeTop2Binding.bind(top);

      id = R.id.tv_gname;
      TextView tvGname = ViewBindings.findChildViewById(rootView, id);
      if (tvGname == null) {
        break missingId;
      }

      id = R.id.tv_goutPrice;
      TextView tvGoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoutPrice == null) {
        break missingId;
      }

      id = R.id.tv_gsalenum;
      TextView tvGsalenum = ViewBindings.findChildViewById(rootView, id);
      if (tvGsalenum == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_vipPrice;
      TextView tvVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrice == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActGoodsInfoBinding((FrameLayout) rootView, banner, imageAdd, imageBuy, ivVip,
          layoutCart, linVipPrice, binding_top, tvGname, tvGoutPrice, tvGsalenum, tvNum,
          tvVipPrice, webview);
    }
    // Turns the numeric id into a name of the form package:id/webview for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
