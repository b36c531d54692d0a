/*
 * Binds layout item_apply to typed fields: a RoundImageView and seven TextViews under a
 * LinearLayout root. inflate builds the layout, optionally attaches it, and calls bind. bind
 * checks each id in turn and returns the binding only when all eight are present. Any absent id
 * ends binding with a NullPointerException that names it, so callers never see a field set to
 * null.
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

public final class ItemApplyBinding implements ViewBinding {
  /**
   * Root of item_apply, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as RoundImageView, so the view with id image in the layout must be of that class, or
   * bind fails on the implicit cast.
   */
  @NonNull
  public final RoundImageView image;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserTypeStr2;

  /**
   * Private: bind is the only caller, and it passes only views already checked for null.
   */
  private ItemApplyBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView image,
      @NonNull TextView tvAdd, @NonNull TextView tvAgree, @NonNull TextView tvChat,
      @NonNull TextView tvDes, @NonNull TextView tvRefuse, @NonNull TextView tvUserName,
      @NonNull TextView tvUserTypeStr2) {
    this.rootView = rootView;
    this.image = image;
    this.tvAdd = tvAdd;
    this.tvAgree = tvAgree;
    this.tvChat = tvChat;
    this.tvDes = tvDes;
    this.tvRefuse = tvRefuse;
    this.tvUserName = tvUserName;
    this.tvUserTypeStr2 = tvUserTypeStr2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent, and nothing is attached.
   */
  @NonNull
  public static ItemApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so the root is attached only when asked. A null parent with
    // attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // The search order, from image through tv_userTypeStr2, decides which id the exception
      // reports when several are missing.
      id = R.id.image;
      RoundImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_userTypeStr2;
      TextView tvUserTypeStr2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTypeStr2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups. A root of another type
      // throws ClassCastException only once every child has been found.
      return new ItemApplyBinding((LinearLayout) rootView, image, tvAdd, tvAgree, tvChat, tvDes,
          tvRefuse, tvUserName, tvUserTypeStr2);
    }
    // Turns the failing id into its resource name. For example, the message ends in id/tv_refuse
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
