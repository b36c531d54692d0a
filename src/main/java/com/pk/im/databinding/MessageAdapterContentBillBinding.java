/*
 * Binds the message_adapter_content_bill layout, which holds a photo, user name, order description
 * and message text. bind finds those four children by id and reuses the root itself as linRace, so
 * the root must be a LinearLayout. Any absent child ends in a NullPointerException naming it, so a
 * built binding has every field set.
 */
package com.pk.im.databinding;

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

import com.pk.im.R;

public final class MessageAdapterContentBillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView imagePhoto;

  @NonNull
  public final LinearLayout linRace;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvOrderDes;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private; only bind constructs it, after every lookup succeeds.
   */
  private MessageAdapterContentBillBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView imagePhoto, @NonNull LinearLayout linRace, @NonNull TextView tvMsg,
      @NonNull TextView tvOrderDes, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.imagePhoto = imagePhoto;
    this.linRace = linRace;
    this.tvMsg = tvMsg;
    this.tvOrderDes = tvOrderDes;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterContentBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterContentBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.message_adapter_content_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAdapterContentBillBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup breaks out with id still set to it; an absent tv_orderDes skips the
    // tv_userName lookup and is the id reported below.
    missingId: {
      id = R.id.image_photo;
      RoundImageView imagePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imagePhoto == null) {
        break missingId;
      }

      // linRace names the root view itself, so it is taken from rootView by cast instead of a
      // lookup, which searches only beneath the root; linRace and getRoot return the same view.
      LinearLayout linRace = (LinearLayout) rootView;

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_orderDes;
      TextView tvOrderDes = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDes == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new MessageAdapterContentBillBinding((LinearLayout) rootView, imagePhoto, linRace,
          tvMsg, tvOrderDes, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
