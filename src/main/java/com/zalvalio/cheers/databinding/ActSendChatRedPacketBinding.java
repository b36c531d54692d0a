/*
 * Gives typed access to the act_send_chat_red_packet layout. It covers two EditTexts, an image row
 * with its ImageView and name text, a price text, a confirm TextView and the included top bar.
 * Screens get it through inflate or bind. bind is the single place where the eight views are found
 * and null-checked, in field order, before the private constructor stores them under the
 * LinearLayout root.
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

import com.zalvalio.cheers.R;

public final class ActSendChatRedPacketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edRedMoney;

  @NonNull
  public final TextView imageSure;

  @NonNull
  public final ImageView ivRedImg;

  @NonNull
  public final LinearLayout layoutImage;

  @NonNull
  public final IncludeTop1Binding top;

  @NonNull
  public final TextView tvImgName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final EditText tvRedTitle;

  private ActSendChatRedPacketBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edRedMoney, @NonNull TextView imageSure, @NonNull ImageView ivRedImg,
      @NonNull LinearLayout layoutImage, @NonNull IncludeTop1Binding top,
      @NonNull TextView tvImgName, @NonNull TextView tvPrice, @NonNull EditText tvRedTitle) {
    this.rootView = rootView;
    this.edRedMoney = edRedMoney;
    this.imageSure = imageSure;
    this.ivRedImg = ivRedImg;
    this.layoutImage = layoutImage;
    this.top = top;
    this.tvImgName = tvImgName;
    this.tvPrice = tvPrice;
    this.tvRedTitle = tvRedTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSendChatRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form leaves the root detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSendChatRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation, so the returned binding's root is in parent only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.act_send_chat_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSendChatRedPacketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findChildViewById returns its generic type, so each assignment below also casts. A view of a
    // different class under one of these ids throws ClassCastException rather than reaching the
    // null check.
    missingId: {
      id = R.id.ed_redMoney;
      EditText edRedMoney = ViewBindings.findChildViewById(rootView, id);
      if (edRedMoney == null) {
        break missingId;
      }

      id = R.id.image_sure;
      TextView imageSure = ViewBindings.findChildViewById(rootView, id);
      if (imageSure == null) {
        break missingId;
      }

      id = R.id.iv_redImg;
      ImageView ivRedImg = ViewBindings.findChildViewById(rootView, id);
      if (ivRedImg == null) {
        break missingId;
      }

      id = R.id.layout_image;
      LinearLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.top;
      // The included top bar is found as a plain View, then its own children are bound through
      // IncludeTop1Binding.bind.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      IncludeTop1Binding binding_top = IncludeTop1Binding.bind(top);

      id = R.id.tv_imgName;
      TextView tvImgName = ViewBindings.findChildViewById(rootView, id);
      if (tvImgName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_redTitle;
      EditText tvRedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRedTitle == null) {
        break missingId;
      }

      // The order of constructor arguments must match its parameter list. Several share a type, so
      // swapping two EditTexts or TextViews would compile but bind the wrong views.
      return new ActSendChatRedPacketBinding((LinearLayout) rootView, edRedMoney, imageSure,
          ivRedImg, layoutImage, binding_top, tvImgName, tvPrice, tvRedTitle);
    }
    // Only the first missing id is reported. A second absent view would show up only after the
    // first is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
