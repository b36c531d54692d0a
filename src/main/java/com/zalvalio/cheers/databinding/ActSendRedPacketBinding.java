/*
 * Binds the act_send_red_packet layout, the largest of these screens, to fourteen typed views plus
 * the included top bar. There are amount and count EditTexts, an image row, a person selection
 * row, a type row and several text views, all under a LinearLayout root. Both inflate overloads
 * end in bind. bind checks each id in field order and stops at the first one missing. The private
 * constructor only stores what bind passes it, so every public field is non-null for the binding's
 * lifetime.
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

public final class ActSendRedPacketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edRedCount;

  @NonNull
  public final EditText edRedMoney;

  @NonNull
  public final TextView imageSure;

  @NonNull
  public final ImageView ivRedImg;

  @NonNull
  public final LinearLayout layoutImage;

  @NonNull
  public final LinearLayout layoutSelectPerson;

  @NonNull
  public final LinearLayout linType;

  @NonNull
  public final IncludeTop1Binding top;

  @NonNull
  public final TextView tvImgName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final EditText tvRedTitle;

  @NonNull
  public final TextView tvSelectMsg;

  @NonNull
  public final TextView tvTypeTitle;

  private ActSendRedPacketBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edRedCount, @NonNull EditText edRedMoney, @NonNull TextView imageSure,
      @NonNull ImageView ivRedImg, @NonNull LinearLayout layoutImage,
      @NonNull LinearLayout layoutSelectPerson, @NonNull LinearLayout linType,
      @NonNull IncludeTop1Binding top, @NonNull TextView tvImgName, @NonNull TextView tvNum,
      @NonNull TextView tvPrice, @NonNull EditText tvRedTitle, @NonNull TextView tvSelectMsg,
      @NonNull TextView tvTypeTitle) {
    this.rootView = rootView;
    this.edRedCount = edRedCount;
    this.edRedMoney = edRedMoney;
    this.imageSure = imageSure;
    this.ivRedImg = ivRedImg;
    this.layoutImage = layoutImage;
    this.layoutSelectPerson = layoutSelectPerson;
    this.linType = linType;
    this.top = top;
    this.tvImgName = tvImgName;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvRedTitle = tvRedTitle;
    this.tvSelectMsg = tvSelectMsg;
    this.tvTypeTitle = tvTypeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSendRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSendRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forbidding attachment gives the root layout params from parent. The
    // addView below is the only attach step and needs a non-null parent.
    View root = inflater.inflate(R.layout.act_send_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSendRedPacketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so on a break it holds the failing id. With
    // layout_select_person missing, for example, edRedCount through layoutImage were found first
    // and the message names layout_select_person.
    missingId: {
      id = R.id.ed_redCount;
      EditText edRedCount = ViewBindings.findChildViewById(rootView, id);
      if (edRedCount == null) {
        break missingId;
      }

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

      id = R.id.layout_select_person;
      LinearLayout layoutSelectPerson = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectPerson == null) {
        break missingId;
      }

      id = R.id.lin_type;
      LinearLayout linType = ViewBindings.findChildViewById(rootView, id);
      if (linType == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The top bar binding is created mid-sequence. Lookups for tv_imgName through tv_type_title
      // still run after it and can still end in the exception.
      IncludeTop1Binding binding_top = IncludeTop1Binding.bind(top);

      id = R.id.tv_imgName;
      TextView tvImgName = ViewBindings.findChildViewById(rootView, id);
      if (tvImgName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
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

      id = R.id.tv_select_msg;
      TextView tvSelectMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectMsg == null) {
        break missingId;
      }

      id = R.id.tv_type_title;
      TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout. The constructor's argument order must match its
      // parameters, because most neighbours share types and a swap would still compile.
      return new ActSendRedPacketBinding((LinearLayout) rootView, edRedCount, edRedMoney,
          imageSure, ivRedImg, layoutImage, layoutSelectPerson, linType, binding_top, tvImgName,
          tvNum, tvPrice, tvRedTitle, tvSelectMsg, tvTypeTitle);
    }
    // The numeric id becomes its "package:id/name" resource name, so the NullPointerException text
    // shows which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
