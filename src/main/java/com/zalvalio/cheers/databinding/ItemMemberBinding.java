/*
 * Gives callers typed references to twelve required views of the item_member layout, whose root is
 * a LinearLayout. Both inflate overloads produce a root view and pass it to bind. bind resolves
 * every ID in a fixed order and builds the object only when all of them resolve. As a result, each
 * public field stays non-null and fixed for the life of the binding. If any ID is absent from the
 * layout, bind stops at the first such ID and throws an exception naming it.
 */
package com.zalvalio.cheers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pk.mylibrary.widget.RoundImageView;

import com.zalvalio.cheers.R;

public final class ItemMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every field is final and set only by the private constructor, so each one refers to the same
   * view for as long as the binding exists.
   */
  @NonNull
  public final ImageView imageAudio;

  @NonNull
  public final RoundImageView imageHead;

  @NonNull
  public final ImageView imageVideo;

  @NonNull
  public final ImageView ivB;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivZcr;

  @NonNull
  public final LinearLayout linButton;

  @NonNull
  public final LinearLayout linCamera;

  @NonNull
  public final TextView tvButton1;

  @NonNull
  public final TextView tvButton2;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserTypeStr;

  /**
   * bind is the only caller and checks every argument before getting here, so nothing is validated
   * again.
   */
  private ItemMemberBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageAudio,
      @NonNull RoundImageView imageHead, @NonNull ImageView imageVideo, @NonNull ImageView ivB,
      @NonNull ImageView ivVip, @NonNull ImageView ivZcr, @NonNull LinearLayout linButton,
      @NonNull LinearLayout linCamera, @NonNull TextView tvButton1, @NonNull TextView tvButton2,
      @NonNull TextView tvUserName, @NonNull TextView tvUserTypeStr) {
    this.rootView = rootView;
    this.imageAudio = imageAudio;
    this.imageHead = imageHead;
    this.imageVideo = imageVideo;
    this.ivB = ivB;
    this.ivVip = ivVip;
    this.ivZcr = ivZcr;
    this.linButton = linButton;
    this.linCamera = linCamera;
    this.tvButton1 = tvButton1;
    this.tvButton2 = tvButton2;
    this.tvUserName = tvUserName;
    this.tvUserTypeStr = tvUserTypeStr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no layout params from its XML until it is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; attaching happens below and only when attachToParent is
    // true, which needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the failure path can name the missing one.
    int id;
    missingId: {
      // Lookups go from image_audio to tv_userTypeStr in constructor order. If both iv_b and
      // lin_camera are missing, the error names iv_b because it is checked first.
      id = R.id.image_audio;
      ImageView imageAudio = ViewBindings.findChildViewById(rootView, id);
      if (imageAudio == null) {
        break missingId;
      }

      id = R.id.image_head;
      RoundImageView imageHead = ViewBindings.findChildViewById(rootView, id);
      if (imageHead == null) {
        break missingId;
      }

      id = R.id.image_video;
      ImageView imageVideo = ViewBindings.findChildViewById(rootView, id);
      if (imageVideo == null) {
        break missingId;
      }

      id = R.id.iv_b;
      ImageView ivB = ViewBindings.findChildViewById(rootView, id);
      if (ivB == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.iv_zcr;
      ImageView ivZcr = ViewBindings.findChildViewById(rootView, id);
      if (ivZcr == null) {
        break missingId;
      }

      id = R.id.lin_button;
      LinearLayout linButton = ViewBindings.findChildViewById(rootView, id);
      if (linButton == null) {
        break missingId;
      }

      id = R.id.lin_camera;
      LinearLayout linCamera = ViewBindings.findChildViewById(rootView, id);
      if (linCamera == null) {
        break missingId;
      }

      id = R.id.tv_button1;
      TextView tvButton1 = ViewBindings.findChildViewById(rootView, id);
      if (tvButton1 == null) {
        break missingId;
      }

      id = R.id.tv_button2;
      TextView tvButton2 = ViewBindings.findChildViewById(rootView, id);
      if (tvButton2 == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_userTypeStr;
      TextView tvUserTypeStr = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTypeStr == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root element is not a LinearLayout.
      return new ItemMemberBinding((LinearLayout) rootView, imageAudio, imageHead, imageVideo, ivB,
          ivVip, ivZcr, linButton, linCamera, tvButton1, tvButton2, tvUserName, tvUserTypeStr);
    }
    // Runs only after a break, with id holding the failed lookup; getResourceName gives the
    // package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so callers that catch failures from bind must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
