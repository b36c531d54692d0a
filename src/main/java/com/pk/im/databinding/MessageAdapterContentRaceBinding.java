/*
 * Binds the message_adapter_content_race layout: a photo, user name and order description inside a
 * LinearLayout root. It matches the bill binding except that it has no tvMsg. bind resolves the
 * three children by id and uses the root as linRace. It throws a NullPointerException naming the
 * first absent id, so a built binding has all fields non-null.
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

public final class MessageAdapterContentRaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView imagePhoto;

  /**
   * The same object as rootView, taken by cast in bind rather than by lookup.
   */
  @NonNull
  public final LinearLayout linRace;

  @NonNull
  public final TextView tvOrderDes;

  @NonNull
  public final TextView tvUserName;

  private MessageAdapterContentRaceBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView imagePhoto, @NonNull LinearLayout linRace,
      @NonNull TextView tvOrderDes, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.imagePhoto = imagePhoto;
    this.linRace = linRace;
    this.tvOrderDes = tvOrderDes;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterContentRaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterContentRaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned root is the layout's own view; the optional
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.message_adapter_content_race, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAdapterContentRaceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves id on the child that was missing, which the code after the block reports
    // by name.
    missingId: {
      id = R.id.image_photo;
      RoundImageView imagePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imagePhoto == null) {
        break missingId;
      }

      // There is no lookup here because the child search in ViewBindings does not match the root
      // itself.
      LinearLayout linRace = (LinearLayout) rootView;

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

      return new MessageAdapterContentRaceBinding((LinearLayout) rootView, imagePhoto, linRace,
          tvOrderDes, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
